package com.lormelor.hszxproject.ui.widget.powerfulrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView base; NoSlideRecyclerView extends it to turn off touch scrolling.
 */
public class PowerfulRecyclerView extends RecyclerView {

    /**
     * All constructors only forward to RecyclerView, so this view behaves as a plain RecyclerView
     * until a subclass overrides something.
     */
    public PowerfulRecyclerView(Context context) {
        super(context);
    }

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PowerfulRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
