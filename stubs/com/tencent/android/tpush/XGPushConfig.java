/*
 * Stand-in for the Tencent XG push SDK 3.x/4.x (com.tencent.android.tpush), which no registry serves:
 * settings and the device token. The token is made on this device at the first registration and kept
 * in SharedPreferences; before that getToken answers "".
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

public final class XGPushConfig {
    private static boolean debug;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }

    static boolean isDebug() {
        return debug;
    }

    public static String getToken(Context context) {
        return prefs(context).getString("token", "");
    }

    static void saveToken(Context context, String token) {
        prefs(context).edit().putString("token", token).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("xg_push_stand_in", Context.MODE_PRIVATE);
    }
}
