/*
 * Binds the fragment's recycler view and swipe layout from the inflated view by id. Unbind clears
 * those fields and releases the fragment.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.push;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class PushFragment_ViewBinding implements Unbinder {
  private PushFragment target;

  public PushFragment_ViewBinding(PushFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PushFragment target = this.target;
    // A second unbind fails fast, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeLayout = null;
  }
}
