/*
 * Connects ShouYeFragment to its layout by finding each required view by id in the source view and
 * assigning it to the fragment's field. The search, login and scan views get debounced click
 * listeners that forward to the fragment's onClick. Those three views are kept here so unbind can
 * detach their listeners. unbind clears the fragment's view fields and may run only once per
 * binding.
 */
package com.lormelor.hszxproject.ui.main.shouye;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class ShouYeFragment_ViewBinding implements Unbinder {
  private ShouYeFragment target;

  private View tvSousuoView;
  private View tvLoginView;
  private View tvScanImgView;

  /**
   * Each required lookup throws when the id is missing or has the wrong type, and the description
   * string names the field in that error.
   */
  public ShouYeFragment_ViewBinding(final ShouYeFragment target, View source) {
    this.target = target;

    target.tvDingwei = Utils.findRequiredViewAsType(source, R.id.tv_dingwei, "field 'tvDingwei'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "field 'tvSousuo' and method 'onClick'");
    target.tvSousuo = Utils.castView(view, R.id.tv_sousuo, "field 'tvSousuo'", TextView.class);
    tvSousuoView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    target.ptrFrameLayout = Utils.findRequiredViewAsType(source, R.id.ptrframe, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.head_linear_layout = Utils.findRequiredViewAsType(source, R.id.head_linear_layout, "field 'head_linear_layout'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_img, "field 'tv_scan_img' and method 'onClick'");
    target.tv_scan_img = Utils.castView(view, R.id.tv_scan_img, "field 'tv_scan_img'", ImageView.class);
    tvScanImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShouYeFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDingwei = null;
    target.tvSousuo = null;
    target.tvLogin = null;
    target.webView = null;
    target.ptrFrameLayout = null;
    target.head_linear_layout = null;
    target.tv_scan_img = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvScanImgView.setOnClickListener(null);
    tvScanImgView = null;
  }
}
