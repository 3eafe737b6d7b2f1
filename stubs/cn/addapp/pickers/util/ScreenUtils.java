/*
 * Stand-in for cn.addapp.pickers.util.ScreenUtils of the picker library (not served by any
 * registry): the screen measurements the dialogs size themselves by.
 */
package cn.addapp.pickers.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {

    private ScreenUtils() {
    }

    /** The display metrics of the screen the context shows on (widthPixels, heightPixels, density). */
    public static DisplayMetrics displayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
