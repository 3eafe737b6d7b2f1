/*
 * Extends PowerfulRecyclerView only to override onTouchEvent; the three constructors pass their
 * arguments straight to the parent, and every touch event that reaches this view is reported back
 * to its parents as unhandled.
 */
package com.lormelor.hszxproject.ui.widget.powerfulrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSlideRecyclerView extends PowerfulRecyclerView {

    public NoSlideRecyclerView(Context context) {
        super(context);
    }

    public NoSlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoSlideRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Swallows no touch events itself, so the list never scrolls by touch
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return false;
    }

}
