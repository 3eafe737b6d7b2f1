/*
 * Stand-in for com.ms.banner.holder.BannerViewHolder of the banner library (not served by any
 * registry): makes the view of one banner page and shows its item in it.
 */
package com.ms.banner.holder;

import android.content.Context;
import android.view.View;

public interface BannerViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
