/*
 * Part of the stand-in for the quick RecyclerView adapter library (com.github.library.listener):
 * the touch listener behind OnItemClickListener and OnItemLongClickListener. Added to a
 * RecyclerView with addOnItemTouchListener, it watches the touches, finds the item row tapped or
 * long-pressed and reports it with the BaseQuickAdapter and the adapter position. Touches on a
 * clickable view inside the row are left to that view.
 */
package com.github.library.listener;

import android.graphics.Rect;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.github.library.BaseQuickAdapter;

/**
 * A gesture detector is built on the first touch and rebuilt when the listener is attached to a
 * different RecyclerView. Every touch is fed to it, and interception always returns false, so
 * scrolling and the row's own views still receive the events.
 */
abstract class ItemTouchClickListener implements RecyclerView.OnItemTouchListener {
    private RecyclerView mRecyclerView;
    private GestureDetectorCompat mGestureDetector;

    abstract void onRowClick(BaseQuickAdapter adapter, View view, int position);

    abstract void onRowLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (mRecyclerView != rv) {
            mRecyclerView = rv;
            mGestureDetector = new GestureDetectorCompat(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent event) {
                    dispatch(event, false);
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent event) {
                    dispatch(event, true);
                }
            });
        }
        mGestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private void dispatch(MotionEvent event, boolean longClick) {
        RecyclerView rv = mRecyclerView;
        View row = rv.findChildViewUnder(event.getX(), event.getY());
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        int position = rv.getChildViewHolder(row).getAdapterPosition();
        if (!adapter.isItemPosition(position)) {
            return;
        }
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        if (row instanceof ViewGroup && hasClickableChildAt((ViewGroup) row, x, y)) {
            return;
        }
        if (longClick) {
            onRowLongClick(adapter, row, position);
        } else {
            onRowClick(adapter, row, position);
        }
    }

    private static boolean hasClickableChildAt(ViewGroup group, int rawX, int rawY) {
        Rect rect = new Rect();
        int[] location = new int[2];
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            child.getLocationOnScreen(location);
            rect.set(location[0], location[1], location[0] + child.getWidth(), location[1] + child.getHeight());
            if (!rect.contains(rawX, rawY)) {
                continue;
            }
            if (child.isClickable() || child.isLongClickable()) {
                return true;
            }
            if (child instanceof ViewGroup && hasClickableChildAt((ViewGroup) child, rawX, rawY)) {
                return true;
            }
        }
        return false;
    }
}
