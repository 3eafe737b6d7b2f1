/*
 * Wires the commit button of the show-end layout to ShowEndDialogFragment.onClick. No fields are
 * bound, so unbind only drops the target and the click listener, and it throws if called twice.
 */
package com.lormelor.hszxproject.ui.store.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class ShowEndDialogFragment_ViewBinding implements Unbinder {
  private ShowEndDialogFragment target;

  private View commitView;

  public ShowEndDialogFragment_ViewBinding(final ShowEndDialogFragment target, View source) {
    this.target = target;

    View view;
    // The id must exist in the inflated layout or the lookup throws.
    view = Utils.findRequiredView(source, R.id.market_run_edit_commit, "method 'onClick'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
