/*
 * Exercises the shopper's points screen and red-packet wallet against the server, including the
 * two outside payment channels. A points gift goes through the NIM contact selector, which
 * selectContacts answers, and then an amount dialog. WeChat payments are answered by
 * weChatAnswers, which hands a PayResp to the app's WXPayEntryActivity, and Alipay is answered
 * through PayTask's test result. Balances are read from the screens, so each check waits for the
 * server's answer to be shown.
 */
package com.lormelor.hszxproject.shopper2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.ui.main.wode.integral.IntrgralActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points (S17), the red-packet wallet (S18) and sending (S19) red packets, and their checks; opening one (S20) is in ImTest. */
public class WalletTest extends AppTest {

    /** WeChat's answer to the app's pay request, handed over as WeChat does: it starts the app's callback screen. */
    static void weChatAnswers(int errCode) throws Exception {
        // The code decides the outcome: the recharge test first sends -2, WeChat's code for a
        // cancelled payment, and then 0 for a paid one.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        // The response is written into the bundle next to the token entry, and the target package
        // and class point at the app's own callback screen.
        resp.toBundle(answer);
        answer.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + ".wxapi.WXPayEntryActivity";
        args.bundle = answer;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // Sending only records that the callback screen was started, and following the started
        // intent creates it so it can handle the answer.
        follow(nextStarted());
    }

    /** Answers the NIM contact selector that the screen started with the given accounts and names. */
    static void selectContacts(Activity screen, String[] accounts, String[] names) {
        // Takes the selector intent the screen just started, because receiveResult ties the result
        // to that intent to reach the screen's onActivityResult.
        Intent selector = nextStarted();
        Intent result = new Intent().putStringArrayListExtra("RESULT_DATA", new ArrayList<>(Arrays.asList(accounts)))
                .putStringArrayListExtra("select_names", new ArrayList<>(Arrays.asList(names)));
        shadowOf(screen).receiveResult(selector, Activity.RESULT_OK, result);
        // Idles the main looper so any work the result handler posted has run before the caller
        // looks for the dialog.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Worked numbers: the shopper starts with 120 points and gives 20, so the screen then shows
     * 100.
     */
    @Test
    public void aShopperGivesTwentyPointsToAFriend() {
        login(SHOPPER);
        IntrgralActivity points = start(IntrgralActivity.class);
        waitFor("the points", () -> text(points, R.id.tv_can_pay_content).equals("120"));
        click(points, R.id.tv_send_jf);
        selectContacts(points, new String[]{"hs_0_5"}, new String[]{"赵顾客"});
        android.view.View dialog = WishTest.dialog(points, "SendIntegralNumberDialog");
        ((TextView) dialog.findViewById(R.id.send_integral_amount)).setText("20");
        click(dialog, R.id.send_integral_commit);
        waitFor("the gift", () -> "积分赠送成功".equals(lastToast()));
        waitFor("the new balance", () -> text(points, R.id.tv_can_pay_content).equals("100"));
    }

    @Test
    public void pointsAreGivenToExactlyOneFriendAndNoMoreThanTheBalance() {
        login(SHOPPER);
        IntrgralActivity points = start(IntrgralActivity.class);
        waitFor("the points", () -> text(points, R.id.tv_can_pay_content).equals("120"));
        click(points, R.id.tv_send_jf);
        // Two selected friends are refused with a toast; a gift needs exactly one.
        selectContacts(points, new String[]{"hs_0_5", "hs_0_6"}, new String[]{"赵顾客", "钱顾客"});
        assertEquals("没有选择正确的好友", lastToast());
        click(points, R.id.tv_send_jf);
        selectContacts(points, new String[]{"hs_0_5"}, new String[]{"赵顾客"});
        android.view.View dialog = WishTest.dialog(points, "SendIntegralNumberDialog");
        // With no amount typed the commit is refused, and 121 is refused next because it is one
        // more than the 120 held.
        click(dialog, R.id.send_integral_commit);
        assertEquals("积分输入有误,请重新输入!!", lastToast());
        ((TextView) dialog.findViewById(R.id.send_integral_amount)).setText("121");
        click(dialog, R.id.send_integral_commit);
        assertEquals("积分不足,请重新输入!!", lastToast());
        // A fresh screen that still reads 120 shows that the refused attempts changed nothing on
        // the server.
        IntrgralActivity again = start(IntrgralActivity.class);
        waitFor("the same points", () -> text(again, R.id.tv_can_pay_content).equals("120"));
    }

    @Test
    public void withNoPointsNothingCanBeGiven() {
        // A member account whose balance shows 0; tapping the send button is refused at once with
        // a toast.
        login(new String[]{"13800000006", "member123"});
        IntrgralActivity points = start(IntrgralActivity.class);
        waitFor("the points", () -> text(points, R.id.tv_can_pay_content).equals("0"));
        click(points, R.id.tv_send_jf);
        assertEquals("积分不足!!", lastToast());
    }

    @Test
    public void theWalletShowsTheBalanceAndItsStatements() throws Exception {
        login(SHOPPER);
        // Sharing 10 through the API brings the balance to 190.0, which implies a start of 200,
        // and the first statement row shows -10.00.
        HttpClient.getInstance().redPacketShare("1", 10f, "新年快乐");
        Activity wallet = start(RedPacketActivity.class);
        waitFor("the balance", () -> text(wallet, R.id.tv_amount_number).equals("190.0"));
        click(wallet, R.id.tv_red_szmx);
        Activity statements = follow(nextStarted());
        android.view.View row = WishTest.row(statements, 0);
        assertEquals("-10.00", ((TextView) row.findViewById(R.id.item_publisher_address)).getText().toString());
    }

    /** The shopper's recharge screen, from the wallet's 充值. */
    static Activity rechargeScreen() throws Exception {
        login(SHOPPER);
        Activity wallet = start(RedPacketActivity.class);
        click(wallet, R.id.tv_red_cz);
        return follow(nextStarted());
    }

    @Test
    public void aRechargeEndsWithWeChatsAnswer() throws Exception {
        Activity recharge = rechargeScreen();
        click(recharge, R.id.red_cz_commit_tv);
        assertEquals("充值金额输入有误", lastToast());
        type(recharge, R.id.red_cz_money_et, "50");
        click(recharge, R.id.red_cz_commit_tv);
        // The pre-pay recorded for the shopper's phone number shows the app asked the server
        // before WeChat answers.
        waitFor("the pre-pay", () -> server.lastPrePay(SHOPPER[0]) != null);
        // A cancel shows the failure toast; the screen is asserted finishing, with UserManager's
        // refresh flag set, only after the later paid answer.
        weChatAnswers(-2);
        waitFor("the cancelled answer", () -> ShadowToast.showedToast("充值失败"));
        weChatAnswers(0);
        waitFor("the paid answer", () -> ShadowToast.showedToast("充值成功"));
        assertTrue(recharge.isFinishing());
        assertTrue(UserManager.isRefreshRedpacket);
    }

    @Test
    public void aRechargeByAlipayReachesTheWallet() throws Exception {
        Activity recharge = rechargeScreen();
        type(recharge, R.id.red_cz_money_et, "50");
        click(recharge, R.id.red_cz_ali_rb);
        // 9000 is Alipay's status for a successful payment; it is set before the commit so the pay
        // task returns it.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        click(recharge, R.id.red_cz_commit_tv);
        waitFor("the paid answer", () -> ShadowToast.showedToast("充值成功"));
        // The wallet shows 250.0 only after the server is told the channel paid this pre-pay: 200
        // + 50.
        server.channelPaid(server.lastPrePay(SHOPPER[0]));
        walletShows("250.0");
    }

    @Test
    public void sharingARedPacketToWeChatTakesItFromTheBalance() throws Exception {
        login(SHOPPER);
        Activity wallet = start(RedPacketActivity.class);
        click(wallet, R.id.tv_red_fx);
        Activity share = follow(nextStarted());
        // Each click checks the next field in turn: first the count, then the amount, and an
        // amount of 0 is refused as well.
        click(share, R.id.btn_putin);
        assertEquals("红包个数输入错误", lastToast());
        type(share, R.id.et_peak_num, "2");
        click(share, R.id.btn_putin);
        assertEquals("红包金额输入错误", lastToast());
        type(share, R.id.et_peak_amount, "0");
        // Clears the earlier amount toast so the next assertion sees a new toast with the same
        // text, not the old one.
        ShadowToast.reset();
        click(share, R.id.btn_putin);
        assertEquals("红包金额输入错误", lastToast());
        type(share, R.id.et_peak_amount, "10");
        click(share, R.id.btn_putin);
        // The share target is picked in a popup window, and the share then asks for confirmation
        // in a dialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView(), R.id.pop_share_wechat);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否分享当前红包?", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        click(confirm.getWindow().getDecorView(), R.id.comfirm);
        // The refresh flag is set once the share succeeds, and the wallet then shows 200 - 10 =
        // 190.0.
        waitFor("the shared packet", () -> UserManager.isRefreshRedpacket);
        walletShows("190.0");
    }
}
