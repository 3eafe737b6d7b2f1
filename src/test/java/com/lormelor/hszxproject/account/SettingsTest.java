/*
 * Exercises account switching, the settings screen and logout by driving the shopper's 我的 tab into
 * settings and the switch screen, then checking the started intents, toasts, dialogs and
 * UserManager. switchScreen and switchToTheOther are chained steps: the first reaches
 * UserChangeActivity, and the second taps the saved account not in use, confirms, and returns the
 * MainActivity intent, which can go straight back into switchScreen. WeChat sign-in results are
 * set through ShareSDK.setTestUserInfo and cleared after every test. The kick-out test signs in to
 * IM first and then makes NimCloud report that another device took the account.
 */
package com.lormelor.hszxproject.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.login.LoginSpalashActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.change.UserChangeActivity;
import com.netease.nim.uikit.business.session.activity.SessionActivity;
import com.netease.nimlib.sdk.NimCloud;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switching saved accounts (A13), the settings screen (A14) and logging out (A15). */
public class SettingsTest extends AppTest {

    @After
    public void cancelSignIns() {
        // Clears any WeChat user a test set, so a later WeChat tap in another test does not sign
        // in with it.
        ShareSDK.setTestUserInfo(Wechat.NAME, null);
    }

    /** A second shopper of the stand-in's data file. */
    static final String[] MEMBER = {"13800000005", "member123"};

    /** The switch screen, from the 我的 tab of the shopper's main screen that the intent starts, through its settings. */
    static Activity switchScreen(Intent main) throws Exception {
        // With an intent, fromMyTab opens the 我的 tab of the main screen that intent starts and
        // taps the given view, here the settings entry.
        Activity settings = ProfileTest.fromMyTab(main, R.id.tv_setting);
        click(settings, R.id.user_setting_change);
        Intent next = nextStarted();
        assertEquals(UserChangeActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    /** Taps the saved account that is not in use, confirms, and returns the main screen that the app starts. */
    static Intent switchToTheOther(Activity change) {
        RecyclerView list = change.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row whose state marker is visible is the account in use, so the other index is
        // tapped: a marker on row 0 means row 1 is tapped, otherwise row 0. This needs exactly the
        // two rows asserted above.
        touchRow(list, row(list, 0).findViewById(R.id.item_user_change_state).getVisibility() == View.VISIBLE ? 1 : 0, false);
        // Resets the toasts so the login toast asserted below comes from this switch and not from
        // an earlier login.
        ShadowToast.reset();
        ProfileTest.clickInDialog("确定");
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("登录成功", lastToast());
        return main;
    }

    @Test
    public void anAddedAccountIsSwitchedToAndBack() throws Exception {
        // Prepares MEMBER for the WeChat sign-in below through LoginTest.bind, using the same id,
        // wx-member, that wechatUser is given later.
        LoginTest.bind(MEMBER, 1, "union-wx-member", "wx-member");
        Activity change = switchScreen(login(SHOPPER));
        RecyclerView list = change.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        // With only the current account saved, tapping its row just reports that the account is in
        // use.
        touchRow(list, 0, false);
        assertEquals("当前账号正在使用", lastToast());
        // 增加: the login screen, told whose account list the new one joins.
        click(change, R.id.tv_right);
        Intent add = nextStarted();
        // The login screen opened from 增加 gets loginType 2; the kick-out test expects 1 instead.
        assertEquals(2, add.getIntExtra("loginType", 0));
        Activity login = follow(add);
        ShareSDK.setTestUserInfo(Wechat.NAME, LoginTest.wechatUser("wx-member"));
        click(login, R.id.loginWx);
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Each switch reuses the main intent that the previous step returned. The first switch
        // goes back to the original shopper (user id 1), and the second goes to the added account
        // (user id 5).
        main = switchToTheOther(switchScreen(main));
        assertEquals(1, UserManager.getInstance().getUserId());
        switchToTheOther(switchScreen(main));
        assertEquals(5, UserManager.getInstance().getUserId());
    }

    @Test
    public void noMoreThanThreeAccountsAreKept() throws Exception {
        Intent main = null;
        for (String[] account : new String[][]{AGENT, REGION_AGENT, SHOPPER}) {
            main = login(account);
            // Passes each freshly logged-in user's id with 2 to LocalUserInfo; after the three
            // logins, the switch list holds three rows.
            com.lormelor.hszxproject.data.sql.LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(), 2);
        }
        Activity change = switchScreen(main);
        assertEquals(3, ((RecyclerView) change.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(change, R.id.tv_right);
        assertEquals("最多只能支持三个账号切换,请先清除部分账号！", lastToast());
        // At three accounts, 增加 stops at the toast, and no login screen is started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCacheIsCleared() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // Writes 4096 bytes into the cache directory so the shown size is not 0K before
            // clearing.
            out.write(new byte[4096]);
        }
        Activity settings = ProfileTest.fromMyTab(AGENT, R.id.wode_ll_setting);
        assertFalse("0K".equals(text(settings, R.id.tv_cace)));
        click(settings, R.id.ll_clean);
        ProfileTest.clickInDialog("确定");
        assertEquals("0K", text(settings, R.id.tv_cace));
        // Clearing removes the file itself, not only the size shown in tv_cace.
        assertFalse(junk.exists());
    }

    @Test
    public void checkingForAnUpdateNeedsStorageAndFindsTheLatestVersion() throws Exception {
        Activity settings = ProfileTest.fromMyTab(AGENT, R.id.wode_ll_setting);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        click(settings, R.id.ll_check_update);
        // The first tap requests both storage permissions, in this order, instead of checking for
        // an update.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Arrays.asList(storage), Arrays.asList(asked.requestedPermissions));
        // Denying both gives the failure toast; granting them on the shadow application then lets
        // the second tap reach the version check.
        settings.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("获取文件读写权限失败!", lastToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        click(settings, R.id.ll_check_update);
        waitFor("the version check", () -> "您已经是最新版本了!".equals(lastToast()));
    }

    @Test
    public void loggingOutLeadsToTheLoggedOutLanding() throws Exception {
        Activity settings = ProfileTest.fromMyTab(AGENT, R.id.wode_ll_setting);
        click(settings, R.id.tv_loginOut);
        ProfileTest.clickInDialog("确定");
        Intent next = nextStarted();
        assertEquals(LoginSpalashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Logout leaves an empty token and a user type of -1 in UserManager.
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals(-1, UserManager.getInstance().getUserType());
    }

    @Test
    public void aKickedOutUserIsToldAndLoggedOut() throws Exception {
        Activity main = follow(login(AGENT));
        // kickOut acts on the signed-in IM account, so the test waits for the sign-in before
        // opening a chat.
        waitFor("IM sign-in", () -> NimCloud.getAccount() != null);
        // An open chat screen, which is not a BaseActivity, makes the kick-out also have to close
        // a screen the app's own finish path does not reach.
        start(SessionActivity.class, new Intent().putExtra(SessionActivity.EXTRA_ACCOUNT, "hs_0_1").putExtra(SessionActivity.EXTRA_TYPE, "P2P"));
        // Another device logs in to the same IM account.
        NimCloud.kickOut();
        Intent next = nextStarted();
        assertTrue(main.isFinishing());
        assertEquals(LoginForActivity.class.getName(), next.getComponent().getClassName());
        // The kick-out opens the login screen with loginType 1, unlike the 2 used for adding an
        // account.
        assertEquals(1, next.getIntExtra("loginType", 0));
        // The chat is no BaseActivity: the system finishes it by clearing the task (Robolectric keeps no tasks).
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // Running the login screen shows the kick-out dialog whose message and visibility are read
        // below.
        follow(next);
        assertEquals("", UserManager.getInstance().getToken());
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您已经被其他设备踢出！", message.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
