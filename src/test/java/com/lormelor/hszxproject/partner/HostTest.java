/*
 * Robolectric tests of the live-stream host application an agent reaches from the dashboard grid.
 * openHostEntry touches that row and returns the next started intent, which opens the form before
 * applying and the result screen with checkResult 0 after; the second test checks the form's
 * checks in order: name, eleven-digit phone, then the agreement.
 */
package com.lormelor.hszxproject.partner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.wode.host.HostCheckInfoActivity;
import com.lormelor.hszxproject.ui.main.wode.host.HostCheckResultActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Applying to become a live-stream host (P18), from the dashboard's 开播 entry. */
public class HostTest extends PartnerTest {

    /** Taps 开播 on the dashboard and returns the screen the host status leads to. */
    private static Intent openHostEntry(Activity main) {
        View home = page(main, 0).getView();
        // Grid rows arrive with the dashboard data; waiting for the label means row 1 exists
        // before it is touched.
        waitFor("the navigation grid", () -> shows(home, "开播"));
        // Screens that the dashboard started by itself (a permission request) are not the entry's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        // Row 1 is the host entry, and which screen it starts depends on the stored application
        // status.
        touchRow((RecyclerView) home.findViewById(R.id.home_item_recycle), 1, false);
        return nextStarted();
    }

    @Test
    public void anAgentAppliesThenSeesTheApplicationUnderReview() throws Exception {
        Activity main = mainAs(AGENT);
        Intent next = openHostEntry(main);
        assertEquals(HostCheckInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity form = follow(next);
        type(form, R.id.et_name, "陈合伙");
        type(form, R.id.et_phone, "13800000002");
        type(form, R.id.et_wx, "chen_hehuo");
        type(form, R.id.et_sp, "山花蜂蜜");
        // rl_check accepts the agreement; without it the form stops at the agreement toast, as the
        // next test shows.
        click(form, R.id.rl_check);
        click(form, R.id.tv_confirm);
        Intent result = nextStarted();
        assertEquals(HostCheckResultActivity.class.getName(), result.getComponent().getClassName());
        // The -1 default makes a missing extra fail the check.
        assertEquals(0, result.getIntExtra("checkResult", -1));
        // After applying, the same entry goes straight to the result screen with the same status.
        Intent again = openHostEntry(main);
        assertEquals(HostCheckResultActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(0, again.getIntExtra("checkResult", -1));
    }

    @Test
    public void theApplicationNeedsAnElevenDigitPhoneAndTheAgreement() throws Exception {
        Activity form = follow(openHostEntry(mainAs(AGENT)));
        click(form, R.id.tv_confirm);
        assertEquals("请输入真实姓名", lastToast());
        type(form, R.id.et_name, "陈合伙");
        // Seven digits fail the eleven-digit phone check.
        type(form, R.id.et_phone, "1380000");
        click(form, R.id.tv_confirm);
        assertEquals("请输入正确的电话号码", lastToast());
        type(form, R.id.et_phone, "13800000002");
        type(form, R.id.et_wx, "chen_hehuo");
        type(form, R.id.et_sp, "山花蜂蜜");
        click(form, R.id.tv_confirm);
        assertEquals("请阅读并勾选主播申请协议", lastToast());
    }
}
