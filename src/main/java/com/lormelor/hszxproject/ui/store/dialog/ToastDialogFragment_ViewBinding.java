/*
 * Binds ToastDialogFragment's message view and routes its commit button to onClick through a
 * debouncing listener. unbind clears both and throws when it is called again.
 */
package com.lormelor.hszxproject.ui.store.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class ToastDialogFragment_ViewBinding implements Unbinder {
  private ToastDialogFragment target;

  private View commitView;

  public ToastDialogFragment_ViewBinding(final ToastDialogFragment target, View source) {
    this.target = target;

    View view;
    // toast_msg is looked up as a required TextView, so initView can set its text without a null
    // check.
    target.toastMsg = Utils.findRequiredViewAsType(source, R.id.toast_msg, "field 'toastMsg'", TextView.class);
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
    ToastDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toastMsg = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
