package com.lormelor.hszxproject.shopper2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.HttpClient;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail.AfterSaleDetailActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.detail.OrderPendDeliveryActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After-sale (S12): applying from a received order, the reason check, and the status page. */
public class AfterSaleTest extends AppTest {

    /** The shopper buys the towel, pays it with red packets and confirms receipt; returns the order. */
    static ReponseCreateOrderBean receivedOrder() {
        login(SHOPPER);
        HttpClient http = HttpClient.getInstance();
        ReponseCreateOrderBean order = http.goodsBuy("103", "", "", 1).data;
        RequestPayInfoBean pay = new RequestPayInfoBean();
        pay.setPayType(0);
        pay.setRedEnvelope("19.9");
        pay.setActualPaid("0");
        assertEquals(0, http.createRedpacketOrder(0, "127.0.0.1", order.getId(), "1", pay).getCode());
        assertEquals(0, http.orderConfirm(order.getId(), order.getSubOrder().get(0).id).getCode());
        return order;
    }

    @Test
    public void aShopperAppliesForAfterSaleFromTheOrderAndSeesItPending() throws Exception {
        ReponseCreateOrderBean order = receivedOrder();
        Activity detail = start(OrderPendDeliveryActivity.class, new Intent().putExtra("id", order.getId()));
        View row = WishTest.row(detail, 0);
        row.findViewById(R.id.item_right_one_btn).performClick();
        Activity apply = follow(nextStarted());
        assertEquals("售后服务", text(apply, R.id.tv_title));
        click(apply, R.id.after_sale_commit_tv);
        assertEquals("请说明您需要的服务!", lastToast());
        type(apply, R.id.after_sale_message_edit, "毛巾有破洞");
        click(apply, R.id.after_sale_commit_tv);
        waitFor("the application", () -> "提交成功".equals(lastToast()));
        assertTrue(apply.isFinishing());

        AfterSaleDetailBean saved = HttpClient.getInstance().afterSaleDetail(order.getOrderNo()).data;
        assertEquals("毛巾有破洞", saved.reason);
        Activity status = start(AfterSaleDetailActivity.class, new Intent().putExtra("id", saved.id));
        waitFor("the status", () -> text(status, R.id.after_sale_state_tv).equals("待处理"));
        assertEquals("毛巾有破洞", text(status, R.id.after_sale_message_edit));
    }
}
