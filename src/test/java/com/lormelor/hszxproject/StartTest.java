/*
 * Checks where the app lands at start. Launch.start(null) follows the launcher through the
 * activities it starts and returns the last one. login(...) signs in through the login screen and
 * returns the intent the app starts next, which the tests check and then follow. Whether the guide
 * shows depends on the KEY_ISGUIDE value in SharePreferenceUtil. The account's role decides which
 * main activity and tab set appear.
 */
package com.lormelor.hszxproject;

import android.app.Activity;
import android.content.Intent;

import com.lormelor.hszxproject.data.cache.CommonKey;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.login.LoginSpalashActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.MainShopActivity;
import com.lormelor.hszxproject.ui.main.partnter.shouye.HomeFragment;
import com.lormelor.hszxproject.ui.main.shouye.ShouYeFragment;
import com.lormelor.hszxproject.ui.store.home.StoreHomeFragment;
import com.lormelor.hszxproject.ui.welcome.GuideActivity;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The start (A1, A2, A3): the launcher, the guide, the logged-out landing, the main screens by role. */
public class StartTest extends AppTest {

    @Test
    public void firstStartShowsTheGuideThenTheLoggedOutLanding() throws Exception {
        // KEY_ISGUIDE is not set here, so the launcher's chain stops at the guide.
        Activity guide = Launch.start(null);
        assertTrue(guide instanceof GuideActivity);
        // tv_jump skips the guide; the landing screen is the next activity the app starts.
        click(guide, R.id.tv_jump);
        Activity landing = follow(nextStarted());
        assertTrue(landing instanceof LoginSpalashActivity);
        click(landing, R.id.btn_login);
        assertEquals(LoginForActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterStartsGoFromTheSplashToTheShopperTabs() throws Exception {
        // With the guide marked as seen, the splash goes straight on to the main screen.
        SharePreferenceUtil.getInstance().putValue(CommonKey.KEY_ISGUIDE, "1");
        Activity main = Launch.start(null);
        assertTrue(main instanceof MainActivity);
        // A tab label and the first page's fragment class tell the shopper's tab set apart from
        // the agent's, which shares MainActivity.
        assertEquals("购物车", text(main, R.id.main_tab_2));
        assertTrue(page(main, 0) instanceof ShouYeFragment);
    }

    @Test
    public void anAgentLandsOnThePartnerTabs() throws Exception {
        // An agent gets the same MainActivity as a shopper, so only the tab label and page 0 show
        // which set was built.
        Intent next = login(AGENT);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        Activity main = follow(next);
        assertEquals("统计", text(main, R.id.main_tab_1));
        assertTrue(page(main, 0) instanceof HomeFragment);
    }

    @Test
    public void aShopOwnerLandsOnTheStoreTabs() throws Exception {
        Intent next = login(SHOP_OWNER);
        // A shop owner is routed to a separate activity, MainShopActivity.
        assertEquals(MainShopActivity.class.getName(), next.getComponent().getClassName());
        Activity main = follow(next);
        assertEquals("店铺", text(main, R.id.main_tab_2));
        assertTrue(page(main, 0) instanceof StoreHomeFragment);
    }

    @Test
    public void aWrongPasswordIsRefusedWithTheServersMessage() {
        Activity login = start(LoginForActivity.class);
        type(login, R.id.et_userName, AGENT[0]);
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.tv_login);
        // The refusal arrives only after the request answers on the io scheduler, so waitFor polls
        // for the toast. A user type of -1 then shows that no login was stored.
        waitFor("the server's refusal", () -> "账号或密码错误".equals(lastToast()));
        assertEquals(-1, com.lormelor.hszxproject.data.cache.UserManager.getInstance().getUserType());
    }
}
