/*
 * Connects the fragment's recycler and swipeLayout fields to views found by id in the given source
 * view, failing at once if either is missing or of the wrong type; unbind sets both fields back to
 * null.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.team;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TeamFragment target = this.target;
    // A second unbind throws, since the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeLayout = null;
  }
}
