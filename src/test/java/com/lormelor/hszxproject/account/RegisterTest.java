/*
 * Drives the registration and password-reset screens through their views, then checks both the
 * toasts they show and the server's answer to a later password login. Each success flow types a
 * phone, taps the get-code view, waits for the send toast, and then reads the code that server
 * recorded for that phone, so the code request must come before the code is typed. The validation
 * tests tap the submit views with fields still missing and assert each toast in the order the
 * screen checks them. Two tests register NEW_PHONE, so each one passes only if the server does not
 * know that phone when the test starts.
 */
package com.lormelor.hszxproject.account;

import android.app.Activity;
import android.content.Intent;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseLoginBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.ui.login.LoginActivity;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.login.regist.RegisterSuccess;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Registering a shop account (A6), resetting a forgotten password (A7), the legacy register screen (A8). */
public class RegisterTest extends AppTest {

    /**
     * Two tests register this phone anew; the validation test types only its first ten digits to
     * get a number the screen rejects.
     */
    private static final String NEW_PHONE = "13900000099";

    /** The server's answer to a password login, through the app's own call. */
    static ResultBean<ResponseLoginBean> serverLogin(String phone, String password) {
        // Goes through HttpClient instead of the UI, so the result shows what the server stored;
        // these tests treat a getCode() of 0 as a successful login.
        return HttpClient.getInstance().login(phone, password, "test-device");
    }

    @Test
    public void aShopAccountIsRegisteredWithAnSmsCode() throws Exception {
        Activity login = start(LoginForActivity.class);
        click(login, R.id.loginRegisterTxt);
        // The tap on the login screen only starts the register screen; follow turns the started
        // intent into the running activity.
        Activity register = follow(nextStarted());
        type(register, R.id.et_userName, NEW_PHONE);
        click(register, R.id.tv_getCode);
        // The code request is asynchronous, so the test waits for its success toast before it
        // reads the code for this phone.
        waitFor("the code", () -> "验证码发送成功".equals(lastToast()));
        type(register, R.id.et_code, server.lastSmsCode(NEW_PHONE));
        type(register, R.id.et_pwd, "shop999");
        type(register, R.id.et_pwd_twice, "shop999");
        click(register, R.id.register_btn);
        Intent next = nextStarted();
        // A successful registration starts RegisterSuccess rather than finishing the screen.
        assertEquals(RegisterSuccess.class.getName(), next.getComponent().getClassName());
        assertEquals("注册成功", lastToast());
        // A new shop account, no shop applied for yet.
        assertEquals(3, serverLogin(NEW_PHONE, "shop999").getData().shopkeeper);
    }

    @Test
    public void registrationChecksItsFieldsAndTheServerRefusesAKnownPhone() throws Exception {
        Activity register = start(com.lormelor.hszxproject.ui.login.regist.RegisterActivityNew.class);
        // The get-code view starts disabled while the phone field is empty; after typing, the next
        // click reaches the phone-format check.
        assertFalse(register.findViewById(R.id.tv_getCode).isEnabled());
        type(register, R.id.et_userName, "1390000009");
        click(register, R.id.tv_getCode);
        assertEquals("请输入正确的手机号码", lastToast());
        // The fields are checked in order: phone and code together, then the password, then
        // whether both entries match. Each click here leaves exactly one check failing.
        click(register, R.id.register_btn);
        assertEquals("电话号码或者验证码不能为空", lastToast());
        type(register, R.id.et_userName, NEW_PHONE);
        type(register, R.id.et_code, "123456");
        click(register, R.id.register_btn);
        assertEquals("密码不能为空", lastToast());
        type(register, R.id.et_pwd, "a");
        type(register, R.id.et_pwd_twice, "b");
        click(register, R.id.register_btn);
        assertEquals("两次密码不一致", lastToast());
        // AGENT's phone is already registered, so the server refuses the code request, and that
        // refusal arrives asynchronously.
        type(register, R.id.et_userName, AGENT[0]);
        click(register, R.id.tv_getCode);
        waitFor("the refusal", () -> "该手机号已注册".equals(lastToast()));
    }

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() throws Exception {
        Activity login = start(LoginForActivity.class);
        // The reset link sits in the first tab of the login screen, which LoginTest.tab returns.
        click(LoginTest.tab(login, 0), R.id.tv_resetPwd);
        Activity reset = follow(nextStarted());
        type(reset, R.id.tv_userPhone, SHOPPER[0]);
        click(reset, R.id.tv_getCode);
        waitFor("the code", () -> "短信发送成功,请注意查收!".equals(lastToast()));
        type(reset, R.id.tv_vrCode, server.lastSmsCode(SHOPPER[0]));
        type(reset, R.id.tv_psw, "newbuyer1");
        click(reset, R.id.tv_zz);
        waitFor("the reset", () -> "密码重置成功!".equals(lastToast()));
        // A successful reset finishes the screen, and the new password then logs in.
        assertTrue(reset.isFinishing());
        assertEquals(0, serverLogin(SHOPPER[0], "newbuyer1").getCode());
    }

    @Test
    public void resetChecksItsFieldsAndRefusesAWrongCode() throws Exception {
        Activity reset = start(com.lormelor.hszxproject.ui.login.reset.ResetActivity.class);
        // A seven-digit phone fails the screen's own check before any request is sent.
        type(reset, R.id.tv_userPhone, "1380000");
        click(reset, R.id.tv_getCode);
        assertEquals("手机号码不正确", lastToast());
        click(reset, R.id.tv_zz);
        assertEquals("请输入验证码", lastToast());
        type(reset, R.id.tv_userPhone, SHOPPER[0]);
        // This code passes the screen's checks, but the server rejects it, so the screen stays
        // open and the old password SHOPPER[1] still logs in.
        type(reset, R.id.tv_vrCode, "000000");
        click(reset, R.id.tv_zz);
        assertEquals("请输入密码", lastToast());
        type(reset, R.id.tv_psw, "newbuyer1");
        click(reset, R.id.tv_zz);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(reset.isFinishing());
        assertEquals(0, serverLogin(SHOPPER[0], SHOPPER[1]).getCode());
    }

    @Test
    public void legacyRegisterNeedsTheAgreementAndCreatesAnAccount() throws Exception {
        Activity login = start(LoginActivity.class);
        click(login, R.id.tv_zhuce);
        Intent next = nextStarted();
        // The legacy login screen passes registType 0; the -1 default would show a missing extra.
        assertEquals(0, next.getIntExtra("registType", -1));
        Activity register = follow(next);
        type(register, R.id.tv_userPhone, NEW_PHONE);
        click(register, R.id.tv_getCode);
        waitFor("the code", () -> "短信发送成功,请注意查收!".equals(lastToast()));
        type(register, R.id.tv_vrCode, server.lastSmsCode(NEW_PHONE));
        type(register, R.id.tv_psw, "member1");
        type(register, R.id.tv_comfrimPwd, "member1");
        // Submitting before iv_xieyi is tapped to accept the agreement gives only a toast, and
        // nothing is created.
        click(register, R.id.tv_zc);
        assertEquals("请阅读并勾选注册协议!", lastToast());
        click(register, R.id.iv_xieyi);
        click(register, R.id.tv_zc);
        waitFor("the account", () -> "注册成功!".equals(lastToast()));
        assertTrue(register.isFinishing());
        assertEquals(0, serverLogin(NEW_PHONE, "member1").getCode());
    }
}
