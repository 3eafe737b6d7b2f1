/*
 * Wires RegionFragment to its layout: each view is found in the source by id, cast to the field's
 * type, and assigned to the fragment. Five of them also get a DebouncingOnClickListener that
 * forwards clicks to RegionFragment.onClick. The clickable views are kept in fields here so unbind
 * can remove their listeners after it nulls the fragment's fields. unbind can run once per
 * instance; a second call throws IllegalStateException.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegionFragment_ViewBinding implements Unbinder {
  private RegionFragment target;

  /**
   * These are kept apart from the fragment's fields because unbind nulls those fields before it
   * removes the listeners.
   */
  private View tvRightTvView;
  private View regionHomeTouchJoinTvView;
  private View regionHomeSwitchQyView;
  private View regionHomeXfzImgView;
  private View regionHomeSyImgView;

  public RegionFragment_ViewBinding(final RegionFragment target, View source) {
    this.target = target;

    View view;
    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    // findRequiredView throws when the id is not in the source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_right_tv, "field 'tvRightTv' and method 'onClick'");
    target.tvRightTv = Utils.castView(view, R.id.tv_right_tv, "field 'tvRightTv'", TextView.class);
    tvRightTvView = view;
    // ButterKnife's debouncing listener drops further clicks until its reset runs on the main
    // thread, which blocks rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.headLinearLayout = Utils.findRequiredViewAsType(source, R.id.head_linear_layout, "field 'headLinearLayout'", AutoRelativeLayout.class);
    target.regionTopTitle = Utils.findRequiredViewAsType(source, R.id.region_top_title, "field 'regionTopTitle'", TextView.class);
    target.regionTopAllSy = Utils.findRequiredViewAsType(source, R.id.region_top_all_sy, "field 'regionTopAllSy'", TextView.class);
    target.regionTopAllSyNumber = Utils.findRequiredViewAsType(source, R.id.region_top_all_sy_number, "field 'regionTopAllSyNumber'", TextView.class);
    target.regionTopTodaySy = Utils.findRequiredViewAsType(source, R.id.region_top_today_sy, "field 'regionTopTodaySy'", TextView.class);
    target.regionTopTodaySyNumber = Utils.findRequiredViewAsType(source, R.id.region_top_today_sy_number, "field 'regionTopTodaySyNumber'", TextView.class);
    target.regionTopYe = Utils.findRequiredViewAsType(source, R.id.region_top_ye, "field 'regionTopYe'", TextView.class);
    target.regionTopYeNumber = Utils.findRequiredViewAsType(source, R.id.region_top_ye_number, "field 'regionTopYeNumber'", TextView.class);
    target.regionHomeWholeName = Utils.findRequiredViewAsType(source, R.id.region_home_whole_name, "field 'regionHomeWholeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.region_home_touch_join_tv, "field 'regionHomeTouchJoinTv' and method 'onClick'");
    target.regionHomeTouchJoinTv = Utils.castView(view, R.id.region_home_touch_join_tv, "field 'regionHomeTouchJoinTv'", TextView.class);
    regionHomeTouchJoinTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_home_switch_qy, "field 'regionHomeSwitchQy' and method 'onClick'");
    target.regionHomeSwitchQy = Utils.castView(view, R.id.region_home_switch_qy, "field 'regionHomeSwitchQy'", TextView.class);
    regionHomeSwitchQyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_home_xfz_img, "field 'regionHomeXfzImg' and method 'onClick'");
    target.regionHomeXfzImg = Utils.castView(view, R.id.region_home_xfz_img, "field 'regionHomeXfzImg'", ImageView.class);
    regionHomeXfzImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.region_home_sy_img, "field 'regionHomeSyImg' and method 'onClick'");
    target.regionHomeSyImg = Utils.castView(view, R.id.region_home_sy_img, "field 'regionHomeSyImg'", ImageView.class);
    regionHomeSyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This id comes from com.lormelor.partner.R rather than this package's R, so that resource
    // class must define swipeLayout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.lormelor.partner.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.srcollview = Utils.findRequiredViewAsType(source, R.id.srcollview, "field 'srcollview'", ScrollView.class);
  }

  @Override
  public void unbind() {
    RegionFragment target = this.target;
    // Nulling target first is what makes a repeated unbind fail instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDingwei = null;
    target.tvRightTv = null;
    target.headLinearLayout = null;
    target.regionTopTitle = null;
    target.regionTopAllSy = null;
    target.regionTopAllSyNumber = null;
    target.regionTopTodaySy = null;
    target.regionTopTodaySyNumber = null;
    target.regionTopYe = null;
    target.regionTopYeNumber = null;
    target.regionHomeWholeName = null;
    target.regionHomeTouchJoinTv = null;
    target.regionHomeSwitchQy = null;
    target.regionHomeXfzImg = null;
    target.regionHomeSyImg = null;
    target.swipeLayout = null;
    target.srcollview = null;

    // Each anonymous listener holds the final target, so its removal stops the views from keeping
    // a reference to the fragment.
    tvRightTvView.setOnClickListener(null);
    tvRightTvView = null;
    regionHomeTouchJoinTvView.setOnClickListener(null);
    regionHomeTouchJoinTvView = null;
    regionHomeSwitchQyView.setOnClickListener(null);
    regionHomeSwitchQyView = null;
    regionHomeXfzImgView.setOnClickListener(null);
    regionHomeXfzImgView = null;
    regionHomeSyImgView.setOnClickListener(null);
    regionHomeSyImgView = null;
  }
}
