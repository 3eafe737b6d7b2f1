/*
 * Connects EditDialogFragment's layout to its fields. The constructor finds the text field and
 * both buttons under the given root view and stores them on the fragment. Clicks on either button
 * go to the fragment's single onClick, which dispatches by view id. unbind reverses all of this
 * and may be called only once.
 */
package com.lormelor.hszxproject.ui.store.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class EditDialogFragment_ViewBinding implements Unbinder {
  private EditDialogFragment target;

  private View marketRunEditCancelView;
  private View marketRunEditCommitView;

  public EditDialogFragment_ViewBinding(final EditDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field when the id is absent, so the layout
    // must contain all three ids.
    target.marketRunEditEd = Utils.findRequiredViewAsType(source, R.id.market_run_edit_ed, "field 'marketRunEditEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.market_run_edit_cancel, "field 'marketRunEditCancel' and method 'onClick'");
    target.marketRunEditCancel = Utils.castView(view, R.id.market_run_edit_cancel, "field 'marketRunEditCancel'", TextView.class);
    marketRunEditCancelView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has finished handling
    // the current one, so a quick double tap on commit does not report the text twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_run_edit_commit, "field 'marketRunEditCommit' and method 'onClick'");
    target.marketRunEditCommit = Utils.castView(view, R.id.market_run_edit_commit, "field 'marketRunEditCommit'", TextView.class);
    marketRunEditCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditDialogFragment target = this.target;
    // A second unbind throws. Here the target is cleared first, then the listeners are removed, so
    // the views no longer reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketRunEditEd = null;
    target.marketRunEditCancel = null;
    target.marketRunEditCommit = null;

    marketRunEditCancelView.setOnClickListener(null);
    marketRunEditCancelView = null;
    marketRunEditCommitView.setOnClickListener(null);
    marketRunEditCommitView = null;
  }
}
