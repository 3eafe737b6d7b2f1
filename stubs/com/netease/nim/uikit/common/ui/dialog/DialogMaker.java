/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): one shared
 * progress dialog.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.ProgressDialog;
import android.content.Context;

public final class DialogMaker {
    private static ProgressDialog progressDialog;

    private DialogMaker() {
    }

    /** Shows the progress dialog with the message (none when null), closing one already shown. */
    public static ProgressDialog showProgressDialog(Context context, String message, boolean cancelable) {
        dismissProgressDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void dismissProgressDialog() {
        if (progressDialog == null) {
            return;
        }
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window of the dialog went away with its activity
        }
        progressDialog = null;
    }
}
