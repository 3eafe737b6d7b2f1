package com.lormelor.hszxproject.partner;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lormelor.hszxproject.AppTest;

import org.robolectric.shadows.ShadowLooper;

/** Helpers of the partner job tests: the main screen of a logged-in agent, text on screen, the last dialog. */
public abstract class PartnerTest extends AppTest {

    /** Logs the account in and opens the main screen the app starts next. */
    protected static Activity mainAs(String[] account) throws Exception {
        return follow(login(account));
    }

    /** Whether some shown text view under the root holds the text. */
    protected static boolean shows(View root, String text) {
        // Matches a part of the text, so a label holding more than the text still counts.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return true;
        }
        if (root instanceof RecyclerView) {
            // A recycler view has no row views until it is laid out. Without this its rows would
            // never be searched.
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

    /** The views of the dialog shown last (a dialog or a dialog fragment's). */
    protected static View dialog() {
        // Runs pending main-thread work first, so a dialog shown from a posted task is already the
        // latest.
        ShadowLooper.idleMainLooper();
        return org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
