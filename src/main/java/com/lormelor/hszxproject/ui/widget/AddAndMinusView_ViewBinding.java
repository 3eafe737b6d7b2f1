/*
 * Wires an AddAndMinusView to its inflated children. It finds the plus, number and minus views by
 * id and stores them in the target's package-visible fields. Clicks on plus and minus are routed
 * to the target's onClick. unbind reverses all of this exactly once.
 */
package com.lormelor.hszxproject.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class AddAndMinusView_ViewBinding implements Unbinder {
  private AddAndMinusView target;

  private View mJiaView;
  private View mJianView;

  public AddAndMinusView_ViewBinding(AddAndMinusView target) {
    // The target is also the root that is searched, which works because AddAndMinusView inflates
    // its layout into itself.
    this(target, target);
  }

  public AddAndMinusView_ViewBinding(final AddAndMinusView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'mTvJia' and method 'onClick'");
    target.mTvJia = Utils.castView(view, R.id.tv_jia, "field 'mTvJia'", TextView.class);
    mJiaView = view;
    // ButterKnife's debouncing listener ignores further clicks until the previous click has been
    // handled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'mTvJian' and method 'onClick'");
    target.mTvJian = Utils.castView(view, R.id.tv_jian, "field 'mTvJian'", TextView.class);
    mJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddAndMinusView target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvJia = null;
    target.mTvNum = null;
    target.mTvJian = null;

    // The click listeners are removed so the views no longer hold references to the target.
    mJiaView.setOnClickListener(null);
    mJiaView = null;
    mJianView.setOnClickListener(null);
    mJianView = null;
  }
}
