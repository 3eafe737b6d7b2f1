/*
 * Stand-in for the preferences of the NetEase IM demo module (not published; the app's copy is not in
 * the tree): the IM token, kept in SharedPreferences.
 */
package com.netease.nim.demo.config.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.demo.DemoCache;

public final class Preferences {
    private static final String KEY_USER_TOKEN = "user_token";

    private Preferences() {
    }

    public static void saveUserToken(String token) {
        prefs().edit().putString(KEY_USER_TOKEN, token).apply();
    }

    private static SharedPreferences prefs() {
        return DemoCache.getContext().getSharedPreferences("nim_demo", Context.MODE_PRIVATE);
    }
}
