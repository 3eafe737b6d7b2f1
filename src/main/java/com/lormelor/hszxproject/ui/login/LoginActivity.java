/*
 * Drives the login screen: password login through the presenter, WeChat login through LoginApi,
 * and Alipay login through the Alipay AuthTask run on a worker thread. The presenter answers
 * through loginResult, loginWxResult, loginAliResult and loginAliSingStrResult. Each successful
 * result stores the session in UserManager, creates the IM token, clears every open activity and
 * starts a home screen. Alipay needs a fixed order: button tap, loginAliSingStr,
 * loginAliSingStrResult, onZfbAuthInfo on a new thread, mHandler on the main thread, loginAli, and
 * finally loginAliResult.
 */
package com.lormelor.hszxproject.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.wechat.friends.Wechat;

import com.alipay.sdk.app.AuthTask;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAliLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.sql.LocalUserInfo;
import com.lormelor.hszxproject.helper.nim.NimHelper;
import com.lormelor.hszxproject.helper.share.login.LoginApi;
import com.lormelor.hszxproject.helper.share.login.OnLoginListener;
import com.lormelor.hszxproject.helper.share.login.UserInfo;
import com.lormelor.hszxproject.ui.login.register.RegisterActivity;
import com.lormelor.hszxproject.ui.login.reset.ResetActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.MainShopActivity;
import com.lormelor.hszxproject.ui.store.open.StoreOpenActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.app.ActivityCollector;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.util.LogUtil;
import com.netease.nim.uikit.common.ui.dialog.EasyAlertDialogHelper;

import java.util.Map;

public class LoginActivity extends BaseActivity implements LoginContract.LoginDialogView {

    /**
     * Read from the "loginType" extra in initView; only the value 1 triggers the kick-out dialog,
     * and it defaults to 0 when the extra is absent.
     */
    private int type = 0;
    /**
     * Read from the "userId" extra (default 0) and passed, together with the newly logged-in id,
     * to LocalUserInfo.updateLocalUserInfoOtherUserId on every successful login path.
     */
    private int userId = 0;

    /**
     * Starts true, which switchEyeImg treats as masked; the first eye tap flips it to false and
     * shows the password as plain text.
     */
    private boolean isShowPwd = true;
    ImageView ivBack;
    TextView tvLogin;
    EditText etUserName;
    EditText etPwd;
    ImageView login_pwd_eye_img;
    TextView tvZhuce;//立即注册
    TextView tvResetPwd;//忘记密码
    ImageView loginWx,loginAlipay;//微信，阿里支付登录
    /**
     * Created in initPresenter; every login button and Alipay callback calls through it, so it
     * must exist before any click.
     */
    private LoginPresenterImpl mPresenter = null;

    /**
     * Holds the profile from the most recent WeChat onRegister callback.
     */
    private UserInfo wxUserInfo;

    @Override
    protected void initPresenter() {
        mPresenter = new LoginPresenterImpl(this);
    }

    @Override
    protected void initView() {
        type=getIntent().getIntExtra("loginType",0);
        userId=getIntent().getIntExtra("userId",0);
        // 被踢出通知
        if (type == 1) {
            // The cached session is cleared before the dialog appears, so nothing from the
            // kicked-out login stays in UserManager.
            UserManager.getInstance().clearcache();
            EasyAlertDialogHelper.showOneButtonDiolag(LoginActivity.this, getString(R.string.kickout_notify),
                    "您已经被其他设备踢出！", getString(R.string.ok), true, null);
        }
    }


    @Override
    public void loginResult(ResponseLoginBean data) {
        // The token is stored first; the IM id combines type and id, so userType 2 and userId 57
        // give "hs_2_57".
        UserManager.getInstance().setToken(data.getToken());
        String imId = "hs_" + data.getUserType()  + "_" + data.getUserId();
        // Phone and password are read from the input fields when the response arrives, so they are
        // whatever the fields hold at that moment.
        String phone = etUserName.getText().toString();
        String pwd = etPwd.getText().toString();

        UserManager.getInstance().setUserId(data.getUserId());
        UserManager.getInstance().setUserType(data.getUserType());
        UserManager.getInstance().setPhone(phone);
        UserManager.getInstance().setPwd(pwd);
        UserManager.getInstance().setGameRaceRole(data.isGameRaceRole());
        UserManager.getInstance().setGameRaceGoodsRole(data.isGameRaceGoodsRole());

        // Called after the id, type and phone are cached, with the phone as the second argument.
        NimHelper.creatIMtoken(imId, phone);
        LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(),userId);
        ToastUtil.showCente("登录成功");
        // Every tracked activity is cleared first; the next screen starts with
        // FLAG_ACTIVITY_NEW_TASK and this activity finishes after the switch.
        ActivityCollector.removeAllActivity(false);
        // A shopkeeper value of 1 opens MainShopActivity. Values 2 and 3 open StoreOpenActivity
        // and pass the value on so it can tell them apart. A value of 4, like any other value,
        // opens MainActivity.
        switch (data.shopkeeper){
            case 1:
                Intent intent = new Intent(this, MainShopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case 2:
            case 3:
                Intent intent1 = new Intent(this, StoreOpenActivity.class);
                intent1.putExtra("shopkeeper",data.shopkeeper);
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                break;
            case 4:
                Intent intent2 = new Intent(this, MainActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent2);
                break;
            default:
                Intent intent3 = new Intent(this, MainActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent3);
                break;

        }
        finish();

    }

    @Override
    public void loadUserResult(com.lormelor.hszxproject.ui.main.wode.UserInfo data) {

    }

    /**
     * Only code 0 logs in; 10015 and every other code just toast the server message. Unlike
     * password login, this path does not set user id, type or phone. The IM name comes from the
     * cached user info bean's userName, and the id given to LocalUserInfo is whatever UserManager
     * already holds.
     */
    @Override
    public void loginWxResult(ResultBean<ResponseLoginBean> data) {
        if (data.getCode() ==10015){
            ToastUtil.showCente(data.getMessage());
        }else if (data.getCode() == 0) {
            UserManager.getInstance().setToken(data.getData().getToken());
            String imId = "hs_" + data.getData().getUserType() + "_" + data.getData().getUserId();
            NimHelper.creatIMtoken(imId, UserManager.getInstance().getmUserInfoBean().userName);

            UserManager.getInstance().setGameRaceRole(data.getData().isGameRaceRole());
            UserManager.getInstance().setGameRaceGoodsRole(data.getData().isGameRaceGoodsRole());
            LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(),userId);
            ToastUtil.showCente("登录成功");
            ActivityCollector.removeAllActivity(false);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showCente(data.getMessage());
        }
    }

    /**
     * Follows the same flow as the WeChat result. Any exception inside, such as a missing data
     * object, is caught and printed, so the screen simply stays open.
     */
    @Override
    public void loginAliResult(ResultBean<ResponseAliLoginBean> data) {
        try {
        if (data.getCode() ==10015){
            ToastUtil.showCente(data.getMessage());
        }else if (data.getCode() == 0) {
            UserManager.getInstance().setToken(data.getData().getToken());
            String imId = "hs_" + data.getData().getUserType() + "_" + data.getData().getUserId();
            NimHelper.creatIMtoken(imId, UserManager.getInstance().getmUserInfoBean().userName);

            UserManager.getInstance().setGameRaceRole(data.getData().isGameRaceRole());
            UserManager.getInstance().setGameRaceGoodsRole(data.getData().isGameRaceGoodsRole());
            LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(),userId);
            ToastUtil.showCente("登录成功");
            ActivityCollector.removeAllActivity(false);
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else {
            ToastUtil.showCente(data.getMessage());
        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginAliSingStrResult(String data) {
        LogUtil.d("loginAliSingStrResult :"+data);
        onZfbAuthInfo(data);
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
    public void showError(String title, String msg) {
        ToastUtil.showCente(msg);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    /**
     * Every login kind sends GetDeviceId.getUniqueId() along with its credentials.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case com.lormelor.partner.R.id.tv_resetPwd:
                startActivity(new Intent(this, ResetActivity.class));
                break;
            case com.lormelor.partner.R.id.tv_login:
                String userName = etUserName.getText().toString();
                String pwd = etPwd.getText().toString();
                // Both fields must be non-empty; otherwise a toast is shown and the method returns
                // before the presenter is called.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtil.showCente("用户名不能为空!");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtil.showCente("用户密码不能为空!");
                    return;
                }
                mPresenter.login(userName, pwd, GetDeviceId.getUniqueId());
                break;
            case R.id.tv_zhuce: //立即注册
                Intent intent = new Intent(this, RegisterActivity.class);
                // A registType of 0 is passed to RegisterActivity.
                intent.putExtra("registType", 0);
                startActivity(intent);
                break;
            case com.lormelor.partner.R.id.login_pwd_eye_img: //切换密码显示隐藏
                isShowPwd = !isShowPwd;
                switchEyeImg();
                break;
            case com.lormelor.partner.R.id.loginAlipay: //阿里支付登录
                mPresenter.loginAliSingStr();
                break;
            case com.lormelor.partner.R.id.loginWx: //微信登录
                loginMob(Wechat.NAME);
                break;

        }
    }

    /**
     * When isShowPwd is false, the field uses the visible-password variation with the open-eye
     * icon; when it is true, it uses the masked variation with the closed-eye icon.
     */
    private void switchEyeImg() {
        if (!isShowPwd) {
            login_pwd_eye_img.setImageResource(R.mipmap.login_eye_open);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            login_pwd_eye_img.setImageResource(R.mipmap.login_eye_close);
            etPwd.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // Moves the cursor back to the end of the text after the input type changes.
        etPwd.setSelection(etPwd.getText().length());
    }

    /**
     * 第三方平台登录
     */
    private void loginMob(String share) {
        // A new LoginApi is built for each tap. The platform and listener must be set before
        // login() runs. onRegister passes the openid and unionid to the presenter's loginWx.
        LoginApi login = new LoginApi();
        //设置登陆的平台后执行登陆的方法
        login.setPlatform(share);
        login.setOnLoginListener(new OnLoginListener() {
            @Override
            public void onRegister(UserInfo info) {
                wxUserInfo = info;
                //拿到用户信息，去登录三方登录接口
                mPresenter.loginWx(info.getOpenid(), info.getUnionid(), GetDeviceId.getUniqueId());
            }
        });
        login.login(LoginActivity.this);
    }

    /**
     * alipay sdk authV2
     */
    public void onZfbAuthInfo(final String authInfo) {
        final Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // authV2 blocks until the Alipay flow finishes, so it runs on the new thread
                // started below. Its result map travels to mHandler in a Message tagged
                // SDK_AUTH_FLAG.
                AuthTask authTask = new AuthTask(LoginActivity.this);
                Map<String, String> authResult = authTask.authV2(authInfo, true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = authResult;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Tags Alipay auth messages; mHandler ignores messages with any other what value.
     */
    private final static int SDK_AUTH_FLAG = 2;

    // alipay sdk授权 异步回调
    private Handler mHandler = new Handler() {
        // The Handler is built without an explicit Looper, so it uses the looper of the thread
        // that creates the activity. That means toasts and the presenter call below run on the
        // main thread, not on the auth thread.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_AUTH_FLAG) {
                @SuppressWarnings("unchecked")
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);

                String resultStatus = authResult.getResultStatus();
                // 判断resultStatus 为“9000”且result_code为“200”则代表授权成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // Login goes ahead only when the status is "9000" and the result code is also
                    // "200"; a status of "9000" with any other code gives a failure toast.
                    if (authResult.getResultCode().equals("200")) {
                        // The auth code and Alipay user id from the result, plus the device id, go
                        // to the presenter, and its reply arrives in loginAliResult.
                        mPresenter.loginAli(authResult.getAuthCode(),authResult.getUser_id(),GetDeviceId.getUniqueId());
                    } else {
                        ToastUtil.showCente("授权失败");
                    }
                } else {
                    // '6001':用户取消; '4000':支付宝异常; '6002':网络连接错误
                    if (authResult.getResultStatus().equals("6001")) {
                        ToastUtil.showCente("用户取消");
                    } else if (authResult.getResultStatus().equals("4000")) {
                        ToastUtil.showCente("支付宝异常");
                    } else if (authResult.getResultStatus().equals("6002")) {
                        ToastUtil.showCente("网络连接出错");
                    } else {
                        ToastUtil.showCente("授权失败");
                    }
                }
            }

        }

    };



    @Override
    protected void onPause() {
        super.onPause();
        // peekDecorView returns null when the window has no decor view yet, and the keyboard is
        // hidden only when one exists.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager systemService = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            systemService.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
