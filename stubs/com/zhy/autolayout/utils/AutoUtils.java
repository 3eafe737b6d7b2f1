/*
 * Stand-in for com.zhy.autolayout.utils.AutoUtils of the screen-adaptation layout library (not
 * served by any registry). That library converts sizes written in design-draft pixels to the
 * screen. The app's layouts are sized in dp, which Android already scales, and the manifest
 * declares no design size, so there is nothing left to convert and a view is left as it is.
 */
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    private AutoUtils() {
    }

    /** Adapts the view's sizes to the screen; with dp layouts they already fit. */
    public static void auto(View view) {
    }
}
