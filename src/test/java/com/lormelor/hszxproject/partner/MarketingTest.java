/*
 * Robolectric tests of an agent's marketing features: the marketing tab and its themes,
 * red-envelope campaigns, rental draws with prize tiers, red-packet and treasure activities, and
 * the agent's own activity list. Activities are made either through the UI, where createActivity
 * opens the theme-1 chooser and clicks one of its layouts, or directly through HttpClient.
 * myActivity reads the first activity back from the server, so tests can compare ids and types.
 * myActivities opens a fresh theme-1 list to observe a state change after an action.
 */
package com.lormelor.hszxproject.partner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MarketActivityPageBean;
import com.lormelor.hszxproject.ui.main.partnter.market.act.MarketActActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.create.CreateActActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.gift.CreateGiftActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.MarketRentalActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.pay.MarketRentalPayActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSetting;
import com.lormelor.hszxproject.ui.main.partnter.market.red.MarketRedActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.red.setting.MarketRedSetting;
import com.lormelor.hszxproject.ui.main.partnter.market.red.start.MarketRedStartActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.theme.MarketThemeActivity;
import com.lormelor.hszxproject.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Marketing (P9-P16): overview, themes, red-envelope campaigns, rental draws, red-packet and treasure activities, my activities. */
public class MarketingTest extends PartnerTest {

    private static MarketActivityPageBean.MarketActivitySonPageBean myActivity() {
        // First row of page 1, size 10, of the agent's activities; get(0) throws on an empty list,
        // so it needs one activity to exist.
        return HttpClient.getInstance().getActivityPage(1, 10, 0).data.list.get(0);
    }

    /** My activities of theme 1, as the partner opens them. */
    private static Activity myActivities() {
        // Each call starts a new list screen, so it reloads and reflects changes made since the
        // last one.
        return start(MarketActActivity.class, new Intent().putExtra("themeActivityId", 1L));
    }

    /** The chooser of a new activity, as a theme row's 创建活动 opens it (theme 1). */
    private static Activity createActivity(int kind) throws Exception {
        // Called for the agent's session; the screen it returns is not used, since the chooser is
        // started on its own.
        mainAs(AGENT);
        Activity chooser = start(CreateActActivity.class, new Intent().putExtra("themeActivityId", 1L));
        // kind is the view id of one chooser layout; clicking it starts the matching creation
        // screen, which follow returns.
        click(chooser, kind);
        return follow(nextStarted());
    }

    @Test
    public void theMarketingTabShowsTheCountsAndTheThemesLeadToANewActivity() throws Exception {
        Activity main = mainAs(AGENT);
        View market = page(main, 2).getView();
        waitFor("the marketing info", () -> shows(market, "860.5"));
        click(market, R.id.market_ll_run);
        Intent next = nextStarted();
        assertEquals(MarketThemeActivity.class.getName(), next.getComponent().getClassName());
        Activity themes = follow(next);
        waitFor("the themes", () -> shows(themes, "春季焕新") && shows(themes, "周末狂欢"));
        // The first theme row's create action passes its theme id 1 on to CreateActActivity.
        row(themes.findViewById(R.id.recycler), 0).findViewById(R.id.item_market_theme_create_tv).performClick();
        Intent create = nextStarted();
        assertEquals(CreateActActivity.class.getName(), create.getComponent().getClassName());
        assertEquals(1L, create.getLongExtra("themeActivityId", 0));
    }

    @Test
    public void myRedEnvelopeCampaignsAreListedWithWhatWasTaken() throws Exception {
        Activity main = mainAs(AGENT);
        // Creates a campaign straight through the client, with "5", 50 and a greeting; code 0
        // means success, and the list then shows a count over 5.
        assertEquals(0, HttpClient.getInstance().redPacketShare("5", 50f, "恭喜发财").getCode());
        click(page(main, 2).getView(), R.id.market_ll_rp);
        Intent next = nextStarted();
        assertEquals(MarketRedActivity.class.getName(), next.getComponent().getClassName());
        Activity list = follow(next);
        waitFor("the campaign", () -> shows(list, "/5"));
    }

    @Test
    public void aRentalDrawIsCreatedWithItsPrizeTiers() throws Exception {
        Activity rental = createActivity(R.id.create_act_run_layout);
        assertTrue(rental instanceof MarketRentalActivity);
        waitFor("the lease types", () -> shows(rental, "10人跑道"));
        // Adds one prize tier through a dialog: 1 in the number field, the prize in the second.
        click(rental, R.id.market_rantel_add_img);
        View tier = dialog();
        type(tier, R.id.market_run_edit_ed, "1");
        type(tier, R.id.market_run_jp_ed, "山花蜂蜜");
        click(tier, R.id.market_run_edit_commit);
        click(rental, R.id.market_rantel_commit);
        // Success toasts and moves on to payment with the new activity's id.
        Intent pay = nextStarted();
        assertEquals("活动创建成功", lastToast());
        assertEquals(MarketRentalPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(myActivity().id, pay.getIntExtra("activityId", 0));
        // A rental draw is stored with type 1.
        assertEquals(1, myActivity().type);
    }

    @Test
    public void aRentalDrawNeedsPrizesAndAtMostThreeFirstPrizes() throws Exception {
        Activity rental = createActivity(R.id.create_act_run_layout);
        waitFor("the lease types", () -> shows(rental, "10人跑道"));
        // Committing with no tier is rejected, and the empty list at the end confirms nothing was
        // created.
        click(rental, R.id.market_rantel_commit);
        assertEquals("请先设置奖品!", lastToast());
        click(rental, R.id.market_rantel_add_img);
        View tier = dialog();
        // 4 exceeds the limit of three first prizes, so the tier dialog rejects it.
        type(tier, R.id.market_run_edit_ed, "4");
        type(tier, R.id.market_run_jp_ed, "山花蜂蜜");
        click(tier, R.id.market_run_edit_commit);
        assertEquals("一等奖人数不能超过3个!", lastToast());
        assertEquals(0, HttpClient.getInstance().getActivityPage(1, 10, 0).data.list.size());
    }

    @Test
    public void aRunningRentalDrawIsEndedAndAScannedPlayersResultShown() throws Exception {
        mainAs(AGENT);
        // Makes a type-1 draw with one tier directly, so the settings screen has something to
        // manage.
        HttpClient.getInstance().createActivity(1, 1, "", 0, 0f, "1", 0, 0, "[{\"type\":0,\"number\":1,\"content\":\"山花蜂蜜\"}]", "", 0, 0, "");
        int id = myActivity().id;
        Activity setting = start(MarketRentalSetting.class, new Intent().putExtra("activityId", id).putExtra("themeActivityId", 1L));
        waitFor("the activity", () -> shows(setting, "/5"));
        ((CompoundButton) setting.findViewById(R.id.market_setting_phb_switch)).setChecked(true);
        // Turning the ranking switch on sends a request whose success toast is awaited; the list
        // then shows the draw as ended.
        waitFor("the ranking", () -> "操作成功".equals(lastToast()));
        Activity mine = myActivities();
        waitFor("the ended draw", () -> shows(mine, "已结束(完成)"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(setting, R.id.tv_scan_img);
        Intent scan = shadowOf(setting).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // This code uses the hs: prefix and quotes redEnvId as a string; the dialog must show the
        // player's phone number.
        shadowOf(setting).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("scan_result", "hs:{\"type\":5,\"id\":" + id + ",\"userId\":1,\"redEnvId\":\"" + id + "\"}"));
        waitFor("the player's result", () -> shows(dialog(), "13800000001"));
    }

    @Test
    public void aRedPacketActivityTakesItsTitleAndItsAmountFromTheBalanceAndIsEnded() throws Exception {
        Activity red = createActivity(R.id.create_act_red_layout);
        assertTrue(red instanceof MarketRedSetting);
        // With nothing set, the packet-count check fails first.
        click(red, R.id.market_rantel_commit);
        assertEquals("红包数量输入有误", lastToast());
        // Three rows are set in turn through the edit dialog: the title, then 60, then 6.
        click(red, R.id.market_rentel_two_rel);
        type(dialog(), R.id.market_run_edit_ed, "周末红包");
        click(dialog(), R.id.market_run_edit_commit);
        click(red, R.id.market_rentel_three_rel);
        type(dialog(), R.id.market_run_edit_ed, "60");
        click(dialog(), R.id.market_run_edit_commit);
        click(red, R.id.market_rentel_four_rel);
        type(dialog(), R.id.market_run_edit_ed, "6");
        click(dialog(), R.id.market_run_edit_commit);
        click(red, R.id.market_rantel_commit);
        Intent next = nextStarted();
        assertEquals("红包活动创建成功", lastToast());
        assertEquals(MarketRedStartActivity.class.getName(), next.getComponent().getClassName());
        // The amount is taken from the wallet, which must then show 440.0.
        walletShows("440.0");
        Activity running = follow(next);
        assertEquals("周末红包", text(running, R.id.market_rental_setting_title));
        click(running, R.id.market_rantel_commit);
        // Ending the activity disables its commit button once the request returns.
        waitFor("the end of the activity", () -> !running.findViewById(R.id.market_rantel_commit).isEnabled());
        Activity mine = myActivities();
        waitFor("the ended activity", () -> shows(mine, "已结束(完成)"));
    }

    @Test
    public void aTreasureActivityNeedsATitleAndAPrizeThenIsCreated() throws Exception {
        Activity gift = createActivity(R.id.create_act_gift_layout);
        assertTrue(gift instanceof CreateGiftActivity);
        // Validation runs in order: missing title, then missing prize.
        click(gift, R.id.run_gift_create_activity);
        assertEquals("活动标题不能为空", lastToast());
        type(gift, R.id.run_gift_theme_title, "周末夺宝");
        click(gift, R.id.run_gift_create_activity);
        assertEquals("请选择获胜奖品", lastToast());
        click(gift, R.id.run_gift_image_lin);
        waitFor("the prizes", () -> shows(dialog(), "山花蜂蜜 500g"));
        // Ticks the first prize row in the picker dialog.
        row(dialog().findViewById(R.id.run_gift_recycle), 0).findViewById(R.id.item_tiqu_check_img).performClick();
        click(dialog(), R.id.run_gift_commit);
        type(gift, R.id.run_gift_theme_goods_number, "1");
        click(gift, R.id.run_gift_create_activity);
        waitFor("the creation", () -> "活动创建成功".equals(lastToast()));
        Activity mine = myActivities();
        waitFor("the treasure activity", () -> shows(mine, "周末夺宝"));
        // A new treasure activity shows its start button in the list.
        assertEquals(View.VISIBLE, row(mine.findViewById(R.id.recycler), 0).findViewById(R.id.item_publisher_start).getVisibility());
    }

    @Test
    public void myActivitiesListTheirStateAndATreasureGameIsStartedAndShowsItsPrizes() throws Exception {
        mainAs(AGENT);
        long now = System.currentTimeMillis();
        // Type 3 with a one-day window from now (86400000 ms = 24 h); the 3 matches the 0/3 joined
        // count checked at the end.
        HttpClient.getInstance().createActivity(3, 1, "周末夺宝", 0, 0, "1", now, now + 86400000L, "", "1", 3, 0, "1234");
        Activity mine = myActivities();
        waitFor("my activities", () -> shows(mine, "周末夺宝") && shows(mine, "报名中"));
        RecyclerView list = mine.findViewById(R.id.recycler);
        // Starting the game toasts success, and a reopened list shows it running.
        row(list, 0).findViewById(R.id.item_publisher_start).performClick();
        waitFor("the start", () -> "操作成功".equals(lastToast()));
        Activity again = myActivities();
        waitFor("the started game", () -> shows(again, "正在进行"));
        // Clicking the row's item area opens the treasure screen, which must show none of 3 places
        // taken.
        click(row(list, 0), R.id.item_gwc_relate);
        Activity treasure = follow(nextStarted());
        waitFor("the treasure activity's prizes", () -> "0/3".equals(text(treasure, R.id.duobao_join_tv)));
    }
}
