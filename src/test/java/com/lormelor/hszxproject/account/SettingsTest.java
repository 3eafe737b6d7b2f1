package com.lormelor.hszxproject.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.login.LoginSpalashActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.change.UserChangeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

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
        ShareSDK.setTestUserInfo(Wechat.NAME, null);
    }

    /** Taps (or long-presses) the row of the list as a finger would. */
    /** The switch screen, as MyApplication.changeUserInfo opens it. */
    static Activity switchScreen() throws Exception {
        MyApplication.getInstance().changeUserInfo();
        Intent next = nextStarted();
        assertEquals(UserChangeActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    @Test
    public void anAddedAccountIsSwitchedTo() throws Exception {
        LoginTest.bind(SHOPPER, 1, "union-wx-buyer", "wx-buyer");
        login(AGENT);
        Activity change = switchScreen();
        RecyclerView list = change.findViewById(R.id.recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        touchRow(list, 0, false);
        assertEquals("当前账号正在使用", lastToast());
        // 增加: the login screen, told whose account list the new one joins.
        click(change, R.id.tv_right);
        Intent add = nextStarted();
        assertEquals(2, add.getIntExtra("loginType", 0));
        Activity login = follow(add);
        ShareSDK.setTestUserInfo(Wechat.NAME, LoginTest.wechatUser("wx-buyer"));
        click(login, R.id.loginWx);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        change = switchScreen();
        list = change.findViewById(R.id.recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row without the in-use mark is the agent's.
        int agentRow = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_user_change_state).getVisibility() == View.VISIBLE ? 1 : 0;
        touchRow(list, agentRow, false);
        ProfileTest.clickInDialog("确定");
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("登录成功", lastToast());
        assertEquals(2, UserManager.getInstance().getUserId());
    }

    @Test
    public void noMoreThanThreeAccountsAreKept() throws Exception {
        for (String[] account : new String[][]{SHOPPER, REGION_AGENT, AGENT}) {
            login(account);
            com.lormelor.hszxproject.data.sql.LocalUserInfo.updateLocalUserInfoOtherUserId(UserManager.getInstance().getUserId(), 2);
        }
        Activity change = switchScreen();
        assertEquals(3, ((RecyclerView) change.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(change, R.id.tv_right);
        assertEquals("最多只能支持三个账号切换,请先清除部分账号！", lastToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theCacheIsCleared() throws Exception {
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        Activity settings = ProfileTest.fromMyTab(AGENT, R.id.wode_ll_setting);
        assertFalse("0K".equals(text(settings, R.id.tv_cace)));
        click(settings, R.id.ll_clean);
        ProfileTest.clickInDialog("确定");
        assertEquals("0K", text(settings, R.id.tv_cace));
        assertFalse(junk.exists());
    }

    @Test
    public void checkingForAnUpdateNeedsStorageAndFindsTheLatestVersion() throws Exception {
        Activity settings = ProfileTest.fromMyTab(AGENT, R.id.wode_ll_setting);
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        click(settings, R.id.ll_check_update);
        settings.onRequestPermissionsResult(1002, storage, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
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
        assertEquals("", UserManager.getInstance().getToken());
        assertEquals(-1, UserManager.getInstance().getUserType());
    }

    @Test
    public void aKickedOutUserIsToldAndLoggedOut() {
        login(AGENT);
        start(LoginForActivity.class, new Intent().putExtra("loginType", 1));
        assertEquals("", UserManager.getInstance().getToken());
        android.widget.TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("您已经被其他设备踢出！", message.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
