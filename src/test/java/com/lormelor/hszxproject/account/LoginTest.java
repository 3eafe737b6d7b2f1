/*
 * Drives the login screens under Robolectric with canned answers for WeChat (through ShareSDK) and
 * Alipay (through AuthTask), then checks which activity starts next, the latest toast and what
 * UserManager holds. Each test sets those answers through static setters, and cancelSignIns clears
 * both after every test, so a test that sets none sees a cancelled sign-in. Tests with a bound
 * account first link the third-party id through bind, which logs in over HttpClient and then
 * clears the cache so the screen starts logged out.
 */
package com.lormelor.hszxproject.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.login.LoginActivity;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.MainShopActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in with an SMS code (A4), WeChat or Alipay (A5), and through the legacy login screen (A8). */
public class LoginTest extends AppTest {

    @After
    public void cancelSignIns() {
        // Clearing both answers keeps one test's WeChat user or Alipay result from reaching the
        // next, which would break the test that expects cancellation.
        ShareSDK.setTestUserInfo(Wechat.NAME, null);
        AuthTask.setTestResult(null);
    }

    /**
     * Fragments are found by a tag equal to their index as a string, so index 1 gives the SMS tab
     * once rb_tj_td is clicked; a missing tag makes findFragmentByTag return null and getView
     * throw.
     */
    static View tab(Activity login, int index) {
        return ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag(String.valueOf(index)).getView();
    }

    /**
     * The union id is derived from the open id, so "wx-owner" gives "union-wx-owner", the same
     * thpUserId that wechatLoginOfABoundAccountRoutesByShopkeeper binds.
     */
    static HashMap<String, Object> wechatUser(String openId) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", openId);
        user.put("unionid", "union-" + openId);
        user.put("nickname", "微信用户");
        user.put("sex", 1);
        user.put("privilege", "[]");
        return user;
    }

    /**
     * Status "9000" with result_code=200 is the answer treated as granted; for "2088000000000004"
     * it yields auth_code=auth-2088000000000004 and user_id=2088000000000004.
     */
    static Map<String, String> alipayAuthorised(String aliUserId) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=true&result_code=200&auth_code=auth-" + aliUserId + "&user_id=" + aliUserId);
        result.put("memo", "");
        return result;
    }

    /** Ties a WeChat (thpType 1) or Alipay (2) id to the account through the app's own call, then logs out again. */
    static void bind(String[] account, int thpType, String thpUserId, String openId) {
        // Logging in first lets the bind call act on this account, and code 0 is asserted as its
        // success.
        HttpClient.getInstance().login(account[0], account[1], "test-device");
        assertEquals(0, HttpClient.getInstance().bangUserThredLogin(1, thpType, thpUserId, openId).getCode());
        // Clearing the cache leaves the UI under test without a session.
        UserManager.getInstance().clearcache();
    }

    /**
     * Robolectric returns null when no activity was started, which the assertNull checks rely on.
     */
    static Intent nextStartedOrNull() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void smsLoginSendsACodeAndLogsInWithIt() {
        Activity login = start(LoginForActivity.class);
        click(login, R.id.rb_tj_td);
        View sms = tab(login, 1);
        type(sms, R.id.et_userName, AGENT[0]);
        click(sms, R.id.tv_getCode);
        waitFor("the code", () -> "验证码发送成功".equals(lastToast()));
        // Idling the looper for a minute runs the resend countdown to its end.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // Typing the number again makes the screen work out the button's enabled state anew.
        type(sms, R.id.et_userName, AGENT[0]);
        assertTrue("once the countdown ends, a number edit lets a code be asked for again", sms.findViewById(R.id.tv_getCode).isEnabled());
        // The code comes from the test server, so a right code is used without reading any SMS.
        String code = server.lastSmsCode(AGENT[0]);
        type(sms, R.id.et_pwd, code);
        click(sms, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", lastToast());
        // The SMS-logged-in agent gets user type 1, while the shop owner later gets 2.
        assertEquals(1, UserManager.getInstance().getUserType());
        // The code stands in for the password when the session is renewed.
        assertEquals(code, UserManager.getInstance().getPwd());
    }

    @Test
    public void smsLoginRefusesBadNumbersEmptyFieldsAndWrongCodes() {
        Activity login = start(LoginForActivity.class);
        click(login, R.id.rb_tj_td);
        View sms = tab(login, 1);
        assertTrue(!sms.findViewById(R.id.tv_getCode).isEnabled());
        // A ten-digit number is enough to enable the button but is still refused as invalid when
        // sending and when logging in.
        type(sms, R.id.et_userName, "2380000000");
        assertTrue(sms.findViewById(R.id.tv_getCode).isEnabled());
        click(sms, R.id.tv_getCode);
        assertEquals("手机号码不正确", lastToast());
        // With the code empty the empty-field message wins over the bad number; once a code is
        // typed, the number check is what refuses it, so the empty check comes first.
        click(sms, R.id.tv_login);
        assertEquals("电话号码或者验证码不能为空", lastToast());
        type(sms, R.id.et_pwd, "1234");
        click(sms, R.id.tv_login);
        assertEquals("手机号码不正确", lastToast());
        type(sms, R.id.et_userName, AGENT[0]);
        click(sms, R.id.tv_login);
        waitFor("the refusal", () -> "验证码错误".equals(lastToast()));
        // A refused login leaves the token as the empty string.
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void wechatAndAlipayAnswerCancelledAndNothingHappens() {
        Activity login = start(LoginForActivity.class);
        click(login, R.id.loginWx);
        waitFor("WeChat's answer", () -> "用户取消".equals(lastToast()));
        // Resetting toasts stops the Alipay wait from being met by WeChat's toast, which has the
        // same text.
        org.robolectric.shadows.ShadowToast.reset();
        click(login, R.id.loginAlipay);
        waitFor("Alipay's answer", () -> "用户取消".equals(lastToast()));
        assertNull(nextStartedOrNull());
        assertEquals("", UserManager.getInstance().getToken());
    }

    @Test
    public void wechatLoginOfABoundAccountRoutesByShopkeeper() {
        bind(SHOP_OWNER, 1, "union-wx-owner", "wx-owner");
        ShareSDK.setTestUserInfo(Wechat.NAME, wechatUser("wx-owner"));
        Activity login = start(LoginForActivity.class);
        click(login, R.id.loginWx);
        assertEquals(MainShopActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", lastToast());
        assertEquals(2, UserManager.getInstance().getUserType());
    }

    @Test
    public void wechatLoginOfAnUnboundWechatShowsTheServersMessage() {
        ShareSDK.setTestUserInfo(Wechat.NAME, wechatUser("wx-nobody"));
        Activity login = start(LoginForActivity.class);
        click(login, R.id.loginWx);
        waitFor("the refusal", () -> "该微信尚未绑定账号,请先注册".equals(lastToast()));
        assertNull(nextStartedOrNull());
    }

    @Test
    public void alipayLoginAlwaysOpensTheMainScreen() {
        // The Alipay binding passes an empty open id; only the user id identifies the account.
        bind(SHOP_OWNER, 2, "2088000000000004", "");
        AuthTask.setTestResult(alipayAuthorised("2088000000000004"));
        Activity login = start(LoginForActivity.class);
        click(login, R.id.loginAlipay);
        // A shop owner, yet Alipay login goes to MainActivity, not MainShopActivity.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", lastToast());
    }

    @Test
    public void alipayFailuresAreNamed() {
        Activity login = start(LoginForActivity.class);
        Map<String, String> failed = new HashMap<>();
        failed.put("resultStatus", "4000");
        failed.put("result", "");
        AuthTask.setTestResult(failed);
        // Status 4000 gives the exception message, while result_code 202 with a granted status
        // gives the refusal message.
        click(login, R.id.loginAlipay);
        waitFor("the failure", () -> "支付宝异常".equals(lastToast()));
        Map<String, String> refused = alipayAuthorised("2088000000000009");
        refused.put("result", "success=true&result_code=202&auth_code=x&user_id=2088000000000009");
        AuthTask.setTestResult(refused);
        click(login, R.id.loginAlipay);
        waitFor("the refusal", () -> "授权失败".equals(lastToast()));
        assertNull(nextStartedOrNull());
    }

    @Test
    public void legacyLoginChecksItsFieldsAndLogsIn() {
        Activity login = start(LoginActivity.class);
        // The name is checked before the password, so an empty form reports only the name.
        click(login, R.id.tv_login);
        assertEquals("用户名不能为空!", lastToast());
        type(login, R.id.et_userName, SHOP_OWNER[0]);
        click(login, R.id.tv_login);
        assertEquals("用户密码不能为空!", lastToast());
        type(login, R.id.et_pwd, SHOP_OWNER[1]);
        click(login, R.id.tv_login);
        assertEquals(MainShopActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", lastToast());
        // After a successful login the legacy screen finishes itself.
        assertTrue(login.isFinishing());
    }
}
