/*
 * Tests wishes, where a shopper starts an order that several people each pay copies of, and then
 * the lists of wishes started and wishes supported. Wishes are created through the API by wishOf.
 * Screens are then opened directly with start, and support is paid through the red-packet dialogs
 * with payWithRedPackets or redPacketsFilledIn. The dialog and row helpers poll with waitFor
 * instead of idling once, because both dialogs and lists appear only after asynchronous loads.
 * Prices are checked as the per-copy share of the goods price, and the wallet balance afterwards.
 */
package com.lormelor.hszxproject.shopper2;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.success.OrderSuccessActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.OpenWishActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.share.WishShareDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.honey.MyHoneyActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.WishListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wishes (S13 start, S14 support a friend's, S15 my wishes, S16 my honey list) and their checks. */
public class WishTest extends AppTest {

    /**
     * A second member account, whose wishes the shopper supports. Logging in replaces the current
     * session.
     */
    static final String[] FRIEND = {"13800000005", "member123"};

    /** Logs the account in and has it start a wish of the towel (19.90) for the given copies; returns its id. */
    static String wishOf(String[] account, int copies) {
        login(account);
        // The wish is created by the API under the account logged in just before. The returned id
        // is what WishDetailActivity takes as wishId.
        return HttpClient.getInstance().orderExpress("103", 1, copies, "生日快乐", "", "").data.getId();
    }

    static View dialog(FragmentActivity activity, String tag) {
        // Waits until the fragment exists and its dialog has been created. It does not check that
        // the dialog is showing.
        waitFor("dialog " + tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog() != null);
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().getWindow().getDecorView();
    }

    /** In the pay dialog that the screen opened, pays the amount from the red-packet balance. */
    static void payWithRedPackets(FragmentActivity activity, String amount) {
        // The dialog must already be opened by the calling screen's pay tap. The amount is what
        // gets submitted.
        click(redPacketsFilledIn(activity, amount), R.id.dialog_red_packet_commit);
    }

    /** The red-packet pay dialog, chosen in the pay dialog, once it shows the balance, with the amount typed in. */
    static View redPacketsFilledIn(FragmentActivity activity, String amount) {
        click(dialog(activity, "OrderPayDialogFragment"), R.id.order_pay_red_layout);
        View red = dialog(activity, "RedPacketPayDialog");
        // The amount field is filled only after the balance has loaded, so the typed amount is
        // checked against the loaded balance.
        waitFor("the balance", () -> ((TextView) red.findViewById(R.id.tv_red_all_price)).getText().toString().matches("[0-9.]+"));
        ((TextView) red.findViewById(R.id.et_peak_amount)).setText(amount);
        return red;
    }

    static View row(Activity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.recycler);
        // The wait ends only once the position has a bound view holder. A lower count or a holder
        // not yet laid out keeps the poll going.
        waitFor("row " + index, () -> list.getAdapter() != null && list.getAdapter().getItemCount() > index && list.findViewHolderForAdapterPosition(index) != null);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    @Test
    public void aShopperStartsAWishForFivePeopleFromTheGoodsPage() throws Exception {
        login(SHOPPER);
        GoodsActivity goods = start(GoodsActivity.class, new Intent().putExtra("id", "103"));
        // The wish button is tapped again on every poll, because taps before the goods have loaded
        // do not open the spec dialog.
        waitFor("the goods", () -> { click(goods, R.id.tv_fqyw); return goods.getSupportFragmentManager().findFragmentByTag("SpcGoodsDialog") != null; });
        click(dialog(goods, "SpcGoodsDialog"), R.id.tv_wish_tv);
        Activity open = follow(nextStarted());
        // The screen loads the account's default address on its own, so the test waits for it
        // before committing.
        waitFor("the default address", () -> text(open, R.id.order_top_name_tv).equals("小林"));
        ((Spinner) open.findViewById(R.id.open_wish_spinner)).setSelection(1);
        type(open, R.id.goods_person_message_tv, "一起送给妈妈");
        click(open, R.id.goods_commit);
        Intent share = nextStarted();
        assertEquals(WishShareDetailActivity.class.getName(), share.getComponent().getClassName());
        Activity shared = follow(share);
        waitFor("the message", () -> text(shared, R.id.share_message_tv).equals("一起送给妈妈"));
        // The second spinner entry shows up as /5 on the first row of the wish list.
        assertEquals("/5", ((TextView) row(start(WishListActivity.class), 0).findViewById(R.id.item_all_num_tv)).getText().toString());
    }

    @Test
    public void aFriendPaysTwoCopiesOfAWishWithRedPackets() throws Exception {
        String id = wishOf(FRIEND, 5);
        login(SHOPPER);
        WishDetailActivity detail = start(WishDetailActivity.class, new Intent().putExtra("wishId", id));
        // Worked number: 19.9 split over 5 copies is 3.98 per copy, and the detail starts at one
        // copy.
        waitFor("the price of a copy", () -> text(detail, R.id.pay_money_number_tv).equals("3.98"));
        click(detail, R.id.item_gwc_add);
        // Two copies cost 2 × 3.98 = 7.96.
        assertEquals("7.96", text(detail, R.id.pay_money_number_tv));
        click(detail, R.id.wish_detail_pay_tv);
        payWithRedPackets(detail, "7.96");
        Intent success = nextStarted();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The supported wish now counts the 2 copies paid out of 5.
        assertEquals("2/5", ((TextView) row(start(MyHoneyActivity.class), 0).findViewById(R.id.item_pay_num_tv)).getText().toString());
        // The red-packet balance of 200.0 minus the 7.96 paid leaves 192.04.
        walletShows("192.04");
    }

    @Test
    public void theCopiesOfASupportStayBetweenOneAndTheWishsCopies() {
        String id = wishOf(FRIEND, 2);
        login(SHOPPER);
        WishDetailActivity detail = start(WishDetailActivity.class, new Intent().putExtra("wishId", id));
        // With 2 copies, one copy costs 19.9 / 2 = 9.95.
        waitFor("the wish", () -> text(detail, R.id.pay_money_number_tv).equals("9.95"));
        click(detail, R.id.item_gwc_delete);
        assertEquals("份数不能小于1", lastToast());
        click(detail, R.id.item_gwc_add);
        click(detail, R.id.item_gwc_add);
        assertEquals("份数不能超过最大值", lastToast());
        // The copy count stays between 1 and the wish's 2 copies: one increase to 2 succeeds, and
        // the next is refused.
        assertEquals("2", text(detail, R.id.goods_person_number_tv));
    }

    @Test
    public void myWishListPaysTheBalanceOfAWishThenCompletesIt() throws Exception {
        wishOf(SHOPPER, 5);
        Activity list = start(WishListActivity.class);
        View row = row(list, 0);
        assertEquals("0", ((TextView) row.findViewById(R.id.item_pay_num_tv)).getText().toString());
        assertEquals("/5", ((TextView) row.findViewById(R.id.item_all_num_tv)).getText().toString());
        row.findViewById(R.id.item_right_one_btn).performClick();
        Intent next = nextStarted();
        assertEquals(1, next.getIntExtra("type", 0));
        FragmentActivity detail = (FragmentActivity) follow(next);
        // For the shopper's own wish with nothing paid yet, the balance due is the whole 19.9.
        waitFor("the balance due", () -> text(detail, R.id.pay_money_number_tv).equals("19.9"));
        click(detail, R.id.wish_detail_pay_tv);
        View red = redPacketsFilledIn(detail, "19.9");
        // The session has run out by the time the balance is paid, so the payment is made again after a new login.
        UserManager.getInstance().setToken("expired");
        click(red, R.id.dialog_red_packet_commit);
        assertEquals(OrderSuccessActivity.class.getName(), nextStarted().getComponent().getClassName());

        View paid = row(start(WishListActivity.class), 0);
        // After the balance is paid, all 5 copies count as paid and the row offers 开始发货.
        assertEquals("5", ((TextView) paid.findViewById(R.id.item_pay_num_tv)).getText().toString());
        TextView ship = paid.findViewById(R.id.item_right_one_btn);
        assertEquals("开始发货", ship.getText().toString());
        ship.performClick();
        Activity confirm = follow(nextStarted());
        waitFor("the wish", () -> text(confirm, R.id.item_pay_num_tv).equals("5"));
        click(confirm, R.id.wish_detail_pay_tv);
        // Confirming on the screen opened by 开始发货 completes the wish, and the list row then shows
        // its finished state.
        waitFor("the confirmation", () -> "订单确认成功".equals(lastToast()));
        View done = row(start(WishListActivity.class), 0);
        assertEquals("订单已完成", ((TextView) done.findViewById(R.id.item_right_end_tv)).getText().toString());
    }

    @Test
    public void myHoneyListShowsTheWishesISupported() {
        String id = wishOf(FRIEND, 5);
        login(SHOPPER);
        RequestPayInfoBean pay = new RequestPayInfoBean();
        pay.setPayType(0);
        pay.setRedEnvelope("3.98");
        pay.setActualPaid("0");
        // Pays one copy at 3.98 with red packets through the API. A code of 0 is required before
        // the screen is checked.
        assertEquals(0, HttpClient.getInstance().createRedpacketOrder(1, "127.0.0.1", id, "", pay).getCode());
        Activity honey = start(MyHoneyActivity.class);
        View row = row(honey, 0);
        assertEquals("赵顾客", ((TextView) row.findViewById(R.id.item_user_name_tv)).getText().toString());
        // The honey list shows the wish's owner and 1 of its 5 copies paid.
        assertEquals("1/5", ((TextView) row.findViewById(R.id.item_pay_num_tv)).getText().toString());
    }

    @Test
    public void aWishCannotGoBelowOnePersonAndIsDroppedWhenNoAddressIsChosen() {
        // This account is used because OpenWishActivity starts the address screen as soon as it
        // opens.
        login(new String[]{"13800000006", "member123"});
        // The screen takes the goods detail from the API as the goodsInfo extra, with a number of
        // people starting at 1.
        Intent intent = new Intent().putExtra("goodsInfo", HttpClient.getInstance().loadGoodsDetail("103").data).putExtra("number", 1);
        Activity open = start(OpenWishActivity.class, intent);
        Intent address = nextStarted();
        assertEquals(AddressManagerActivity.class.getName(), address.getComponent().getClassName());
        click(open, R.id.item_gwc_delete);
        // The count starts at 1, so decreasing it is refused.
        assertEquals("人数不能小于一个", lastToast());
        shadowOf(open).receiveResult(address, Activity.RESULT_CANCELED, null);
        assertEquals("没有配置地址", lastToast());
        // Cancelling the address pick leaves the wish without an address, so the screen reports it
        // and finishes.
        assertTrue(open.isFinishing());
    }
}
