/*
 * Looks up each view the rental screen needs inside a root view, stores it in the matching field
 * of MarketRentalActivity, and sends clicks on seven of those views to the activity's single
 * onClick method. The constructor does every lookup in one pass, so a missing id or a view of the
 * wrong class fails construction instead of showing up later as a null field. The seven clickable
 * views are also kept in this object's own fields, so unbind can detach their listeners after it
 * clears the activity's fields. unbind may run once; a second call throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the bound activity until unbind, plus one reference for each view that received a click
 * listener; views that are only stored in activity fields are not kept here.
 */
public class MarketRentalActivity_ViewBinding implements Unbinder {
  private MarketRentalActivity target;
  private View view2131296844;
  private View view2131298119;
  private View view2131297161;
  private View view2131297166;
  private View view2131297172;
  private View view2131297124;
  private View view2131297113;

  /**
   * Binds against the activity's window decor view, so the content view must already be set, or
   * the required lookups below will not find the layout's views and will throw.
   */
  public MarketRentalActivity_ViewBinding(MarketRentalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses findRequiredView or findRequiredViewAsType, which throw an exception naming
   * the quoted field when the id is absent under source; castView likewise throws when the view is
   * not of the requested class.
   */
  public MarketRentalActivity_ViewBinding(final MarketRentalActivity target, View source) {
    this.target = target;

    View view;
    // The back button is fetched as a plain View first so one reference can be cast for the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onClick once; every listener here passes the clicked view, so
    // onClick must tell the seven sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title is stored in a field only and gets no listener, so unbind has only the field to
    // clear.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids come from com.lormelor.hszxproject.R rather than the imported
    // com.lormelor.partner.R; both classes must declare these ids with the same values as the inflated
    // layout.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.marketRentalTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_title, "field 'marketRentalTitle'", TextView.class);
    target.marketRentelTopTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_title, "field 'marketRentelTopTitle'", TextView.class);
    target.marketRentelTopLeftImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_left_img, "field 'marketRentelTopLeftImg'", ImageView.class);
    target.marketRentelTopLeftMoney = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_left_money, "field 'marketRentelTopLeftMoney'", TextView.class);
    // The two top buttons follow the same pattern as the back button: field, kept reference,
    // debounced listener.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rentel_top_left_btn, "field 'marketRentelTopLeftBtn' and method 'onClick'");
    target.marketRentelTopLeftBtn = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rentel_top_left_btn, "field 'marketRentelTopLeftBtn'", TextView.class);
    view2131297161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marketRentelTopRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_right_img, "field 'marketRentelTopRightImg'", ImageView.class);
    target.marketRentelTopRightMoney = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_right_money, "field 'marketRentelTopRightMoney'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rentel_top_right_btn, "field 'marketRentelTopRightBtn' and method 'onClick'");
    target.marketRentelTopRightBtn = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rentel_top_right_btn, "field 'marketRentelTopRightBtn'", TextView.class);
    view2131297166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marketRentalRelOne = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_rel_one, "field 'marketRentalRelOne'", AutoRelativeLayout.class);
    target.marketRentelTwoTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_two_title, "field 'marketRentelTwoTitle'", TextView.class);
    target.marketRantelBottomOneImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_one_img, "field 'marketRantelBottomOneImg'", ImageView.class);
    target.marketRantelBottomOneRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_one_right_img, "field 'marketRantelBottomOneRightImg'", ImageView.class);
    // Only the second row container is clickable; the first and third row layouts are stored as
    // fields without listeners.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rentel_two_rel, "field 'marketRentelTwoRel' and method 'onClick'");
    target.marketRentelTwoRel = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rentel_two_rel, "field 'marketRentelTwoRel'", AutoRelativeLayout.class);
    view2131297172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marketRantelBottomTwoImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_two_img, "field 'marketRantelBottomTwoImg'", ImageView.class);
    target.marketRantelBottomTwoRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_two_right_img, "field 'marketRantelBottomTwoRightImg'", ImageView.class);
    target.marketRentelThreeRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_three_rel, "field 'marketRentelThreeRel'", AutoRelativeLayout.class);
    target.marketRantelBottomThreeImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_three_img, "field 'marketRantelBottomThreeImg'", ImageView.class);
    target.marketRantelBottomThreeTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_three_title, "field 'marketRantelBottomThreeTitle'", TextView.class);
    // The RecyclerView is bound by type only; nothing here sets its adapter or layout manager.
    target.marketRentelRecycle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_recycle, "field 'marketRentelRecycle'", RecyclerView.class);
    target.marketRentalRelTwo = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_rel_two, "field 'marketRentalRelTwo'", AutoRelativeLayout.class);
    // The commit view's clicks reach the same onClick as the back button, so what a tap on it does
    // depends entirely on onClick's id check.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rantel_commit, "field 'marketRantelCommit' and method 'onClick'");
    target.marketRantelCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rantel_commit, "field 'marketRantelCommit'", TextView.class);
    view2131297124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These six snake_case fields are plain TextView bindings; none gets a listener.
    target.market_rentel_top_left_title = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_left_title, "field 'market_rentel_top_left_title'", TextView.class);
    target.market_rentel_top_left_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_left_number, "field 'market_rentel_top_left_number'", TextView.class);
    target.market_rentel_top_right_title = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_right_title, "field 'market_rentel_top_right_title'", TextView.class);
    target.market_rentel_top_right_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_top_right_number, "field 'market_rentel_top_right_number'", TextView.class);
    target.market_rantel_bottom_run_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_run_number, "field 'market_rantel_bottom_run_number'", TextView.class);
    target.market_rantel_bottom_one_time = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_one_time, "field 'market_rantel_bottom_one_time'", TextView.class);
    // This view is bound for clicks only: it has no field on the activity, so view2131297113 is
    // the only reference kept to it, and unbind detaches its listener without clearing any
    // activity field.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rantel_add_img, "method 'onClick'");
    view2131297113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the method still clear the
    // activity's fields while any later call fails the null check.
    MarketRentalActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the inflated views; the activity must
    // not read these fields after unbind.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.marketRentalTitle = null;
    target.marketRentelTopTitle = null;
    target.marketRentelTopLeftImg = null;
    target.marketRentelTopLeftMoney = null;
    target.marketRentelTopLeftBtn = null;
    target.marketRentelTopRightImg = null;
    target.marketRentelTopRightMoney = null;
    target.marketRentelTopRightBtn = null;
    target.marketRentalRelOne = null;
    target.marketRentelTwoTitle = null;
    target.marketRantelBottomOneImg = null;
    target.marketRantelBottomOneRightImg = null;
    target.marketRentelTwoRel = null;
    target.marketRantelBottomTwoImg = null;
    target.marketRantelBottomTwoRightImg = null;
    target.marketRentelThreeRel = null;
    target.marketRantelBottomThreeImg = null;
    target.marketRantelBottomThreeTitle = null;
    target.marketRentelRecycle = null;
    target.marketRentalRelTwo = null;
    target.marketRantelCommit = null;
    target.market_rentel_top_left_title = null;
    target.market_rentel_top_left_number = null;
    target.market_rentel_top_right_title = null;
    target.market_rentel_top_right_number = null;
    target.market_rantel_bottom_run_number = null;
    target.market_rantel_bottom_one_time = null;

    // Each listener closes over the target activity, so removing the listeners stops the views
    // from keeping the activity reachable; the kept fields are nulled too, so this binder holds no
    // views afterward.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
    view2131297161.setOnClickListener(null);
    view2131297161 = null;
    view2131297166.setOnClickListener(null);
    view2131297166 = null;
    view2131297172.setOnClickListener(null);
    view2131297172 = null;
    view2131297124.setOnClickListener(null);
    view2131297124 = null;
    view2131297113.setOnClickListener(null);
    view2131297113 = null;
  }
}
