/*
 * Edits the user's nickname. The field is prefilled from the cached user, and the "save" text in
 * the title bar sends the trimmed, non-empty name through WodePresenterImpl.upDataUser. The screen
 * closes on a success code, and stays open with the server's message otherwise. The back arrow and
 * the save text share one onClick, which tells them apart by view id.
 */
package com.lormelor.hszxproject.ui.main.wode.userinfo.nicheng;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.wode.UserInfo;
import com.lormelor.hszxproject.ui.main.wode.WodeContract;
import com.lormelor.hszxproject.ui.main.wode.WodePresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;

/**
 * Change the nickname; the presenter also updates the cached user, which UserInfoActivity shows on
 * return.
 */
public class NiChengActivity extends BaseActivity implements WodeContract.WodeView, View.OnClickListener {

    private EditText nichengEt;
    private WodePresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ni_cheng;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WodePresenterImpl(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("昵称");
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        // Both title-bar controls use this activity as their listener, so onClick must check for
        // each id it handles.
        tvRight.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        nichengEt = (EditText) findViewById(R.id.nicheng_et);
        // Shows the cached name, so saving without edits sends the same name again.
        nichengEt.setText(UserManager.getInstance().getmUserInfoBean().userName);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_right) {
            // Trimming makes a whitespace-only entry count as empty; "  Tom " would be saved as
            // "Tom".
            String name = nichengEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showCente("昵称不能为空");
                return;
            }
            // Only the name argument carries a value; the rest are the placeholder values that
            // HeadImgActivity also uses for fields it leaves alone.
            mPresenter.upDataUser(name, "", -1, "", "", 0L, -1);
        }
    }

    @Override
    public void updateUserResult(BaseResult result) {
        // Code 0 counts as success; finishing returns to the previous screen, which reads the
        // nickname again from the cache.
        if (result.getCode() == 0) {
            ToastUtil.showCente("修改成功");
            finish();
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
        // Same handling as HeadImgActivity: "401" opens login in a new task without closing this
        // screen; anything else is shown as a toast.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }
}
