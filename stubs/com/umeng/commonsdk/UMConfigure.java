/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk), which no registry serves. Analytics are
 * not collected or sent anywhere: the stand-in keeps the settings and does nothing the app can see.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;
    private static int deviceType;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void init(Context context, int type, String pushSecret) {
        deviceType = type;
    }
}
