/*
 * Looks up the fragment's list and pull-to-refresh views by id in the inflated layout and stores
 * them in its fields, failing through Utils if either is missing or of the wrong type. unbind
 * clears both fields and throws if called a second time.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class RegionConsumerFragment_ViewBinding implements Unbinder {
  private RegionConsumerFragment target;

  public RegionConsumerFragment_ViewBinding(RegionConsumerFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RegionConsumerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeLayout = null;
  }
}
