/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): a message
 * dialog with one button; the button closes it and then runs the listener, if any.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class EasyAlertDialogHelper {
    private EasyAlertDialogHelper() {
    }

    public static AlertDialog showOneButtonDiolag(Context context, CharSequence title, CharSequence message,
                                                  CharSequence buttonText, boolean cancelable,
                                                  final View.OnClickListener listener) {
        final AlertDialog[] dialog = new AlertDialog[1];
        dialog[0] = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onClick(dialog[0].getButton(DialogInterface.BUTTON_POSITIVE));
                        }
                    }
                })
                .create();
        dialog[0].show();
        return dialog[0];
    }

    public static AlertDialog showOneButtonDiolag(Context context, int titleResId, int msgResId, int buttonTextResId,
                                                  boolean cancelable, View.OnClickListener listener) {
        return showOneButtonDiolag(context, context.getString(titleResId), context.getString(msgResId),
                context.getString(buttonTextResId), cancelable, listener);
    }
}
