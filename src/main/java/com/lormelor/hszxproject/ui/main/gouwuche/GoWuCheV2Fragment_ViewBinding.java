/*
 * Wires GoWuCheV2Fragment to its layout by looking up each bound view in the given root and
 * storing it in the matching field. Five of those views also get a click listener that forwards to
 * the fragment's onClick. unbind reverses this: it nulls every field and removes the five
 * listeners, and it may run only once.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GoWuCheV2Fragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses the null value to detect a second
   * call.
   */
  private GoWuCheV2Fragment target;

  /**
   * Click views are kept here so unbind can remove their listeners after the fragment's own fields
   * are cleared.
   */
  private View ivBackClickView;
  private View tvRightClickView;
  private View gwcBottomCheckClickView;
  private View gwcBottomCommitClickView;
  private View gwcBottomDeleteClickView;

  @UiThread
  public GoWuCheV2Fragment_ViewBinding(final GoWuCheV2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and castView throws when the
    // view has another type, so a layout change fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in a single call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Some ids come from com.lormelor.hszxproject.R and others from com.lormelor.partner.R; both must
    // resolve to views in the same inflated layout.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.gwc_bottom_check, "field 'gwcBottomCheck' and method 'onClick'");
    target.gwcBottomCheck = Utils.castView(view, com.lormelor.hszxproject.R.id.gwc_bottom_check, "field 'gwcBottomCheck'", CheckBox.class);
    gwcBottomCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.gwc_bottom_commit, "field 'gwcBottomCommit' and method 'onClick'");
    target.gwcBottomCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.gwc_bottom_commit, "field 'gwcBottomCommit'", TextView.class);
    gwcBottomCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.gwc_bottom_delete, "field 'gwcBottomDelete' and method 'onClick'");
    target.gwcBottomDelete = Utils.castView(view, com.lormelor.hszxproject.R.id.gwc_bottom_delete, "field 'gwcBottomDelete'", TextView.class);
    gwcBottomDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gwc_bottom_all_price = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_all_price, "field 'gwc_bottom_all_price'", TextView.class);
    target.gwc_bottom_all_integal = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_all_integal, "field 'gwc_bottom_all_integal'", TextView.class);
    target.gwcBottomBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_bar, "field 'gwcBottomBar'", AutoRelativeLayout.class);
    target.gwc_bottom_money_linear = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_money_linear, "field 'gwc_bottom_money_linear'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoWuCheV2Fragment target = this.target;
    // A second unbind throws instead of silently running on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.recycler = null;
    target.swipeLayout = null;
    target.gwcBottomCheck = null;
    target.gwcBottomCommit = null;
    target.gwcBottomDelete = null;
    target.gwc_bottom_all_price = null;
    target.gwc_bottom_all_integal = null;
    target.gwcBottomBar = null;
    target.gwc_bottom_money_linear = null;

    // Removing the listeners stops a late click from calling onClick on a fragment whose view
    // fields are now null.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    gwcBottomCheckClickView.setOnClickListener(null);
    gwcBottomCheckClickView = null;
    gwcBottomCommitClickView.setOnClickListener(null);
    gwcBottomCommitClickView = null;
    gwcBottomDeleteClickView.setOnClickListener(null);
    gwcBottomDeleteClickView = null;
  }
}
