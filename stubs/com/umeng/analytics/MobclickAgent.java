/*
 * Stand-in for the Umeng analytics SDK (com.umeng.analytics), which no registry serves. Nothing is
 * collected or sent: the stand-in leaves crashes to the default handler.
 */
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
