/*
 * Registration screen that collects a phone number, an SMS code and, for plain sign-up, a
 * password, then hands them to RegisterPresenterImpl. The presenter reports back through
 * onRegister, onSendCode, showError and the loading calls. The registType intent extra picks one
 * of three paths: 0 is a plain account, 1 uses a UserInfo from the wxuser extra, and any other
 * value uses a ResponseAliLoginBean from the aliuser extra. RegisterActivity_ViewBinding fills in
 * the views and routes the four clickable ones to onClick.
 */
package com.lormelor.hszxproject.ui.login.register;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.helper.share.login.UserInfo;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.ui.widget.SwitchImageView;
import com.lormelor.hszxproject.utils.CountDownTimerUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;

public class RegisterActivity extends BaseActivity
        implements RegisterContract.RegisterDialogView {


    /**
     * These fields are package-visible rather than private so RegisterActivity_ViewBinding can
     * assign them from its own class.
     */
    ImageView ivBack;
    TextView tvTitle;
    EditText tvUserName;
    EditText tvUserPhone;
    EditText tvVrCode;
    TextView tvGetCode;
    EditText tvPsw;
    EditText tvComfrimPwd;
    SwitchImageView ivXieyi;
    TextView tvTiaokuan;
    TextView tvZc;
    private CountDownTimerUtils countDownTimerUtils;

    private RegisterPresenterImpl mPresenter = null;

    /**
     * Read once from the intent in initView, defaulting to 0 when the extra is absent; it decides
     * which fields are shown, whether a password is required and which branch of onClick builds
     * the request.
     */
    private int registType;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_register;
    }

    @Override
    protected void initPresenter() {
        mPresenter =new RegisterPresenterImpl(this);
    }

    /**
     * Set in initView only when registType is 1 or 2 respectively; otherwise they stay null.
     */
    private UserInfo mWxUserInfo;
    private ResponseAliLoginBean mAliLoginBean;

    @Override
    protected void initView() {
        registType =  getIntent().getIntExtra("registType",0);
        if (registType == 1){
            mWxUserInfo = getIntent().getParcelableExtra("wxuser");
            // INVISIBLE rather than GONE keeps the fields' space in the layout; third-party
            // sign-ups send an empty password instead.
            tvPsw.setVisibility(View.INVISIBLE);
            tvComfrimPwd.setVisibility(View.INVISIBLE);
        }else if (registType == 2){
            mAliLoginBean = getIntent().getParcelableExtra("aliuser");
            tvPsw.setVisibility(View.INVISIBLE);
            tvComfrimPwd.setVisibility(View.INVISIBLE);
        }
        // The timer is tied to the get-code button and is started only in onClick, once a phone
        // number passes the length check.
        countDownTimerUtils = new CountDownTimerUtils(tvGetCode, 60000, 1000);



    }

    @Override
    public void onRegister() {
        ToastUtil.showCente("注册成功!");
        finish();
    }

    @Override
    public void onSendCode() {
        ToastUtil.showCente("短信发送成功,请注意查收!");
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
        ToastUtil.showCente(errorMsg);
    }

    /**
     * Cancelling and dropping the timer keeps a countdown from running on after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
            countDownTimerUtils = null;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.iv_xieyi:
                ivXieyi.changeSwitchState();

                break;
            // Any input of 11 or more characters passes, so a 10-character entry is rejected
            // before anything is sent; the countdown starts before the request and keeps running
            // even if sending fails.
            case R.id.tv_getCode:
                String pne = tvUserPhone.getText().toString();
                if (TextUtils.isEmpty(pne) || pne.length()<11){
                    ToastUtil.showCente("手机号码不正确");
                    return;
                }
                countDownTimerUtils.start();
                mPresenter.sendCode(pne);

                break;
            case com.lormelor.hszxproject.R.id.tv_zc:

                // Checks run in the order phone, code, password, agreement; the first failure
                // shows a toast and returns, so nothing is sent until all of them pass.
                String phoneNum = tvUserPhone.getText().toString();
                if (TextUtils.isEmpty(phoneNum)){
                    ToastUtil.showCente("请输入手机号码");
                    return ;
                }
                String userName  = tvUserName.getText().toString();
                // An empty user name falls back to the phone number, e.g. a blank name with phone
                // "123" gives loginName "123".
                String loginName = TextUtils.isEmpty(userName)?phoneNum:userName;
                String vrCode = tvVrCode.getText().toString();
                if (TextUtils.isEmpty(vrCode)){
                    ToastUtil.showCente("请输入验证码");
                    return ;
                }
                String password  = "";
                // Only plain sign-up reads and requires the password field.
                if (registType == 0){
                    password = tvPsw.getText().toString();
                    if (TextUtils.isEmpty(password)){
                        ToastUtil.showCente("请输入密码");
                        return ;
                    }
                }


                if (!ivXieyi.getSwitchState()) {
                    ToastUtil.showCente("请阅读并勾选注册协议!");
                    return;
                }

                // The phone number fills both the second and fourth arguments; the first is the
                // login name for plain sign-up and the third-party nickname otherwise.
                if (registType == 0){
                    mPresenter.register(loginName,phoneNum,password,phoneNum,vrCode,registType,null,null,null,0,null);
                }else if (registType == 1){
                    mPresenter.register(mWxUserInfo.getNickname(),phoneNum,"", phoneNum,  vrCode,registType,mWxUserInfo.getOpenid(),mWxUserInfo.getUnionid(),mWxUserInfo.getHeadimgurl(),mWxUserInfo.getSex(),mWxUserInfo.getCity());
                }else {
                    // Gender "m" maps to 0 and anything else, including null, maps to 1; plain
                    // sign-up always sends 0.
                    int sex = TextUtils.equals("m",mAliLoginBean.gender) ? 0 : 1;
                    mPresenter.register(mAliLoginBean.nickName,phoneNum,"", phoneNum,  vrCode,registType,null,mAliLoginBean.userId,mAliLoginBean.avatar,sex,mAliLoginBean.city);
                }
                break;
        }
    }
}
