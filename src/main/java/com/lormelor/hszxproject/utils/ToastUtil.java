/*
 * Shows a short toast centred on the screen, from any thread.
 */
package com.lormelor.hszxproject.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts shown in the middle of the screen.
 */
public class ToastUtil {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public static void showCente(final String msg) {
        // Toasts must be made on a looper thread. A call from any other thread reposts the same
        // call to the main looper, which then takes the direct path.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showCente(msg);
                }
            });
            return;
        }
        Toast toast = Toast.makeText(CommonUtils.getContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
