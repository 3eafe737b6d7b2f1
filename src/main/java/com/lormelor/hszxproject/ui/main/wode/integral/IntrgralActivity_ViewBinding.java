/*
 * Connects IntrgralActivity's annotated fields to the views in its layout and routes clicks on the
 * back, use and give buttons to its onClick. The constructor searches the window's views and
 * throws if any required view is absent, so it must run after the content view is set. unbind
 * undoes every field and listener assignment and may be called once.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class IntrgralActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private IntrgralActivity target;

  /**
   * Back button, kept so unbind can remove the listener attached to it.
   */
  private View view2131296844;

  /**
   * Use button, kept so unbind can remove its listener.
   */
  private View view2131298152;

  /**
   * Give button, kept so unbind can remove its listener.
   */
  private View view2131298137;

  public IntrgralActivity_ViewBinding(IntrgralActivity target) {
    // The window's decor view is the search root, so any view in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public IntrgralActivity_ViewBinding(final IntrgralActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the exception thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the main thread has
    // handled the first, so a fast double tap on back or give reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views are found and cast in one call, with no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCanPayTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_can_pay_title, "field 'tvCanPayTitle'", TextView.class);
    target.tvCanPayContent = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_can_pay_content, "field 'tvCanPayContent'", TextView.class);
    target.tvNoGetTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_no_get_title, "field 'tvNoGetTitle'", TextView.class);
    target.tvNoGetContent = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_no_get_content, "field 'tvNoGetContent'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.tvRecyclerview = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_recyclerview, "field 'tvRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_use_jf, "field 'tvUseJf' and method 'onClick'");
    target.tvUseJf = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_use_jf, "field 'tvUseJf'", TextView.class);
    view2131298152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_send_jf, "field 'tvSendJf' and method 'onClick'");
    target.tvSendJf = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_send_jf, "field 'tvSendJf'", TextView.class);
    view2131298137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.bottom_layout, "field 'bottomLayout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    IntrgralActivity target = this.target;
    // A second unbind fails here instead of running the clean-up again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvCanPayTitle = null;
    target.tvCanPayContent = null;
    target.tvNoGetTitle = null;
    target.tvNoGetContent = null;
    target.titleBar = null;
    target.tvRecyclerview = null;
    target.tvUseJf = null;
    target.tvSendJf = null;
    target.bottomLayout = null;

    // The listeners capture target, so removing them stops these views from holding the activity.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131298152.setOnClickListener(null);
    view2131298152 = null;
    view2131298137.setOnClickListener(null);
    view2131298137 = null;
  }
}
