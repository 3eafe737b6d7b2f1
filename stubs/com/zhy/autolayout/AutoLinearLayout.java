/*
 * Stand-in for com.zhy.autolayout.AutoLinearLayout of the screen-adaptation layout
 * library (not served by any registry). The app's layouts are sized in dp, which Android
 * already scales to the screen, so this is the plain LinearLayout it extends.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
