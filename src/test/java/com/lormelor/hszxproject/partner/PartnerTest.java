package com.lormelor.hszxproject.partner;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Helpers of the partner job tests: the main screen of a logged-in agent, its tabs, text on screen, list rows. */
public abstract class PartnerTest extends AppTest {

    /** Logs the account in and opens the main screen the app starts next. */
    protected static Activity mainAs(String[] account) throws Exception {
        return follow(login(account));
    }

    protected static Fragment page(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.main_viewpager);
        return (Fragment) pager.getAdapter().instantiateItem(pager, index);
    }

    /** Whether some shown text view under the root holds the text. */
    protected static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof RecyclerView) {
            layOut((RecyclerView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    protected static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    /** Taps (or long-presses) the row of the list at the position, as a finger would. */
    protected static void touchRow(RecyclerView list, int position, boolean longPress) {
        View row = row(list, position);
        float x = row.getLeft() + 1, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        if (longPress) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /** The view of the list's row at the position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Lays the list out on a phone-sized area, so that its rows exist even where no frame has drawn it yet. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The views of the dialog shown last (a dialog or a dialog fragment's). */
    protected static View dialog() {
        ShadowLooper.idleMainLooper();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    protected static void type(View root, int id, String text) {
        ((android.widget.EditText) root.findViewById(id)).setText(text);
    }
}
