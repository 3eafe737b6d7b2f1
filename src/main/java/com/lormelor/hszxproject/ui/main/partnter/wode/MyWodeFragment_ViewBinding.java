/*
 * Connects MyWodeFragment's annotated fields and its onClick handler to views in a layout. The
 * constructor looks up each id in source, casts it to the field's type and assigns it. Clickable
 * views also get a listener that forwards to target.onClick, and they are kept in the bound
 * fields. unbind reverses this: it nulls the fragment's view fields, removes every listener and
 * drops the stored views. A second unbind throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.wode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyWodeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind. Null means the bindings were already cleared.
   */
  private MyWodeFragment target;

  /**
   * Each bound field keeps a clickable view so unbind can remove its listener after the fragment's
   * own fields are nulled.
   */
  private View boundTvScanImg;

  private View boundTvScanImg1;

  private View boundHomeTopHeadImg;

  private View boundWodeLlSafe;

  private View boundWodeLlYhk;

  private View boundWodeLlSetting;

  /**
   * wode_zh_tx and wode_zh_ye have no field in the fragment, so these two fields are the only
   * references to those views.
   */
  private View boundWodeZhTx;

  private View boundWodeZhYe;

  @UiThread
  public MyWodeFragment_ViewBinding(final MyWodeFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from source or the view has the wrong type. The quoted text
    // names the field in that error.
    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    // Lookup and cast are separate steps here because the same view is both stored in the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_scan_img, "field 'tvScanImg' and method 'onClick'");
    target.tvScanImg = Utils.castView(view, R.id.tv_scan_img, "field 'tvScanImg'", ImageView.class);
    boundTvScanImg = view;
    // The debouncing listener ignores a click that follows another too quickly, so a fast double
    // tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener forwards to the same onClick, which chooses the action by the clicked
        // view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_scan_img_1, "field 'tvScanImg1' and method 'onClick'");
    target.tvScanImg1 = Utils.castView(view, R.id.tv_scan_img_1, "field 'tvScanImg1'", ImageView.class);
    boundTvScanImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wode_code_head_img = Utils.findRequiredViewAsType(source, R.id.wode_code_head_img, "field 'wode_code_head_img'", ImageView.class);
    target.headLinearLayout = Utils.findRequiredViewAsType(source, R.id.head_linear_layout, "field 'headLinearLayout'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_top_head_img, "field 'homeTopHeadImg' and method 'onClick'");
    target.homeTopHeadImg = Utils.castView(view, R.id.home_top_head_img, "field 'homeTopHeadImg'", ImageView.class);
    boundHomeTopHeadImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.homeTopHeadUsername = Utils.findRequiredViewAsType(source, R.id.home_top_head_username, "field 'homeTopHeadUsername'", TextView.class);
    target.homeTopHeadQuyu = Utils.findRequiredViewAsType(source, R.id.home_top_head_quyu, "field 'homeTopHeadQuyu'", TextView.class);
    target.wodeCodeImg = Utils.findRequiredViewAsType(source, R.id.wode_code_img, "field 'wodeCodeImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.wode_ll_safe, "field 'wodeLlSafe' and method 'onClick'");
    target.wodeLlSafe = Utils.castView(view, R.id.wode_ll_safe, "field 'wodeLlSafe'", AutoLinearLayout.class);
    boundWodeLlSafe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_ll_yhk, "field 'wodeLlYhk' and method 'onClick'");
    target.wodeLlYhk = Utils.castView(view, R.id.wode_ll_yhk, "field 'wodeLlYhk'", AutoLinearLayout.class);
    boundWodeLlYhk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_ll_setting, "field 'wodeLlSetting' and method 'onClick'");
    target.wodeLlSetting = Utils.castView(view, R.id.wode_ll_setting, "field 'wodeLlSetting'", AutoLinearLayout.class);
    boundWodeLlSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wode_yue_content = Utils.findRequiredViewAsType(source, R.id.wode_yue_content, "field 'wode_yue_content'", TextView.class);
    // This id comes from com.lormelor.partner.R rather than the app R, matching the field declaration
    // in the fragment.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.lormelor.partner.R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The description names only the method, because this view has no matching field in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.wode_zh_tx, "method 'onClick'");
    boundWodeZhTx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wode_zh_ye, "method 'onClick'");
    boundWodeZhYe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWodeFragment target = this.target;
    // target is nulled right after this check, which is what makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is gone.
    target.tvDingwei = null;
    target.tvScanImg = null;
    target.tvScanImg1 = null;
    target.wode_code_head_img = null;
    target.headLinearLayout = null;
    target.homeTopHeadImg = null;
    target.homeTopHeadUsername = null;
    target.homeTopHeadQuyu = null;
    target.wodeCodeImg = null;
    target.wodeLlSafe = null;
    target.wodeLlYhk = null;
    target.wodeLlSetting = null;
    target.wode_yue_content = null;
    target.swipeRefreshLayout = null;

    // Listeners are removed because each one captures target, and otherwise a view would keep the
    // fragment reachable.
    boundTvScanImg.setOnClickListener(null);
    boundTvScanImg = null;
    boundTvScanImg1.setOnClickListener(null);
    boundTvScanImg1 = null;
    boundHomeTopHeadImg.setOnClickListener(null);
    boundHomeTopHeadImg = null;
    boundWodeLlSafe.setOnClickListener(null);
    boundWodeLlSafe = null;
    boundWodeLlYhk.setOnClickListener(null);
    boundWodeLlYhk = null;
    boundWodeLlSetting.setOnClickListener(null);
    boundWodeLlSetting = null;
    boundWodeZhTx.setOnClickListener(null);
    boundWodeZhTx = null;
    boundWodeZhYe.setOnClickListener(null);
    boundWodeZhYe = null;
  }
}
