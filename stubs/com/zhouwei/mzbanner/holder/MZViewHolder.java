/*
 * Stand-in for com.zhouwei.mzbanner.holder.MZViewHolder of the MZ banner library (not served by
 * any registry): makes the view of one banner page and shows its item in it.
 */
package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
