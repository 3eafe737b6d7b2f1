/*
 * Drives the shopper's cart and order screens through taps, then checks the toasts, the started
 * intents and the state the server reports afterwards. Most tests get their order from
 * unpaidOrder, which logs the shopper in and buys one of goods 103 through the API, and then open
 * CommitOrderActivity on it with confirmScreen. Dialogs are reached through dialog and confirm,
 * which idle the main looper first so that posted fragment transactions and click handlers have
 * run. Results are checked on screen and also by asking the server again, through orders,
 * queryShopCar, mineShows and walletShows.
 */
package com.lormelor.hszxproject.shopper;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.alipay.sdk.app.PayTask;
import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.detail.OrderDetailActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.detail.OrderPendDeliveryActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.success.OrderSuccessActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart and orders (S6 cart, S7 confirm and pay, S8 addresses, S9 my orders, S10 unpaid order, S11 paid order). */
public class CartOrderTest extends AppTest {

    /** The root view of a dialog fragment that the host shows under the tag. */
    static View dialog(FragmentActivity host, String tag) {
        // Idling first commits any pending fragment transaction, since findFragmentByTag sees a
        // fragment only once its transaction has run. The assertion fails when the fragment is
        // missing and also when its dialog was dismissed. The decor view is returned so that
        // click(view, id) can search the whole dialog window.
        ShadowLooper.idleMainLooper();
        DialogFragment fragment = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag + " shown", fragment != null && fragment.getDialog().isShowing());
        return fragment.getDialog().getWindow().getDecorView();
    }

    /** Taps 确定 on the confirm dialog the screen shows. */
    static void confirm() {
        // The resource id is spelled comfirm in the layout. This taps whichever dialog Robolectric
        // saw shown last, so it must be called right after the tap that opens the confirm dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.comfirm).performClick();
        // Runs what the confirm click posted, so that the caller can check the dialog and toasts
        // at once.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Asks the server for the current user's counts on each call, so tests read the count after
     * their own actions, for example getCancelOrder after a cancel.
     */
    static MsgNumberBean orders() {
        return HttpClient.getInstance().getUserInifoNumber().getData();
    }

    /** The shopper logged in, with goods 103 bought at once: the unpaid order as the server made it. */
    static ReponseCreateOrderBean unpaidOrder() {
        login(SHOPPER);
        // The order is created by the server in the unpaid state. Later assertions show its total
        // as ¥19.9.
        return HttpClient.getInstance().goodsBuy("103", "", "", 1).getData();
    }

    static CommitOrderActivity confirmScreen(ReponseCreateOrderBean order) {
        // The order travels as a serializable extra under the key that CommitOrderActivity reads.
        return start(CommitOrderActivity.class, new Intent().putExtra("reponseCreateOrderBean", order));
    }

    @Test
    public void cartChangesQuantityAndChecksOutTheSelection() throws Exception {
        login(SHOPPER);
        HttpClient.getInstance().addShopCar("101", "11", "", 1);
        View cart = MallTest.cartTab();
        RecyclerView list = cart.findViewById(R.id.recycler);

        // The row starts at quantity 1, so decreasing it is refused with a toast and no request
        // changes the cart.
        click(row(list, 0), R.id.item_gwc_delete);
        assertEquals("没有办法再减少了哦！", lastToast());
        click(row(list, 0), R.id.item_gwc_add);
        // The add tap updates the server asynchronously, so the test polls queryShopCar until the
        // first row's qty reaches 2.
        waitFor("the new quantity", () -> HttpClient.getInstance().queryShopCar().getData().get(0).qty == 2);

        // Checking out with nothing selected is refused before any order is built.
        click(cart, R.id.gwc_bottom_commit);
        assertEquals("还没有选中商品！", lastToast());
        click(row(list, 0), R.id.item_gwc_check);
        // The button counts quantity, not rows: one selected row with qty 2 gives 去结算(2).
        assertEquals("去结算(2)", ((android.widget.TextView) cart.findViewById(R.id.gwc_bottom_commit)).getText().toString());
        click(cart, R.id.gwc_bottom_commit);
        Intent order = nextStarted();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        // The total for the two units is 116.0, which works out to 58.0 per unit. The 0.01
        // tolerance absorbs float rounding.
        assertEquals(116.0f, ((ReponseCreateOrderBean) order.getSerializableExtra("reponseCreateOrderBean")).getTotalPrice(), 0.01f);
    }

    @Test
    public void aRowHolderBoundToAnotherItemKeepsTheFirstItemsSelection() {
        login(SHOPPER);
        HttpClient.getInstance().addShopCar("101", "11", "", 1);
        HttpClient.getInstance().addShopCar("103", "", "", 1);
        View cart = MallTest.cartTab(2);
        RecyclerView list = cart.findViewById(R.id.recycler);
        click(row(list, 0), R.id.item_gwc_check);
        // Scrolling hands the first row's holder on to the other item.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
        // After holder 0 is rebound to item 1, the label still counts only the first item. This
        // shows that the selection is kept per item and not on the recycled holder.
        assertEquals("去结算(1)", ((android.widget.TextView) cart.findViewById(R.id.gwc_bottom_commit)).getText().toString());
    }

    @Test
    public void cartDeletesTheSelectedRowsAfterConfirmation() {
        login(SHOPPER);
        HttpClient.getInstance().addShopCar("103", "", "", 1);
        View cart = MallTest.cartTab();
        RecyclerView list = cart.findViewById(R.id.recycler);

        // tv_right switches the cart to its editing state, which is where gwc_bottom_delete is
        // used.
        click(cart, R.id.tv_right);
        click(row(list, 0), R.id.item_gwc_check);
        click(cart, R.id.gwc_bottom_delete);
        // Deletion waits for the confirm dialog. The assertion that follows proves that the dialog
        // closes after the tap.
        confirm();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With its only row gone, the cart hides its bottom bar. This is polled because the delete
        // request answers asynchronously.
        waitFor("the empty cart", () -> cart.findViewById(R.id.gwc_bottom_bar).getVisibility() == View.GONE);
    }

    @Test
    public void redPacketBalancePaysTheOrder() throws Exception {
        ReponseCreateOrderBean order = unpaidOrder();
        CommitOrderActivity commit = confirmScreen(order);
        assertEquals("¥19.9", text(commit, R.id.gwc_bottom_all_price));
        click(commit, R.id.order_pay_commit_tv);
        click(dialog(commit, "OrderPayDialogFragment"), R.id.order_pay_red_layout);
        View red = dialog(commit, "RedPacketPayDialog");
        // The balance arrives from the server after the dialog opens, so the text is polled until
        // it reads 200.0.
        waitFor("the balance", () -> "200.0".equals(((android.widget.TextView) red.findViewById(R.id.tv_red_all_price)).getText().toString()));
        click(red, R.id.dialog_red_packet_commit);

        Intent success = nextStarted();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        // type 2 marks a red-packet payment on the success screen. The Alipay path below expects
        // 1.
        assertEquals(2, success.getIntExtra("type", -1));
        mineShows(R.id.tv_daifahuo_count, "1");
        // Worked number: a balance of 200.0 minus the order's 19.9 leaves 180.1. The paid order
        // also moves to the awaiting-delivery count above.
        walletShows("180.1");
    }

    @Test
    public void redPacketAmountIsChecked() {
        CommitOrderActivity commit = confirmScreen(unpaidOrder());
        click(commit, R.id.order_pay_commit_tv);
        click(dialog(commit, "OrderPayDialogFragment"), R.id.order_pay_red_layout);
        View red = dialog(commit, "RedPacketPayDialog");
        // Any numeric text means the balance has loaded. The exact amount is not needed here.
        waitFor("the balance", () -> ((android.widget.TextView) red.findViewById(R.id.tv_red_all_price)).getText().toString().matches("[0-9.]+"));
        String[][] cases = {{"", "金额不能为空"}, {"300", "红包余额不足"}, {"50", "红包金额不能大于消费金额"}, {"abc", "数据错误"}};
        // Each case types an amount and commits, then expects one refusal: an empty field, 300
        // above the 200.0 balance, 50 above the 19.9 order, and text that does not parse as a
        // number.
        for (String[] c : cases) {
            ((android.widget.EditText) red.findViewById(R.id.et_peak_amount)).setText(c[0]);
            click(red, R.id.dialog_red_packet_commit);
            assertEquals(c[1], lastToast());
        }
        // After every refusal the order is still counted as unpaid, so no refused amount reached
        // the server.
        mineShows(R.id.tv_daifukuan_count, "1");
    }

    @Test
    public void alipayCancelledOpensTheOrderAndPaidShowsSuccess() throws Exception {
        ReponseCreateOrderBean order = unpaidOrder();
        CommitOrderActivity commit = confirmScreen(order);
        click(commit, R.id.order_pay_commit_tv);
        click(dialog(commit, "OrderPayDialogFragment"), R.id.order_pay_ali_layout);
        // With no payment result set, Alipay does not succeed and the screen opens the unpaid
        // order's detail for the same id.
        Intent detail = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(order.getId(), detail.getStringExtra("id"));

        // The Alipay test result set here is then returned by PayTask for the second payment
        // attempt on the same order.
        PayTask.setTestResult(Collections.singletonMap("resultStatus", "9000"));
        CommitOrderActivity again = confirmScreen(order);
        click(again, R.id.order_pay_commit_tv);
        click(dialog(again, "OrderPayDialogFragment"), R.id.order_pay_ali_layout);
        Intent success = nextStarted();
        assertEquals(OrderSuccessActivity.class.getName(), success.getComponent().getClassName());
        // type 1 marks the Alipay payment, unlike the red-packet path's 2.
        assertEquals(1, success.getIntExtra("type", -1));
    }

    @Test
    public void pickedAddressIsShownOnTheOrder() throws Exception {
        CommitOrderActivity commit = confirmScreen(unpaidOrder());
        assertEquals("小林", text(commit, R.id.order_top_name_tv));
        click(commit, R.id.order_top_addres_layout);
        // The address entry is started for a result, so the test takes the request intent to
        // replay its answer later. Extra type 1 is what the pick mode is asserted by.
        Intent pick = shadowOf(commit).getNextStartedActivityForResult().intent;
        assertEquals(1, pick.getIntExtra("type", 0));
        Activity addresses = follow(pick);
        WebView web = addresses.findViewById(R.id.webView);
        // The web page's selectAddress call is simulated through the bridge. The screen then sets
        // its result and finishes.
        MallTest.bridge(web).selectAddress("天目山路1号", "小周", "1", "13900000000", "浙江省杭州市");
        ShadowLooper.idleMainLooper();
        assertTrue(addresses.isFinishing());

        // Robolectric does not deliver results between activities by itself, so the address
        // screen's result intent is handed to the order screen by hand.
        shadowOf(commit).receiveResult(pick, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        assertEquals("小周", text(commit, R.id.order_top_name_tv));
        // The displayed address is the region text followed by the street text, with nothing in
        // between.
        assertEquals("浙江省杭州市天目山路1号", text(commit, R.id.order_top_address_tv));
    }

    @Test
    public void myOrdersPageOpensTheDetailByStatus() throws Exception {
        login(SHOPPER);
        Activity main = MallTest.shopperMain();
        click(main, R.id.main_tab_3);
        // Page 3 is the fragment behind main_tab_3. The all-orders entry opens a web screen and
        // does not open a native list.
        click(MallTest.page(main, 3).getView(), R.id.tv_allOrder);
        Intent open = nextStarted();
        assertEquals(AddressManagerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://agent.mall.example/order?tagIndex=0", open.getStringExtra("url"));
        Activity page = follow(open);
        WebView web = page.findViewById(R.id.webView);

        // The second argument picks the screen: 1 opens OrderDetailActivity with the given id,
        // while 2 opens OrderPendDeliveryActivity.
        MallTest.bridge(web).goOrderDetail("7", 1, 1);
        Intent unpaid = nextStarted();
        assertEquals(OrderDetailActivity.class.getName(), unpaid.getComponent().getClassName());
        assertEquals("7", unpaid.getStringExtra("id"));
        MallTest.bridge(web).goOrderDetail("8", 2, 1);
        assertEquals(OrderPendDeliveryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void unpaidOrderCanBeCancelled() {
        ReponseCreateOrderBean order = unpaidOrder();
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("id", order.getId()));
        // Polling on the price ensures that the order has loaded before the cancel tap, which
        // needs the loaded order.
        waitFor("the order", () -> "¥19.9".equals(text(detail, R.id.order_detail_top_price)));
        click(detail, R.id.order_pay_cancel_tv);
        waitFor("the cancel", () -> "订单取消成功".equals(lastToast()));
        // The server's cancelled-order count for the user rises to 1.
        assertEquals(1, orders().getCancelOrder());
    }

    @Test
    public void paidOrderShowsItsStateAndCanBeCancelledOrCalled() throws Exception {
        ReponseCreateOrderBean order = unpaidOrder();
        com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean pay = new com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean();
        pay.setPayType(0);
        pay.setRedEnvelope("19.9");
        pay.setActualPaid("0");
        // Pays the whole 19.9 from red packets with 0 actually paid, through the API rather than
        // the screens, so the order starts in the awaiting-delivery state.
        HttpClient.getInstance().createRedpacketOrder(0, "127.0.0.1", order.getId(), "1", pay);

        OrderPendDeliveryActivity detail = start(OrderPendDeliveryActivity.class, new Intent().putExtra("id", order.getId()));
        RecyclerView list = detail.findViewById(R.id.recycler);
        // The adapter is set only once the order detail has loaded.
        waitFor("the order", () -> list.getAdapter() != null);
        View item = row(list, 0);
        assertEquals("待发货", ((android.widget.TextView) item.findViewById(R.id.item_pend_state_tv)).getText().toString());

        // The first right-hand button asks for confirmation before it starts the dial intent.
        click(item, R.id.item_right_one_btn);
        confirm();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-555-0100", dial.getDataString());

        // The second button cancels the paid order, again behind a confirm dialog.
        click(item, R.id.item_right_two_btn);
        confirm();
        waitFor("the cancel", () -> "订单取消成功".equals(lastToast()));
        assertEquals(1, orders().getCancelOrder());
        // Cancelling returns the 19.9 paid from red packets, so the balance is back to 200.0.
        walletShows("200.0");
    }
}
