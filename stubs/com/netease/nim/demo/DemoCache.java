/*
 * Stand-in for the cache of the NetEase IM demo module (not published; the app's copy is not in the
 * tree): the application context and the logged-in IM account (kept by NimApplication, cleared at
 * logout).
 */
package com.netease.nim.demo;

import android.content.Context;

public final class DemoCache {
    private static Context context;
    private static String account;

    private DemoCache() {
    }

    public static void setContext(Context context) {
        DemoCache.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }

    /** The logged-in IM account, or null. */
    public static String getAccount() {
        return account;
    }

    public static void clear() {
        account = null;
    }
}
