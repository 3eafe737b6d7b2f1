package com.lormelor.hszxproject.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog that screens show while a request runs (showLoading) and close when it ends
 * (hideLoading). One dialog at a time: showing it again for the same screen only changes its text,
 * showing it for another screen closes the old one first. dismiss closes it only for the screen it
 * was shown for. A screen that is finishing gets no dialog. Back closes it; a touch outside does not.
 */
public class LoadDialog {

    /**
     * All three belong to the one dialog that may exist, and dismissCurrent always clears them
     * together.
     */
    private static Dialog sDialog;
    private static Context sContext;
    private static TextView sMessage;

    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String message) {
        if (context == null) {
            return;
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // A dialog closed with back is no longer showing, so the next show for the same screen
        // builds a new one rather than only changing the text.
        if (sDialog != null && sContext == context && sDialog.isShowing()) {
            setMessage(message);
            return;
        }
        // Must come before buildView, which sets sMessage for the new dialog; clearing afterwards
        // would leave setMessage with nothing to update.
        dismissCurrent();

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView(context));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Back closes the dialog but leaves sDialog and sContext set until dismiss or the next
        // show.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        sDialog = dialog;
        sContext = context;
        setMessage(message);
        dialog.show();
    }

    public static void dismiss(Context context) {
        // Compared by identity, so a screen cannot close a dialog that another screen now owns.
        if (context != null && context == sContext) {
            dismissCurrent();
        }
    }

    private static void dismissCurrent() {
        if (sDialog != null) {
            try {
                if (sDialog.isShowing()) {
                    sDialog.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // The window of a screen that is already gone can no longer be removed.
                e.printStackTrace();
            }
        }
        sDialog = null;
        sContext = null;
        sMessage = null;
    }

    private static void setMessage(String message) {
        if (sMessage != null) {
            sMessage.setText(message);
            // A null or empty message hides the text line, leaving only the spinner.
            sMessage.setVisibility(TextUtils.isEmpty(message) ? TextView.GONE : TextView.VISIBLE);
        }
    }

    private static LinearLayout buildView(Context context) {
        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        root.setMinimumWidth(dp(context, 120));
        GradientDrawable background = new GradientDrawable();
        // Black at about 80% opacity (alpha 0xCC is 204 of 255).
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        root.setBackground(background);

        ProgressBar progressBar = new ProgressBar(context);
        root.addView(progressBar, new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));

        TextView message = new TextView(context);
        message.setTextColor(Color.WHITE);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        message.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = dp(context, 12);
        root.addView(message, params);
        sMessage = message;
        return root;
    }

    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
