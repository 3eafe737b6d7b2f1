/*
 * Robolectric tests, run through the PartnerTest base, of an agent's main screen: the dashboard
 * tiles and grid, the messages screen, earnings and team statistics, the region tab a region agent
 * sees, and the mine tab's balance and referral code. Each test opens the main screen for a role
 * and waits for server data to appear in a tab's view. It then clicks a tile or grid row and
 * asserts either the ViewPager's current page or the next started Intent. currentTab reads the
 * ViewPager position that tile clicks move.
 */
package com.lormelor.hszxproject.partner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.zxing.CaptureActivity;
import com.lormelor.hszxproject.ui.main.partnter.message.MessageXGActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.RegionFragment;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer.RegionConsumerActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent's tabs: dashboard (P1), messages (P2), earnings (P3), team (P4), region (P5), mine and referral QR (P17). */
public class DashboardTest extends PartnerTest {

    /**
     * Tile and grid clicks switch tabs by moving this ViewPager, so its current item is the tab on
     * screen.
     */
    private static int currentTab(Activity main) {
        return ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem();
    }

    @Test
    public void theDashboardShowsTheAgentsEarningsTeamAndAnnouncements() throws Exception {
        Activity main = mainAs(AGENT);
        View home = page(main, 0).getView();
        // Dashboard data arrives after the view exists, so the test waits for both the amount and
        // the announcement.
        waitFor("the dashboard", () -> shows(home, "860.50") && shows(home, "春季营销活动开始"));
        assertTrue(shows(home, "陈合伙"));
        // The friend count is checked in its own TextView, not just anywhere on the page.
        assertEquals("3", ((TextView) home.findViewById(R.id.home_center_friend_content)).getText().toString());
    }

    @Test
    public void theDashboardNavigationGridRoutesByCode() throws Exception {
        Activity main = mainAs(AGENT);
        View home = page(main, 0).getView();
        // Grid rows arrive with the dashboard data; waiting for one label means rows exist before
        // they are touched.
        waitFor("the navigation grid", () -> shows(home, "红包"));
        RecyclerView grid = home.findViewById(R.id.home_item_recycle);
        // Rows are picked by position: row 3 only toasts that it is not open, row 4 starts the
        // red-packet screen and row 2 switches to tab 1.
        touchRow(grid, 3, false);
        assertEquals("暂未开放,敬请期待!", lastToast());
        touchRow(grid, 4, false);
        assertEquals(RedPacketActivity.class.getName(), nextStarted().getComponent().getClassName());
        touchRow(grid, 2, false);
        assertEquals(1, currentTab(main));
    }

    @Test
    public void theMessagesScreenShowsTheAgentsMessagesThenTheAnnouncements() throws Exception {
        Activity main = mainAs(AGENT);
        // On the agent's dashboard tv_scan_img opens the messages screen, not the scanner it opens
        // for a shopper.
        click(page(main, 0).getView(), R.id.tv_scan_img);
        Intent next = nextStarted();
        assertEquals(MessageXGActivity.class.getName(), next.getComponent().getClassName());
        Activity messages = follow(next);
        waitFor("the agent's messages", () -> shows(messages, "欢迎加入"));
        // The agent's own list must not contain the region notice; the second radio button loads
        // the announcements.
        assertTrue(!shows(messages, "区域开通"));
        click(messages, R.id.rb_tj_td);
        waitFor("the announcements", () -> shows(messages, "系统维护通知"));
    }

    @Test
    public void theEarningsTileOpensTheEarningsOfTheAgent() throws Exception {
        Activity main = mainAs(AGENT);
        View home = page(main, 0).getView();
        waitFor("the dashboard", () -> shows(home, "860.50"));
        // The today's-earnings tile switches to tab 1 instead of starting a screen.
        click(home, R.id.home_center_today_sy_rl);
        assertEquals(1, currentTab(main));
        View stats = page(main, 1).getView();
        // The statistics page shows 860.5 with one decimal where the dashboard showed 860.50.
        waitFor("the earnings", () -> shows(stats, "860.5") && shows(stats, "20.2") && shows(stats, "直推用户消费"));
        assertTrue(shows(stats, "未到账"));
    }

    @Test
    public void theFansTileOpensTheTeamAndItsIndirectConsumers() throws Exception {
        Activity main = mainAs(AGENT);
        View home = page(main, 0).getView();
        waitFor("the dashboard", () -> shows(home, "860.50"));
        click(home, R.id.home_center_today_fs_rl);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
        View stats = page(main, 1).getView();
        waitFor("the team", () -> shows(stats, "赵顾客") && shows(stats, "浙江省,杭州市,西湖区"));
        assertEquals("3", ((TextView) stats.findViewById(R.id.team_center_left_number_tv)).getText().toString());
        // The indirect-consumer entry starts a list with user_type 2, and that list must not
        // include the direct team member shown above.
        click(stats, R.id.static_team_jj_xfz_ll);
        Intent next = nextStarted();
        assertEquals(2, next.getIntExtra("user_type", 0));
        Activity indirect = follow(next);
        waitFor("the indirect consumers", () -> shows(indirect, "钱顾客") && shows(indirect, "小林"));
        assertTrue(!shows(indirect, "赵顾客"));
    }

    @Test
    public void aRegionAgentSeesTheRegionAndOpensItsEarnings() throws Exception {
        Activity main = mainAs(REGION_AGENT);
        Fragment region = page(main, 1);
        // For a region agent, tab 1 is a RegionFragment rather than the agent statistics.
        assertTrue(region instanceof RegionFragment);
        waitFor("the region", () -> shows(region.getView(), "西湖区") && shows(region.getView(), "2300.0"));
        click(region.getView(), R.id.region_home_sy_img);
        Intent next = nextStarted();
        assertEquals(RegionConsumerActivity.class.getName(), next.getComponent().getClassName());
        Activity earnings = follow(next);
        waitFor("the region's earnings", () -> shows(earnings, "30.0"));
    }

    @Test
    public void theMineTabShowsTheBalanceAndTheReferralQrCode() throws Exception {
        Activity main = mainAs(AGENT);
        View mine = page(main, 3).getView();
        waitFor("the agent's account", () -> shows(mine, "860.5") && shows(mine, "陈合伙"));
        // A non-null drawable shows the referral QR code was rendered into the ImageView.
        assertNotNull(((ImageView) mine.findViewById(R.id.wode_code_img)).getDrawable());
    }

    @Test
    public void aScanFromTheMineTabComesBackToTheMainScreen() throws Exception {
        Activity main = mainAs(AGENT);
        // Creates one activity through the client so the scan can name a real id, read back from
        // the first page of the activity list.
        HttpClient.getInstance().createActivity(1, 1, "", 0, 0f, "1", 0, 0, "[]", "", 0, 0, "");
        long id = HttpClient.getInstance().getActivityPage(1, 10, 0).data.list.get(0).id;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // On the mine tab the scanner is tv_scan_img_1, started with the same request code 3.
        click(page(main, 3).getView(), R.id.tv_scan_img_1);
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(3, scan.requestCode);
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("scan_result", ""));
        assertEquals("无效的信息", lastToast());
        // This code has no prefix and repeats the id in both id and redEnvId; the screen answers
        // with a dialog on the game's state.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "{\"type\":5,\"id\":" + id + ",\"userId\":1,\"redEnvId\":\"" + id + "\"}"));
        waitFor("the game's state", () -> shows(dialog(), "游戏进行中,稍后查看"));
    }
}
