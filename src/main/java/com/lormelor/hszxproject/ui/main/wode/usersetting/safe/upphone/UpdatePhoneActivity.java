/*
 * Screen for changing the account's phone number in two steps: request an SMS code, then submit
 * the new number with that code. onClick validates input and calls UpdatePhonePresenterImpl. The
 * presenter reports back on the main thread through updatePhoneResult, sendPhoneCodeResult,
 * showLoading, hideLoading and showError. A successful change is written into the cached user info
 * in UserManager before the screen closes.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.upphone;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.AccountValidatorUtil;
import com.lormelor.hszxproject.utils.CountDownTimerUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class UpdatePhoneActivity extends BaseActivity implements UpdatePhoneContract.UpdatePhoneView {
    TextView tvTitle;
    AutoRelativeLayout titleBar;
    ImageView ivBack;
    TextView updatePhoneCommit;
    EditText updateNewPhone;
    TextView updateGetCode;
    EditText updatePhoneCode;
    TextView tvRight;
    private UpdatePhonePresenterImpl mPresenter = null;

    /**
     * Created once in initView and bound to the get-code button, so onClick relies on initView
     * having run first.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_update_phone;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new UpdatePhonePresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("修改手机号");
        // The button, 60000 and 1000 are handed to the timer utility; each get-code tap calls
        // start() on this one instance.
        countDownTimerUtils = new CountDownTimerUtils(updateGetCode, 60000, 1000);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.update_get_code:
                // The code is requested for the number already on the account, not the new one
                // typed in. A cached number that fails isMobile stops here, before the timer
                // starts or any request is sent.
                String phone = UserManager.getInstance().getmUserInfoBean().phone;
                if (!AccountValidatorUtil.isMobile(phone)) {
                    ToastUtil.showCente("用户手机号码不正确");
                    return;
                }
                countDownTimerUtils.start();
                mPresenter.sendPhoneCode(phone);
                break;
            case com.lormelor.hszxproject.R.id.update_phone_commit:
                // Checks run in the order code empty, phone empty, phone format. The first failure
                // shows its toast and returns, so only one message appears per tap.
                String updateCode = updatePhoneCode.getText().toString().trim();
                String newPhone = updateNewPhone.getText().toString().trim();
                if (StringUtils.isEmpty(updateCode)) {
                    ToastUtil.showCente("验证码不能为空!");
                    return;
                }
                if (StringUtils.isEmpty(newPhone)) {
                    ToastUtil.showCente("手机号码不能为空!");
                    return;
                }
                if (!AccountValidatorUtil.isMobile(newPhone)) {
                    ToastUtil.showCente("请输入正确的手机号码");
                    return;
                }
                // The presenter receives the new number as its first argument and the typed code
                // as its second.
                mPresenter.updatePhone(newPhone, updateCode);
                break;
        }
    }

    @Override
    public void updatePhoneResult(StringResponse response) {
        // A code of 0 means success; any other code shows the server's message and keeps the
        // screen open.
        if (response.code == 0) {
            ToastUtil.showCente("电话号码修改成功");
            // Reads the field again at response time rather than reusing the value sent, so the
            // cached number is whatever the field holds when the reply arrives.
            UserManager.getInstance().getmUserInfoBean().phone = updateNewPhone.getText().toString().trim();
            finish();
        } else {
            ToastUtil.showCente(response.message);
        }
    }

    @Override
    public void sendPhoneCodeResult(StringResponse response) {
        if (response.code == 0) {
            ToastUtil.showCente("验证码发送成功");
        } else {
            ToastUtil.showCente(response.message);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // peekDecorView returns null if the window has no decor yet, so the keyboard is only
        // hidden once a view exists to supply the window token.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            //强制隐藏键盘
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void showLoading(String title) {
        LoadDialog.show(this, title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        ToastUtil.showCente(errorMsg);
    }
}
