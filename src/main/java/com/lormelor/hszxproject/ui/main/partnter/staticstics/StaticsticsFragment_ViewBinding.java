/*
 * Binds StaticsticsFragment's header, radio tabs and content container from its inflated layout,
 * and sends clicks on the back icon and the right-hand title to the fragment's onClick. Each
 * required lookup checks that the id exists in source and casts the view to the field's type.
 * iv_back and rl_tj are resolved from the imported R class, and the other ids from the fully named
 * hszxproject R class. The two clickable views are also kept here, so unbind can detach their
 * listeners after clearing the fragment's fields, and unbind may run only once.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class StaticsticsFragment_ViewBinding implements Unbinder {
  /**
   * A null value marks the bindings as already cleared.
   */
  private StaticsticsFragment target;

  /**
   * Holds the iv_back view so unbind can remove its listener.
   */
  private View view2131296844;

  /**
   * Holds the tj_title_right view for the same reason.
   */
  private View view2131297960;

  public StaticsticsFragment_ViewBinding(final StaticsticsFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the ivBack field and its click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // Debounced clicks go to onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from the fully named R class, not the imported one.
    target.tjTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tj_title, "field 'tjTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tj_title_right, "field 'tjTitleRight' and method 'onClick'");
    target.tjTitleRight = Utils.castView(view, com.lormelor.hszxproject.R.id.tj_title_right, "field 'tjTitleRight'", TextView.class);
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headLinearLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.head_linear_layout, "field 'headLinearLayout'", AutoRelativeLayout.class);
    target.rbTjSy = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.rb_tj_sy, "field 'rbTjSy'", RadioButton.class);
    target.rbTjTd = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.rb_tj_td, "field 'rbTjTd'", RadioButton.class);
    // rl_tj uses the imported R class, like iv_back.
    target.rlTj = Utils.findRequiredViewAsType(source, R.id.rl_tj, "field 'rlTj'", RadioGroup.class);
    target.flMainContent = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.fl_main_content, "field 'flMainContent'", AutoFrameLayout.class);
  }

  @Override
  public void unbind() {
    StaticsticsFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops references to views that are no longer shown.
    target.ivBack = null;
    target.tjTitle = null;
    target.tjTitleRight = null;
    target.headLinearLayout = null;
    target.rbTjSy = null;
    target.rbTjTd = null;
    target.rlTj = null;
    target.flMainContent = null;

    // Detaching the listeners leaves the views without references to target.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
  }
}
