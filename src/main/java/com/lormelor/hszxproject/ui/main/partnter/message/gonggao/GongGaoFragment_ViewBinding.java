/*
 * Binds GongGaoFragment's list and swipe-layout fields from the given source view. unbind nulls
 * both fields, and a second call throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.gonggao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class GongGaoFragment_ViewBinding implements Unbinder {
  private GongGaoFragment target;

  public GongGaoFragment_ViewBinding(GongGaoFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GongGaoFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeLayout = null;
  }
}
