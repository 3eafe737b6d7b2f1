/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): string helpers.
 */
package com.netease.nim.uikit.common.util.string;

public final class StringUtil {
    private StringUtil() {
    }

    /** True for null, "" and text of blanks only. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
