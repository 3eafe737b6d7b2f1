/*
 * Lets the user replace the avatar. A tap on "change" asks mUploadHelper to open an image picker
 * under REQUEST_HEAD_IMG. The activity result is forwarded to the helper, which reports back
 * through onUploadImage with the uploaded URL. That URL goes to the presenter's upDataUser, and on
 * a success code the avatar is redrawn from the cached user. Of the WodeView callbacks, only the
 * update result, loading and error callbacks do anything here.
 */
package com.lormelor.hszxproject.ui.main.wode.userinfo.headimg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;
import com.lormelor.hszxproject.ui.main.wode.WodeContract;
import com.lormelor.hszxproject.ui.main.wode.WodePresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.NimUploadImgHelper;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;

/**
 * Change the avatar: pick an image, upload it, then save its URL as the user's headImg (the
 * presenter also updates the cached user, which UserInfoActivity shows on return).
 */
public class HeadImgActivity extends BaseActivity implements WodeContract.WodeView, NimUploadImgHelper.OnUploadImageListener {

    /**
     * Passed to openImage and checked again in onUploadImage, so that only an upload started by
     * this screen leads to a profile save.
     */
    private static final int REQUEST_HEAD_IMG = 21;

    private ImageView headImg;
    private NimUploadImgHelper mUploadHelper;
    private WodePresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_img;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WodePresenterImpl(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("头像");
        headImg = (ImageView) findViewById(R.id.head_img_iv);
        // headImg must be assigned before showHead runs, because the loader draws into that view.
        showHead();
        // This activity is both the host the helper starts the picker from and the listener it
        // reports the uploaded URL to.
        mUploadHelper = new NimUploadImgHelper(this, this);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.head_img_change_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadHelper.openImage(REQUEST_HEAD_IMG);
            }
        });
    }

    private void showHead() {
        ImageLoader.glideLoader(UserManager.getInstance().getmUserInfoBean().headImg,
                R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, headImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper gets the picker's result only through this forwarding, so removing it would
        // stop any upload from being reported back.
        mUploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUploadImage(int requestCode, String url) {
        if (requestCode == REQUEST_HEAD_IMG && url != null) {
            // Only the fourth argument carries a value. The others are the same placeholder values
            // that NiChengActivity passes for the fields it does not change.
            mPresenter.upDataUser("", "", -1, url, "", 0L, -1);
        }
    }

    @Override
    public void updateUserResult(BaseResult result) {
        // showHead reads the cached user again, so the new image appears only once the cached
        // headImg holds the new URL.
        if (result.getCode() == 0) {
            ToastUtil.showCente("修改成功");
            showHead();
        } else {
            ToastUtil.showCente(result.getMessage());
        }
    }

    @Override
    public void loadUserResult(UserInfo userInfo) {

    }

    @Override
    public void getUserMsgNumberResult(MsgNumberBean msgNumberBean) {

    }

    @Override
    public void bangUserThredLoginResult(int id, int type, BaseResult baseResult) {

    }

    @Override
    public void loginAliSingStrResult(String result) {

    }

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code, String msg) {
        // A "401" code opens the login screen in a new task and leaves this screen open; any other
        // code only shows msg as a toast. code must not be null.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }
}
