/*
 * Tests the profile and account-security screens reached from the fourth tab of the main screen
 * (page index 3). fromMyTab logs in or follows a main intent, clicks a row of that tab and starts
 * the screen that the click opens. Dialog buttons are found by their text. The WeChat and Alipay
 * sign-ins are test hooks set inside a test and cleared after it. Effects on the server side are
 * checked directly with HttpClient calls and RegisterTest.serverLogin.
 */
package com.lormelor.hszxproject.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.main.wode.userinfo.UserInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The profile (A9), binding WeChat/Alipay to it (A10), changing the phone (A11) and the password (A12). */
public class ProfileTest extends AppTest {

    /**
     * The hooks are static and outlive a test. With no WeChat user set, WeChat answers as
     * cancelled, which wechatIsBoundAndUnbound relies on at its start, so clearing them here gives
     * each test that starting state.
     */
    @After
    public void cancelSignIns() {
        ShareSDK.setTestUserInfo(Wechat.NAME, null);
        AuthTask.setTestResult(null);
    }

    /** Logs in, opens the 我的 tab of the main screen, clicks a row there and starts the screen it opens. */
    static Activity fromMyTab(String[] account, int row) throws Exception {
        // login returns the intent of the role's main screen, which the overload below follows.
        return fromMyTab(login(account), row);
    }

    /**
     * Starts the main screen of the intent, opens its 我的 tab, clicks a row there once the tabs' requests have
     * answered, and starts the screen it opens;
     * the shopper home tab's location permission request is taken off the started screens.
     */
    static Activity fromMyTab(Intent mainIntent, int row) throws Exception {
        Activity main = follow(mainIntent);
        // Clearing the queued starts makes the nextStarted call below return the clicked row's
        // screen, not a request the tabs made earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // main_tab_3 selects the page that page(main, 3) then returns.
        click(main, R.id.main_tab_3);
        settle();
        click(page(main, 3).getView(), row);
        return follow(nextStarted());
    }

    /** Clicks the view of the latest dialog that shows the text. */
    static void clickInDialog(String label) {
        // Only the most recently shown dialog is searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), label);
        if (view == null) {
            fail("no " + label + " in the dialog");
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose characters equal
     * the label exactly, or null if none does.
     */
    private static View find(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSexIsChangedThroughItsPicker() throws Exception {
        // Clicking the head image opens the profile screen. The asserts show that the agent's sex
        // starts as 女.
        Activity info = fromMyTab(AGENT, R.id.home_top_head_img);
        assertEquals("女", text(info, R.id.tv_sex));
        click(info, R.id.ll_sex);
        // Confirming the picker as it opens turns 女 into 男, as the asserts around it show.
        clickInDialog("确定");
        waitFor("the change", () -> "修改成功".equals(lastToast()));
        assertEquals("男", text(info, R.id.tv_sex));
        // A second login reopens the profile with fresh data, showing that the server kept the
        // change and not only the view.
        assertEquals("男", text(fromMyTab(AGENT, R.id.home_top_head_img), R.id.tv_sex));
    }

    @Test
    public void theProfileClosesWithoutACachedUser() {
        // A null cached user makes the screen toast and finish during create, so only create() is
        // run.
        UserManager.getInstance().setmUserInfoBean(null);
        // Finished in onCreate, the screen goes no further (Android then skips onStart and onResume).
        Activity info = org.robolectric.Robolectric.buildActivity(UserInfoActivity.class).create().get();
        assertEquals("个人信息数据异常!", lastToast());
        assertTrue(info.isFinishing());
    }

    @Test
    public void wechatIsBoundAndUnbound() throws Exception {
        Activity info = fromMyTab(AGENT, R.id.home_top_head_img);
        click(info, R.id.ll_bdwx);
        clickInDialog("确定");
        // With no WeChat user set, the sign-in answers as cancelled and nothing is bound.
        waitFor("WeChat's answer", () -> "用户取消".equals(lastToast()));
        ShareSDK.setTestUserInfo(Wechat.NAME, LoginTest.wechatUser("wx-agent"));
        click(info, R.id.ll_bdwx);
        clickInDialog("确定");
        waitFor("the binding", () -> "微信绑定成功".equals(lastToast()));
        assertEquals("已绑定", text(info, R.id.ll_bdwx_tv));
        // Logging in with WeChat by that openid succeeds (code 0) only while the binding exists.
        // After unbinding, the same call returns 10015.
        assertEquals(0, HttpClient.getInstance().loginWx("wx-agent", "union-wx-agent", "test-device").getCode());
        click(info, R.id.ll_bdwx);
        clickInDialog("确定");
        waitFor("the unbinding", () -> "微信解绑成功".equals(lastToast()));
        assertEquals("未绑定", text(info, R.id.ll_bdwx_tv));
        assertEquals(10015, HttpClient.getInstance().loginWx("wx-agent", "union-wx-agent", "test-device").getCode());
    }

    @Test
    public void alipayIsBoundAfterItsAuthorisation() throws Exception {
        Activity info = fromMyTab(AGENT, R.id.home_top_head_img);
        // The authorised result carries the Alipay user id, and the loginAli call below then logs
        // in with it.
        AuthTask.setTestResult(LoginTest.alipayAuthorised("2088000000000002"));
        click(info, R.id.ll_bdali);
        clickInDialog("确定");
        waitFor("the binding", () -> "支付宝绑定成功".equals(lastToast()));
        assertEquals("已绑定", text(info, R.id.ll_bdali_tv));
        assertEquals(0, HttpClient.getInstance().loginAli("auth", "2088000000000002", "test-device").getCode());
    }

    @Test
    public void thePhoneIsChangedWithACodeSentToTheOldOne() throws Exception {
        Activity safe = fromMyTab(AGENT, R.id.wode_ll_safe);
        assertEquals(AGENT[0], text(safe, R.id.ll_update_phone_tv));
        click(safe, R.id.ll_update_phone);
        Activity change = follow(nextStarted());
        click(change, R.id.update_get_code);
        waitFor("the code", () -> "验证码发送成功".equals(lastToast()));
        // The code is the one the server last sent to the old number, AGENT[0].
        type(change, R.id.update_phone_code, server.lastSmsCode(AGENT[0]));
        type(change, R.id.update_new_phone, "13900000088");
        click(change, R.id.update_phone_commit);
        waitFor("the change", () -> "电话号码修改成功".equals(lastToast()));
        assertTrue(change.isFinishing());
        assertEquals("13900000088", UserManager.getInstance().getmUserInfoBean().phone);
        // The agent can now log in with the new number and the unchanged password.
        assertEquals(0, RegisterTest.serverLogin("13900000088", AGENT[1]).getCode());
    }

    @Test
    public void aPhoneChangeChecksItsFieldsAndRefusesATakenNumber() throws Exception {
        Activity safe = fromMyTab(AGENT, R.id.wode_ll_safe);
        click(safe, R.id.ll_update_phone);
        Activity change = follow(nextStarted());
        // Each check below is asserted right after the click, without waiting, so they run on the
        // phone before any request: code first, then phone, then its format.
        click(change, R.id.update_phone_commit);
        assertEquals("验证码不能为空!", lastToast());
        type(change, R.id.update_phone_code, "123456");
        click(change, R.id.update_phone_commit);
        assertEquals("手机号码不能为空!", lastToast());
        type(change, R.id.update_new_phone, "1390000");
        click(change, R.id.update_phone_commit);
        assertEquals("请输入正确的手机号码", lastToast());
        click(change, R.id.update_get_code);
        waitFor("the code", () -> "验证码发送成功".equals(lastToast()));
        type(change, R.id.update_phone_code, server.lastSmsCode(AGENT[0]));
        // The shopper's number is already registered, so the server refuses it and the screen
        // stays open.
        type(change, R.id.update_new_phone, SHOPPER[0]);
        click(change, R.id.update_phone_commit);
        waitFor("the refusal", () -> "该手机号已注册".equals(lastToast()));
        assertFalse(change.isFinishing());
        // A blank cached phone makes the code button refuse before any request is sent.
        UserManager.getInstance().getmUserInfoBean().phone = "";
        click(change, R.id.update_get_code);
        assertEquals("用户手机号码不正确", lastToast());
    }

    @Test
    public void thePasswordIsChanged() throws Exception {
        Activity safe = fromMyTab(AGENT, R.id.wode_ll_safe);
        click(safe, R.id.ll_update_pwd);
        Activity change = follow(nextStarted());
        type(change, R.id.update_pwd_old_edit, AGENT[1]);
        type(change, R.id.update_pwd_new_edit, "agent456");
        type(change, R.id.update_pwd_commit_edit, "agent456");
        click(change, R.id.update_pwd_commit);
        waitFor("the change", () -> "密码修改成功".equals(lastToast()));
        assertTrue(change.isFinishing());
        // The new password is also stored on the phone through UserManager.
        assertEquals("agent456", UserManager.getInstance().getPwd());
        assertEquals(0, RegisterTest.serverLogin(AGENT[0], "agent456").getCode());
    }

    @Test
    public void aPasswordChangeNeedsEveryFieldTheOldPasswordAndTwoEqualNewOnes() throws Exception {
        Activity safe = fromMyTab(AGENT, R.id.wode_ll_safe);
        click(safe, R.id.ll_update_pwd);
        Activity change = follow(nextStarted());
        type(change, R.id.update_pwd_old_edit, AGENT[1]);
        type(change, R.id.update_pwd_new_edit, "agent456");
        // The empty confirmation field trips the empty-field check before the two new passwords
        // are compared.
        click(change, R.id.update_pwd_commit);
        assertEquals("输入框不能为空！", lastToast());
        type(change, R.id.update_pwd_commit_edit, "agent457");
        click(change, R.id.update_pwd_commit);
        assertEquals("两次密码输入不一致！", lastToast());
        type(change, R.id.update_pwd_old_edit, "wrong1");
        type(change, R.id.update_pwd_commit_edit, "agent456");
        click(change, R.id.update_pwd_commit);
        // This is asserted without waiting, so the old password is checked before any request is
        // made.
        assertEquals("原始密码错误！", lastToast());
        assertFalse(change.isFinishing());
        // After the refusals, the server still accepts the original password.
        assertEquals(0, RegisterTest.serverLogin(AGENT[0], AGENT[1]).getCode());
    }
}
