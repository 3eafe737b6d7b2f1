/*
 * Writes debug lines to logcat under a default or given tag; String.valueOf turns a null message
 * into "null".
 */
package com.mg.mvp.util;

import android.util.Log;

/**
 * Debug logging.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
