/*
 * Binds HomeFragment's view fields to the views in its inflated layout and connects the two scan
 * icons to the fragment's click handler, then undoes all of it in unbind. The constructor looks up
 * each id in source and casts it to the field's type. The two clickable views are also kept in
 * this class's own fields, so unbind can remove their listeners after clearing the fragment's
 * fields. unbind may run only once per binding.
 */
package com.lormelor.hszxproject.ui.main.partnter.shouye;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings are already cleared.
   */
  private HomeFragment target;

  /**
   * Holds the tv_scan_img view so unbind can remove its click listener.
   */
  private View view2131298132;

  private View view2131298133;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw when the id is missing from source or the view has a
    // different type, so a layout change fails at bind time instead of later.
    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    // A single lookup fills both the field and the listener, and the description names both so a
    // failure message points to each.
    view = Utils.findRequiredView(source, R.id.tv_scan_img, "field 'tvScanImg' and method 'onClick'");
    target.tvScanImg = Utils.castView(view, R.id.tv_scan_img, "field 'tvScanImg'", ImageView.class);
    view2131298132 = view;
    // The debouncing listener collapses rapid repeated clicks into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_img_1, "field 'tvScanImg1' and method 'onClick'");
    target.tvScanImg1 = Utils.castView(view, R.id.tv_scan_img_1, "field 'tvScanImg1'", ImageView.class);
    view2131298133 = view;
    // Both scan icons call the same onClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headLinearLayout = Utils.findRequiredViewAsType(source, R.id.head_linear_layout, "field 'headLinearLayout'", AutoRelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The field name and the layout id differ here: bottom_head_layout fills
    // home_bottom_head_layout.
    target. home_bottom_head_layout = Utils.findRequiredViewAsType(source, R.id.bottom_head_layout, "field 'home_bottom_head_layout'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views that are no longer shown.
    target.tvDingwei = null;
    target.tvScanImg = null;
    target.tvScanImg1 = null;
    target.headLinearLayout = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.home_bottom_head_layout=null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    view2131298132.setOnClickListener(null);
    view2131298132 = null;
    view2131298133.setOnClickListener(null);
    view2131298133 = null;
  }
}
