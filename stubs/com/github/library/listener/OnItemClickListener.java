/*
 * Stand-in for com.github.library.listener.OnItemClickListener of the quick RecyclerView adapter
 * library: passed to RecyclerView.addOnItemTouchListener, it reports a tap on an item row (and,
 * if overridden, a long press) with the adapter and the row's adapter position.
 */
package com.github.library.listener;

import android.view.View;

import com.github.library.BaseQuickAdapter;

public abstract class OnItemClickListener extends ItemTouchClickListener {

    public abstract void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position);

    /** Called on a long press on an item row; does nothing unless overridden. */
    public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    final void onRowClick(BaseQuickAdapter adapter, View view, int position) {
        onSimpleItemClick(adapter, view, position);
    }

    @Override
    final void onRowLongClick(BaseQuickAdapter adapter, View view, int position) {
        onItemLongClick(adapter, view, position);
    }
}
