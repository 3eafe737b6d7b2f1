/*
 * Stand-in for com.github.library.listener.OnItemLongClickListener of the quick RecyclerView
 * adapter library: passed to RecyclerView.addOnItemTouchListener, it reports a long press on an
 * item row with the adapter and the row's adapter position.
 */
package com.github.library.listener;

import android.view.View;

import com.github.library.BaseQuickAdapter;

public abstract class OnItemLongClickListener extends ItemTouchClickListener {

    public abstract void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    final void onRowClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    final void onRowLongClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemLongClick(adapter, view, position);
    }
}
