/*
 * Connects the fragment's two annotated view fields to views found in the given root by id, and
 * clears them again. unbind nulls both fields and the stored target, so the fragment no longer
 * holds the views.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class RegionProfitFragment_ViewBinding implements Unbinder {
  private RegionProfitFragment target;

  @UiThread
  public RegionProfitFragment_ViewBinding(RegionProfitFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegionProfitFragment target = this.target;
    // Unbinding twice throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeLayout = null;
  }
}
