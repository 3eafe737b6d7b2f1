/*
 * Drives the password-reset screen: it checks the phone, code and password fields, hands them to
 * ResetPresenterImpl, and reacts to the presenter's callbacks with toasts, a loading dialog or
 * closing the screen. ResetActivity_ViewBinding fills in the view fields, and clicks on the back,
 * get-code and submit views all arrive in onClick.
 */
package com.lormelor.hszxproject.ui.login.reset;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.CountDownTimerUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;

public class ResetActivity extends BaseActivity implements ResetContract.ResetView {

    /**
     * These fields are package-private so that ResetActivity_ViewBinding, in the same package, can
     * assign them.
     */
    ImageView ivBack;
    TextView tvTitle;
    EditText tvUserPhone;
    EditText tvVrCode;
    EditText tvPsw;
    TextView tvGetCode;
    TextView tvZz;
    private ResetPresenterImpl mPresenter = null;

    @Override
    protected void initPresenter() {
        // Passing this makes the activity the target of the presenter's result and loading
        // callbacks.
        mPresenter = new ResetPresenterImpl(this);
    }

    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void initView() {
        // The countdown on tvGetCode runs for 60000 ms in 1000 ms steps, which is 60 steps.
        countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000L, 1000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the countdown from driving tvGetCode after the screen is
        // destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_reset_pwd;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                String phoneStr = tvUserPhone.getText().toString();
                // Only the length is checked. An empty or 10-character entry is rejected, and any
                // entry of 11 or more characters passes.
                if (TextUtils.isEmpty(phoneStr) || phoneStr.length() < 11) {
                    ToastUtil.showCente("手机号码不正确");
                    return;
                }
                // The countdown starts before the request goes out, whatever the result of the
                // request.
                countDownTimerUtils.start();
                mPresenter.sendCode(phoneStr);
                break;
            case com.lormelor.hszxproject.R.id.tv_zz:
                String phone = tvUserPhone.getText().toString();
                // Submission only checks that each field is non-empty, in the order phone, code,
                // password, and stops at the first empty one.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showCente("请输入手机号码");
                    return;
                }
                String vrCode = tvVrCode.getText().toString();
                if (TextUtils.isEmpty(vrCode)) {
                    ToastUtil.showCente("请输入验证码");
                    return;
                }
                String pwd = tvPsw.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showCente("请输入密码");
                    return;
                }
                mPresenter.resetPwd(phone, vrCode, pwd);
                break;
        }
    }

    @Override
    public void onSendCodeResult() {
        ToastUtil.showCente("短信发送成功,请注意查收!");
    }

    @Override
    public void onResetPwd() {
        ToastUtil.showCente("密码重置成功!");
        // A successful reset closes the screen.
        finish();
    }

    @Override
    public void showLoading(String title) {
        LoadDialog.show(this,title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        // errorCode is ignored, and only the message is shown.
        ToastUtil.showCente(errorMsg);
    }
}
