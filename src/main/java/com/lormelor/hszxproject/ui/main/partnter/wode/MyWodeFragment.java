/*
 * Shows the signed-in user's profile page: avatar, name, area, a QR code and the deposits balance,
 * all read from the UserManager cache. A pull to refresh asks the presenter to fetch the user
 * again. The presenter's result comes back through getAgentUser, which stores the bean in
 * UserManager and redraws from that cache. Taps open other screens. The scan button first goes
 * through EasyPermission and opens the camera screen only once camera access is granted. onResume
 * reads and clears two static UserManager flags to redraw parts of the page.
 */
package com.lormelor.hszxproject.ui.main.partnter.wode;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.helper.EasyPermission;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.helper.zxing.ZxingUtil;
import com.lormelor.hszxproject.ui.main.partnter.card.MyCardActivity;
import com.lormelor.hszxproject.ui.main.partnter.message.MessageXGActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.TiQuActivity;
import com.lormelor.hszxproject.ui.main.wode.setting.SettingActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.UserInfoActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.code.MyCodeActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.safe.SafeSettingActivity;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.zxing.CaptureActivity;
import com.mg.mvp.base.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的
 */

public class MyWodeFragment extends BaseFragment implements EasyPermission.PermissionCallback, MyWodeContract.MyWodeView {

    /**
     * Request code given to EasyPermission and checked in onPermissionGranted and
     * onPermissionDenied, so only the camera request opens the scanner.
     */
    private static final int CAPUTURE_CAMERA = 101;
    @BindView(R.id.tv_dingwei)
    TextView tvDingwei;
    @BindView(R.id.tv_scan_img)
    ImageView tvScanImg;
    @BindView(R.id.tv_scan_img_1)
    ImageView tvScanImg1;
    @BindView(R.id.wode_code_head_img)
    ImageView wode_code_head_img;
    @BindView(R.id.head_linear_layout)
    AutoRelativeLayout headLinearLayout;
    @BindView(R.id.home_top_head_img)
    ImageView homeTopHeadImg;
    @BindView(R.id.home_top_head_username)
    TextView homeTopHeadUsername;
    @BindView(R.id.home_top_head_quyu)
    TextView homeTopHeadQuyu;
    @BindView(R.id.wode_code_img)
    ImageView wodeCodeImg;
    @BindView(R.id.wode_ll_safe)
    AutoLinearLayout wodeLlSafe;
    @BindView(R.id.wode_ll_yhk)
    AutoLinearLayout wodeLlYhk;
    @BindView(R.id.wode_ll_setting)
    AutoLinearLayout wodeLlSetting;
    @BindView(R.id.wode_yue_content)
    TextView wode_yue_content;
    @BindView(com.lormelor.partner.R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Null until initPresenter runs, and the refresh listener dereferences it.
     */
    private MyWodePresenterImpl mPresenter = null;

    @Override
    public void initPresenter() {
        // Passing this as the view routes the presenter's callbacks to getAgentUser, showLoading,
        // hideLoading and showError below.
        mPresenter = new MyWodePresenterImpl(this);
    }

    @Override
    protected void initView() {
        // A pull to refresh reloads the user, whether or not the cached one has account data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getAgentUser();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getColorSchemeColors());
        // loadData reads agentAccVo.deposits, so it runs only when the cached user has account
        // data. Otherwise the header stays empty until a refresh delivers a bean that has it.
        if (UserManager.getInstance().getmUserInfoBean().agentAccVo != null) {
            loadData();
        }
    }

    /**
     * Reads everything from the UserManager cache instead of taking a parameter, so a caller must
     * store the bean first, as getAgentUser does before calling this.
     */
    private void loadData() {
        // The user's type picks the placeholder and error drawables, which are the same image
        // here.
        ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg, StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), homeTopHeadImg);
        homeTopHeadUsername.setText(UserManager.getInstance().getmUserInfoBean().userName);
        homeTopHeadQuyu.setText(StringUtils.getQuyuName(UserManager.getInstance().getmUserInfoBean().type));

        // An empty headImg is replaced by a fixed logo URL, so the QR payload below always has a
        // headImg value. The payload puts the user name, type, id and avatar into the query string
        // unencoded, and the result is drawn as a 400 by 400 bitmap.
        String myheader = StringUtils.isEmpty(UserManager.getInstance().getmUserInfoBean().headImg) ? "http://mobile.qrshare.example/images/LOGO.png" : UserManager.getInstance().getmUserInfoBean().headImg;
        //生成二维码
        Bitmap bitmap = ZxingUtil.createImage("https://mobile.qrshare.example/shareQrcode?userName=" + UserManager.getInstance().getmUserInfoBean().userName + "&userType=" + UserManager.getInstance().getUserType()
                + "&userId=" + UserManager.getInstance().getUserId() + "&headImg=" + myheader, 400, 400);
        //二维码展示
        wodeCodeImg.setImageBitmap(bitmap);


        // Loads the same avatar, with the same fallbacks as the header, into the image shown with
        // the QR code, using the rounded-corner loader.
        ImageLoader.radiusLoader(UserManager.getInstance().getmUserInfoBean().headImg, StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), wode_code_head_img, 3);
        // Prefixing with an empty string turns deposits into text, so setText gets a CharSequence
        // rather than a number.
        wode_yue_content.setText("" + UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits);
    }

    /**
     * The three colours the refresh spinner cycles through.
     */
    public int[] getColorSchemeColors() {
        return new int[]{Color.RED, Color.GREEN, Color.BLUE};
    }

    /**
     * The null check matters because unbinding sets swipeRefreshLayout to null, and a presenter
     * callback can still arrive after that.
     */
    private void refreshing(boolean refreshing) {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * All eight ids go to this one handler. wode_zh_tx and wode_zh_ye have no fields here and are
     * bound only for clicks.
     */
    @OnClick({R.id.tv_scan_img, R.id.tv_scan_img_1, R.id.wode_zh_tx, R.id.wode_zh_ye, R.id.home_top_head_img, R.id.wode_ll_safe, R.id.wode_ll_yhk, R.id.wode_ll_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wode_zh_ye:
                //我的二维码
                startActivity(new Intent(getActivity(), MyCodeActivity.class));
                break;
            case R.id.wode_zh_tx:
                startActivity(new Intent(getActivity(), TiQuActivity.class));
                break;
            case R.id.home_top_head_img:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.wode_ll_safe:
                startActivity(new Intent(getActivity(), SafeSettingActivity.class));
                break;
            case R.id.wode_ll_yhk:
                startActivity(new Intent(getActivity(), MyCardActivity.class));
                break;
            case R.id.wode_ll_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.tv_scan_img:
                startActivity(new Intent(getActivity(), MessageXGActivity.class));
                break;
            case R.id.tv_scan_img_1:
                // The scanner does not start here. EasyPermission reports the outcome to
                // onPermissionGranted or onPermissionDenied using CAPUTURE_CAMERA.
                EasyPermission.with(MyWodeFragment.this)
                        .addRequestCode(CAPUTURE_CAMERA)
                        .permissions(Manifest.permission.CAMERA)
                        .rationale(getString(R.string.rationale_camera))
                        .request();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each flag is cleared before the redraw, so one set flag causes one redraw. This branch
        // updates only the avatar and name, not the area or QR code.
        if (UserManager.isRefreshUserInfo) {
            UserManager.isRefreshUserInfo = false;
            ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg, StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), homeTopHeadImg);
            homeTopHeadUsername.setText(UserManager.getInstance().getmUserInfoBean().userName);
        }
        if (UserManager.isRefreshUserDeposits) {
            UserManager.isRefreshUserDeposits = false;
            wode_yue_content.setText("" + UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the raw result to EasyPermission, which turns it into the onPermissionGranted or
        // onPermissionDenied calls on this fragment.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        if (requestCode == CAPUTURE_CAMERA) {
            Intent intent = new Intent(getActivity(), CaptureActivity.class);
            // Started through the host activity, so the scan result goes to the activity's
            // onActivityResult rather than to this fragment's.
            getActivity().startActivityForResult(intent, 3);
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        if (requestCode == CAPUTURE_CAMERA) {
            ToastUtil.showCente("相机权限获取失败!");
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_my_wode_view;
    }

    @Override
    public void getAgentUser(UserInfoBean bean) {
        // The bean is cached even when agentAccVo is null. Only the redraw depends on it.
        UserManager.getInstance().setmUserInfoBean(bean);
        if (bean.agentAccVo != null) {
            loadData();
        }
    }

    /**
     * The message is ignored. Loading shows only as the refresh spinner.
     */
    @Override
    public void showLoading(String msg) {
        refreshing(true);
    }

    @Override
    public void hideLoading() {
        refreshing(false);
    }

    /**
     * The presenter also calls hideLoading after this, so the spinner is stopped twice, and the
     * second call has no effect.
     */
    @Override
    public void showError(String code, String msg) {
        ToastUtil.showCente(msg);
        refreshing(false);
    }
}
