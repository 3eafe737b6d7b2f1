/*
 * Drives a shop owner's booking from the reservation board's web bridge through acceptance,
 * arrival and payment. booking opens the detail screen and waits for it to load. receivable moves
 * a booking that is waiting for its guest on to the payment screen. keyboardOpenedAndClosed fakes
 * the soft keyboard closing, which the payment screen needs before it works out points and the
 * amount due. Booking 1 is a new booking of the owner's shop and booking 2 is waiting for its
 * guest; the agent account is not shown booking 1.
 */
package com.lormelor.hszxproject.store;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.store.meet.ShopMeetActivity;
import com.lormelor.hszxproject.ui.store.meet.code.ShopStoreRecvCodeActivity;
import com.lormelor.hszxproject.ui.store.meet.recvivable.ShopMeetRecvivableActivity;
import com.lormelor.hszxproject.ui.widget.webview.JavascriptInterface;
import com.lormelor.hszxproject.utils.SoftKeyBoardListener;

import org.junit.Test;

import java.util.List;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reservation board (T3), handling a booking (T4) and collecting its payment (T5). */
public class BookingTest extends AppTest {

    /**
     * The soft keyboard closes, as the screens' SoftKeyBoardListener sees it: the window's visible
     * height grows by more than 200 px from what it last saw.
     */
    static void keyboardOpenedAndClosed(Activity activity) {
        // The visible frame gives the height the listener will measure on the next layout pass.
        View decor = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decor.getWindowVisibleDisplayFrame(frame);
        // The observer keeps its global-layout listeners in a private list whose items sit in an
        // mData field, so both are reached by reflection.
        Object listeners = ReflectionHelpers.getField(decor.getViewTreeObserver(), "mOnGlobalLayoutListeners");
        for (Object listener : (List<?>) ReflectionHelpers.getField(listeners, "mData")) {
            // Matches the listener classes nested in SoftKeyBoardListener by name prefix, then
            // sets rootViewVisibleHeight on their outer instance, this$0.
            if (listener.getClass().getName().startsWith(SoftKeyBoardListener.class.getName())) {
                // Storing 600 less than the current height makes the next layout look like growth
                // of 600 px, above the 200 px threshold; for example, a 1000 px frame stores 400.
                ReflectionHelpers.setField(ReflectionHelpers.getField(listener, "this$0"), "rootViewVisibleHeight", frame.height() - 600);
            }
        }
        // Dispatches the layout by hand so the listener runs now, then idles the main looper to
        // run any work it posted.
        ReflectionHelpers.callInstanceMethod(decor.getViewTreeObserver(), "dispatchOnGlobalLayout");
        ShadowLooper.idleMainLooper();
    }

    static Activity booking(String id) {
        // Clears toasts so an older toast cannot end the wait below.
        ShadowToast.reset();
        Activity meet = start(ShopMeetActivity.class, new Intent().putExtra("id", id));
        // The wait ends when the title leaves its placeholder text or, for a booking that cannot
        // be shown, when a toast appears.
        waitFor("the booking", () -> !"预约状态".equals(text(meet, R.id.store_meet_top_title)) || lastToast() != null);
        return meet;
    }

    /** Takes a booking waiting for its guest through arrival to the payment screen. */
    static Activity receivable(String id) throws Exception {
        Activity meet = booking(id);
        // The bottom button first confirms the guest's arrival and, once the booking is in
        // service, opens the payment screen.
        click(meet, R.id.store_meet_bottom_ok);
        waitFor("arrival confirmed", () -> "服务中".equals(text(meet, R.id.store_meet_top_title)));
        click(meet, R.id.store_meet_bottom_ok);
        Intent next = nextStarted();
        assertEquals(ShopMeetRecvivableActivity.class.getName(), next.getComponent().getClassName());
        return follow(next);
    }

    @Test
    public void theBoardsBridgeOpensABookingAndTheShopTab() throws Exception {
        Activity main = follow(login(SHOP_OWNER));
        WebView web = main.findViewById(R.id.webView);
        JavascriptInterface bridge = (JavascriptInterface) shadowOf(web).getJavascriptInterface("android");
        // Calls the JavaScript bridge directly, as the board page would; the booking id reaches
        // the detail screen as its id extra.
        bridge.bookingDetail("1");
        Intent next = nextStarted();
        assertEquals(ShopMeetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("id"));
        // goToShopTab switches the pager to page 2, and idling the looper lets the switch happen
        // before the page is read.
        bridge.goToShopTab();
        ShadowLooper.idleMainLooper();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_viewpager)).getCurrentItem());
    }

    @Test
    public void aNewBookingIsAcceptedThenTheGuestArrives() {
        login(SHOP_OWNER);
        Activity meet = booking("1");
        assertEquals("新预约", text(meet, R.id.store_meet_top_title));
        click(meet, R.id.store_meet_bottom_ok);
        waitFor("accepted", () -> "待入店".equals(text(meet, R.id.store_meet_top_title)));
        assertEquals("操作成功", lastToast());
        click(meet, R.id.store_meet_bottom_ok);
        waitFor("arrived", () -> "服务中".equals(text(meet, R.id.store_meet_top_title)));
    }

    @Test
    public void anotherShopsBookingIsNotShown() {
        // The agent does not own booking 1, so the screen shows only the not-found toast.
        login(AGENT);
        booking("1");
        assertEquals("预约不存在", lastToast());
    }

    @Test
    public void theAmountGivesPointsAndAPayCode() throws Exception {
        login(SHOP_OWNER);
        Activity pay = receivable("2");
        type(pay, R.id.store_meet_top_service_pay, "100");
        // The typed amount is only worked out once the keyboard is seen to close.
        keyboardOpenedAndClosed(pay);
        // the shop's 5% of 100 yuan goes to the guest as 50 points
        waitFor("the bill", () -> "50积分".equals(text(pay, R.id.store_meet_bottom_integral)));
        // 100 less the 5% leaves the 95.0 due, and the pay URL ends in the booking id 2.
        assertEquals("￥95.0", text(pay, R.id.store_meet_bottom_money));
        click(pay, R.id.store_meet_integral_commit);
        Intent next = nextStarted();
        assertEquals("获取成功", lastToast());
        assertEquals(ShopStoreRecvCodeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("payUrl").endsWith("/pay/booking/2"));
    }

    @Test
    public void paymentNeedsAnAmountAndCashClosesTheBooking() throws Exception {
        login(SHOP_OWNER);
        Activity pay = receivable("2");
        click(pay, R.id.store_meet_bottom_add);
        // Asking for payment before any amount is typed is refused with a toast.
        assertEquals("请先输入金额", lastToast());
        type(pay, R.id.store_meet_top_service_pay, "80");
        keyboardOpenedAndClosed(pay);
        // At 80 yuan the same rate gives 40 points, half a point per yuan, as 100 gave 50.
        waitFor("the bill", () -> "40积分".equals(text(pay, R.id.store_meet_bottom_integral)));
        ((CheckBox) pay.findViewById(R.id.store_meet_bottom_xianjin_cb)).setChecked(true);
        click(pay, R.id.store_meet_integral_commit);
        waitFor("the payment", () -> "获取成功".equals(lastToast()));
        Activity again = booking("2");
        assertEquals("预约完成", text(again, R.id.store_meet_top_title));
    }
}
