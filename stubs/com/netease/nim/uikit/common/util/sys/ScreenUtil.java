/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): screen sizes.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    /** The width of a dialog: 85% of the shorter side of the screen, in pixels. */
    public static int getDialogWidth() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int) (Math.min(dm.widthPixels, dm.heightPixels) * 0.85f);
    }
}
