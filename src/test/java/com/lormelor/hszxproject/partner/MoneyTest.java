/*
 * Drives the partner money screens as the AGENT account, opening them from the Mine tab (page 3)
 * and checking the started activity, toasts and displayed text. withdrawScreen stores that tab's
 * view in mine, so a test can pull it to refresh after withdrawing and see the balance fall from
 * 860.50 to 760.5. Bank-card tests fill the add-card dialog and look for the number in the list.
 * One test replaces RxJava's IO scheduler so that requests are held until the activity is
 * recreated, and collects any error that reaches RxJavaPlugins' handler.
 */
package com.lormelor.hszxproject.partner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.main.partnter.card.MyCardActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.TiQuActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu.TiQuJiLuActivity;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.result.CreateSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Withdrawals (P6) and the Mine tab's balance after one (P17), their history (P7) and bank cards (P8), with the checks they rest on. */
public class MoneyTest extends PartnerTest {

    /** The Mine tab that the withdrawal screen was opened from. */
    private static View mine;

    /** The withdrawal screen as the Mine tab opens it, its types loaded. */
    private static TiQuActivity withdrawScreen() throws Exception {
        Activity main = mainAs(AGENT);
        mine = page(main, 3).getView();
        click(mine, R.id.wode_zh_tx);
        TiQuActivity tiQu = (TiQuActivity) follow(nextStarted());
        // The mall account label appearing marks that the types have loaded from the server.
        waitFor("the withdrawal types", () -> shows(tiQu, "商城账户"));
        return tiQu;
    }

    /** Chooses the type in the row and goes on to its own screen. */
    private static Activity choose(TiQuActivity tiQu, int position) throws Exception {
        // Row 1 is the mall account, as the tiquStr extra checked later shows, and row 0 is the
        // bank card.
        row(tiQu.findViewById(R.id.recyclerview), position).findViewById(R.id.item_tiqu_check_img).performClick();
        click(tiQu, R.id.tiqu_commit);
        return follow(nextStarted());
    }

    @Test
    public void withdrawingToTheMallAccountTakesTheMoneyFromTheBalanceThatAPullOnMineShows() throws Exception {
        Activity shop = choose(withdrawScreen(), 1);
        // The mall screen starts from a balance of 860.50.
        assertTrue(shows(shop, "860.50"));
        type(shop, R.id.tiqu_shop_user_money, "100");
        click(shop, R.id.tiqu_person_commit);
        Intent done = nextStarted();
        assertEquals(CreateSuccessActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("商城账户", done.getStringExtra("tiquStr"));
        pull(mine.findViewById(R.id.swipe_refresh_layout));
        // 860.50 minus the 100 withdrawn gives 760.5, shown without the trailing zero.
        waitFor("the new balance on the Mine tab", () -> shows(mine, "760.5"));
    }

    @Test
    public void withdrawalAmountsOfZeroOrAboveTheBalanceAreRefused() throws Exception {
        Activity shop = choose(withdrawScreen(), 1);
        // Zero is refused on the screen at once, while 5000, above the balance, is refused by the
        // server, so only that case waits.
        type(shop, R.id.tiqu_shop_user_money, "0");
        click(shop, R.id.tiqu_person_commit);
        assertEquals("金额输入异常", lastToast());
        type(shop, R.id.tiqu_shop_user_money, "5000");
        click(shop, R.id.tiqu_person_commit);
        waitFor("the server's refusal", () -> "可提现金额不足".equals(lastToast()));
        // Reopening the screen shows the balance unchanged after both refusals.
        assertTrue(shows(choose(withdrawScreen(), 1), "860.50"));
    }

    @Test
    public void withdrawingToABankCardWithoutACardAsksForOne() throws Exception {
        // The agent has no card, so choosing row 0 toasts and redirects to MyCardActivity instead
        // of opening the card withdrawal.
        choose(withdrawScreen(), 0);
        Intent next = nextStarted();
        assertEquals("请先添加银行卡", lastToast());
        assertEquals(MyCardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theHistoryListsTheAgentsWithdrawals() throws Exception {
        TiQuActivity tiQu = withdrawScreen();
        // A withdrawal is made directly through HttpClient; the 88 passed here is what the history
        // shows as "+88.0".
        assertEquals(0, HttpClient.getInstance().createWithDraw(4, 88, 0, "").getCode());
        click(tiQu, R.id.tv_right);
        Intent next = nextStarted();
        assertEquals(TiQuJiLuActivity.class.getName(), next.getComponent().getClassName());
        Activity history = follow(next);
        waitFor("the withdrawal", () -> shows(history, "+88.0") && shows(history, "个人账户提取到商城账户"));
    }

    /** The add-card form of my bank cards, filled in. */
    private static View cardForm(Activity cards) {
        click(cards, R.id.tv_right);
        // The add-card form lives in a dialog, so its fields are reached through the latest
        // dialog's decor view.
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.EditText) form.findViewById(R.id.add_card_name)).setText("陈合伙");
        ((android.widget.EditText) form.findViewById(R.id.add_card_no)).setText("6222020202020202");
        ((android.widget.EditText) form.findViewById(R.id.add_card_phone)).setText("13800000002");
        ((android.widget.EditText) form.findViewById(R.id.add_card_code)).setText("工商银行");
        return form;
    }

    private static Activity myCards() throws Exception {
        Activity main = mainAs(AGENT);
        click(page(main, 3).getView(), R.id.wode_ll_yhk);
        return follow(nextStarted());
    }

    @Test
    public void anAddedBankCardIsListedAndCanBeDeleted() throws Exception {
        Activity cards = myCards();
        click(cardForm(cards), R.id.add_card_commit);
        waitFor("the new card", () -> "添加成功".equals(lastToast()) && shows(cards, "6222020202020202"));
        // Touching the first row raises the confirm dialog whose comfirm button is clicked next.
        touchRow(cards.findViewById(R.id.recycler), 0, true);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.comfirm);
        waitFor("the deletion", () -> "删除成功".equals(lastToast()) && !shows(cards, "6222020202020202"));
    }

    @Test
    public void aCardSentJustBeforeTheScreenTurnsDoesNotCrashTheApp() throws Exception {
        Activity cards = myCards();
        View form = cardForm(cards);
        // The latch holds every IO request until the recreate has happened.
        CountDownLatch turned = new CountDownLatch(1);
        List<Thread> requests = new CopyOnWriteArrayList<>();
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // Errors that RxJava would otherwise throw are collected in crashes, so the test can list
        // them.
        RxJavaPlugins.setErrorHandler(crashes::add);
        // Requests are answered only once the screen has turned, as on a slow network.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            // Each IO task gets its own thread that waits on the latch; if interrupted, the task
            // is dropped.
            Thread request = new Thread(() -> {
                try {
                    turned.await();
                } catch (InterruptedException e) {
                    return;
                }
                task.run();
            });
            // Threads are recorded so they can be joined before the main looper is drained.
            requests.add(request);
            request.start();
        }));
        try {
            // The order matters: the request is queued first, the activity is then recreated, and
            // only afterwards is the answer released against the old screen.
            click(form, R.id.add_card_commit);
            cards.recreate();
            turned.countDown();
            // Joining guarantees that every answer has been handed to the main thread before
            // idleMainLooper runs its callbacks.
            for (Thread request : requests) {
                request.join();
            }
            ShadowLooper.idleMainLooper();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // Comparing with "[]" puts any collected errors into the failure message.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aBankCardNeedsAllItsFieldsAndAValidPhone() throws Exception {
        Activity cards = myCards();
        click(cards, R.id.tv_right);
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // An empty form reports the account name first.
        click(form, R.id.add_card_commit);
        assertEquals("开户姓名不能为空", lastToast());
        ((android.widget.EditText) form.findViewById(R.id.add_card_name)).setText("陈合伙");
        ((android.widget.EditText) form.findViewById(R.id.add_card_no)).setText("6222020202020202");
        ((android.widget.EditText) form.findViewById(R.id.add_card_phone)).setText("1380000");
        click(form, R.id.add_card_commit);
        assertEquals("手机号码输入有误", lastToast());
        ((android.widget.EditText) form.findViewById(R.id.add_card_phone)).setText("13800000002");
        click(form, R.id.add_card_commit);
        assertEquals("开户银行不能为空", lastToast());
        // After the pending work settles, no card with that number has been listed.
        settle();
        assertFalse(shows(cards, "6222020202020202"));
    }
}
