/*
 * Stand-in for com.ms.banner.holder.HolderCreator of the banner library (not served by any
 * registry): makes the holder of each banner page.
 */
package com.ms.banner.holder;

public interface HolderCreator<VH extends BannerViewHolder> {
    VH createViewHolder();
}
