/*
 * Checks the shop owner's Mine page, page 3 of the main pager: the owner's name, a numeric team
 * count, the row that is not open yet and the settings link.
 */
package com.lormelor.hszxproject.store;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.wode.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/** The shop owner's "Mine" tab (T12). */
public class StoreMineTest extends AppTest {

    @Test
    public void theMineTabShowsTheOwnerAndTheTeamAndLeadsOn() throws Exception {
        Activity main = follow(login(SHOP_OWNER));
        ((ViewPager) main.findViewById(R.id.main_viewpager)).setCurrentItem(3);
        // The page switch takes effect when the main looper runs, so the page's views are read
        // only after idling.
        ShadowLooper.idleMainLooper();
        waitFor("the owner", () -> "湖畔小馆老板".equals(text(main, R.id.store_wode_username)));
        // Only the form of the count is checked here: one or more digits.
        waitFor("the team", () -> text(main, R.id.store_wd_xfzzs).matches("\\d+"));
        click(main, R.id.store_wd_sjq);
        assertEquals("功能暂未开放", lastToast());
        click(main, R.id.store_wd_setting);
        assertEquals(SettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
