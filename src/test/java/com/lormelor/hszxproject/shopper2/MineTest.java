/*
 * Checks the shopper's Mine tab inside MainActivity: the profile and order badges after login, the
 * screen each row leads to, and the login prompt when no one is logged in. The static helpers
 * mine, text and opened are shared with the other shopper test classes, such as the after-sale
 * tests that read an order row.
 */
package com.lormelor.hszxproject.shopper2;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.MainActivity;
import com.lormelor.hszxproject.ui.main.wode.WoDeFragment;
import com.lormelor.hszxproject.ui.main.wode.honey.MyHoneyActivity;
import com.lormelor.hszxproject.ui.main.wode.integral.IntrgralActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.WishListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shopper "Mine" tab (S21), logged in and not. */
public class MineTest extends AppTest {

    /** The "Mine" page of the shopper tabs. */
    static View mine(Activity main) {
        // Page 3 of the main pager must be the Mine fragment, so the assertion fails the test
        // early if the tab order changes.
        Fragment page = page(main, 3);
        assertTrue(page instanceof WoDeFragment);
        return page.getView();
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String opened(View root, int id) {
        // Returns the class name of the screen the click started, which the tests compare with the
        // expected activity.
        click(root, id);
        return nextStarted().getComponent().getClassName();
    }

    @Test
    public void theMineTabShowsTheShopperAndTheOrdersToPay() throws Exception {
        login(SHOPPER);
        // An unpaid order made through the API is what raises the to-pay badge to 1.
        HttpClient.getInstance().goodsBuy("103", "", "", 1);
        View mine = mine(start(MainActivity.class));
        waitFor("the profile", () -> text(mine, R.id.tv_userId).equals("小林"));
        assertEquals("13800000001", text(mine, R.id.tv_userPhone));
        waitFor("the badge", () -> text(mine, R.id.tv_daifukuan_count).equals("1"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_daifukuan_count).getVisibility());
    }

    @Test
    public void theRowsOfMineOpenTheirScreensOrSayTheyAreNotReady() throws Exception {
        login(SHOPPER);
        View mine = mine(start(MainActivity.class));
        assertEquals(WishListActivity.class.getName(), opened(mine, R.id.tv_wodegongyang));
        assertEquals(MyHoneyActivity.class.getName(), opened(mine, R.id.tv_wodebiaobai));
        assertEquals(RedPacketActivity.class.getName(), opened(mine, R.id.tv_hongbao));
        assertEquals(IntrgralActivity.class.getName(), opened(mine, R.id.tv_wodejifen));
        // The bank-card row opens no screen and only shows a toast.
        click(mine, R.id.tv_yinhangka);
        assertEquals("银行卡", lastToast());
    }

    @Test
    public void loggedOutPullingMineToRefreshAsksToLogIn() throws Exception {
        // No login comes first here, so pulling to refresh must send the user to the login screen.
        View mine = mine(start(MainActivity.class));
        pull(mine.findViewById(R.id.swipe_refresh_layout));
        assertEquals(LoginForActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
