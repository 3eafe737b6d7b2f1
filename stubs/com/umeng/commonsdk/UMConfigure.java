/*
 * Stand-in for the Umeng common SDK (com.umeng.commonsdk), which no registry serves. Analytics are
 * not collected or sent anywhere: the stand-in does nothing the app can see.
 */
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, int type, String pushSecret) {
    }
}
