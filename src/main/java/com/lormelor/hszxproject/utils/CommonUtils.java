package com.lormelor.hszxproject.utils;

import android.content.Context;

/**
 * Keeps the application context for the static helpers that need one (toasts, colours); set once
 * from Application.onCreate.
 */
public class CommonUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Stores the application context, so the static field never holds an activity.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }
}
