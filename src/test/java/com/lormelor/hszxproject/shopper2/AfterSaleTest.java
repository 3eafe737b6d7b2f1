/*
 * Drives a shopper's order from purchase to shipment, then checks the two actions on its detail
 * row. shippedOrder sets up the order through HttpClient and the server field and keeps it in the
 * order field. It then walks the Mine tab, the order web page and that page's JavaScript bridge to
 * the order detail screen, where each test starts. The after-sale test later reads the stored
 * order number again to fetch the saved application from the server.
 */
package com.lormelor.hszxproject.shopper2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail.AfterSaleDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.integral.IntrgralActivity;
import com.lormelor.hszxproject.ui.widget.webview.JavascriptInterface;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A shipped order: confirming receipt (S11), applying for after-sale and its status page (S12). */
public class AfterSaleTest extends AppTest {

    /**
     * Set by shippedOrder and read after the screens are gone, when the after-sale test needs the
     * order number to look up the application.
     */
    ReponseCreateOrderBean order;

    /**
     * The shopper buys the towel and pays it with red packets, the shop ships it, and the shopper
     * opens it from the orders to receive of the Mine tab; returns the order screen.
     */
    Activity shippedOrder() throws Exception {
        login(SHOPPER);
        HttpClient http = HttpClient.getInstance();
        order = http.goodsBuy("103", "", "", 1).data;
        RequestPayInfoBean pay = new RequestPayInfoBean();
        pay.setPayType(0);
        pay.setRedEnvelope("19.9");
        pay.setActualPaid("0");
        // The whole 19.9 price goes on red packets and 0 is paid by a channel, so no payment
        // screen takes part; a code of 0 is the success answer this call is checked against.
        assertEquals(0, http.createRedpacketOrder(0, "127.0.0.1", order.getId(), "1", pay).getCode());
        server.ship(order.getOrderNo());

        // Waits until the to-receive badge of the Mine tab counts the one shipped order before
        // opening that list.
        View mine = mineShows(R.id.tv_daishouhuo_count, "1");
        click(mine, R.id.tv_daishouhuo_relative);
        WebView page = follow(nextStarted()).findViewById(R.id.webView);
        ((JavascriptInterface) shadowOf(page).getJavascriptInterface("android")).goOrderDetail(order.getId(), 4, 1);
        return follow(nextStarted());
    }

    @Test
    public void aShopperConfirmsReceiptOfTheShippedOrder() throws Exception {
        View row = WishTest.row(shippedOrder(), 0);
        assertEquals("待收货", MineTest.text(row, R.id.item_pend_state_tv));
        assertEquals("确认收货", MineTest.text(row, R.id.item_right_one_btn));
        click(row, R.id.item_right_one_btn);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.comfirm);
        waitFor("the receipt", () -> "订单确认成功".equals(lastToast()));
        mineShows(R.id.tv_daipingjia_count, "1");
        Activity points = start(IntrgralActivity.class);
        // WalletTest reads 120 points for the same shopper before any gift, so confirming receipt
        // of this order adds 20 to reach 140.
        waitFor("the points of the goods", () -> text(points, R.id.tv_can_pay_content).equals("140"));
    }

    @Test
    public void aShopperAppliesForAfterSaleFromTheOrderAndSeesItPending() throws Exception {
        View row = WishTest.row(shippedOrder(), 0);
        assertEquals("申请售后", MineTest.text(row, R.id.item_right_two_btn));
        click(row, R.id.item_right_two_btn);
        Activity apply = follow(nextStarted());
        assertEquals("竹纤维毛巾", text(apply, R.id.item_gwc_name));
        // Submitting with no message is refused with a toast; the screen is only asserted
        // finishing after a message is typed and the second submit succeeds.
        click(apply, R.id.after_sale_commit_tv);
        assertEquals("请说明您需要的服务!", lastToast());
        type(apply, R.id.after_sale_message_edit, "毛巾有破洞");
        click(apply, R.id.after_sale_commit_tv);
        waitFor("the application", () -> "提交成功".equals(lastToast()));
        assertTrue(apply.isFinishing());

        // The application's id is not on any screen, so it is fetched from the server by order
        // number and passed to the status screen as its id extra.
        AfterSaleDetailBean saved = HttpClient.getInstance().afterSaleDetail(order.getOrderNo()).data;
        Activity status = start(AfterSaleDetailActivity.class, new Intent().putExtra("id", saved.id));
        waitFor("the status", () -> text(status, R.id.after_sale_state_tv).equals("待处理"));
        assertEquals("毛巾有破洞", text(status, R.id.after_sale_message_edit));
    }
}
