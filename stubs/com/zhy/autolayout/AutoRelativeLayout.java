/*
 * Stand-in for com.zhy.autolayout.AutoRelativeLayout of the screen-adaptation layout
 * library (not served by any registry). The app's layouts are sized in dp, which Android
 * already scales to the screen, so this is the plain RelativeLayout it extends.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class AutoRelativeLayout extends RelativeLayout {

    public AutoRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
