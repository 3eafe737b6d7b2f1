/*
 * Binds SendIntegralNumberDialog's fields to views found under a given root and sends clicks on
 * the close and commit views to its onClick. It throws when a required view is missing. unbind
 * clears the fields and both listeners and refuses a second call. Unlike the activity binding
 * there is no one-argument form, so the caller passes the root view to search.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class SendIntegralNumberDialog_ViewBinding implements Unbinder {
  private SendIntegralNumberDialog target;

  /**
   * Close view, kept so unbind can remove its listener.
   */
  private View view2131297605;

  /**
   * Commit view, kept so unbind can remove its listener.
   */
  private View view2131297604;

  public SendIntegralNumberDialog_ViewBinding(SendIntegralNumberDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the close view is
    // missing.
    view = Utils.findRequiredView(source, R.id.send_integral_dismiss, "field 'sendIntegralDismiss' and method 'onClick'");
    target.sendIntegralDismiss = Utils.castView(view, R.id.send_integral_dismiss, "field 'sendIntegralDismiss'", ImageView.class);
    view2131297605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sendIntegralAllTv = Utils.findRequiredViewAsType(source, R.id.send_integral_all_tv, "field 'sendIntegralAllTv'", TextView.class);
    target.tvPeakAmountIcon = Utils.findRequiredViewAsType(source, R.id.tv_peak_amount_icon, "field 'tvPeakAmountIcon'", TextView.class);
    target.sendIntegralAmount = Utils.findRequiredViewAsType(source, R.id.send_integral_amount, "field 'sendIntegralAmount'", EditText.class);
    target.llPeakAmountLayout = Utils.findRequiredViewAsType(source, R.id.ll_peak_amount_layout, "field 'llPeakAmountLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_integral_commit, "field 'sendIntegralCommit' and method 'onClick'");
    target.sendIntegralCommit = Utils.castView(view, R.id.send_integral_commit, "field 'sendIntegralCommit'", TextView.class);
    view2131297604 = view;
    // Debounced like the close view, so a fast double tap on commit reaches onClick once rather
    // than sending twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.send_integral_title = Utils.findRequiredViewAsType(source, R.id.send_integral_title, "field 'send_integral_title'", TextView.class);
  }

  @Override
  public void unbind() {
    SendIntegralNumberDialog target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendIntegralDismiss = null;
    target.sendIntegralAllTv = null;
    target.tvPeakAmountIcon = null;
    target.sendIntegralAmount = null;
    target.llPeakAmountLayout = null;
    target.sendIntegralCommit = null;
    target.send_integral_title = null;

    // The listeners capture target, so removing them drops their references to the dialog.
    view2131297605.setOnClickListener(null);
    view2131297605 = null;
    view2131297604.setOnClickListener(null);
    view2131297604 = null;
  }
}
