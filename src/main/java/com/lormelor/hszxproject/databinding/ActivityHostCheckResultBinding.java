/*
 * Abstract data-binding class for the activity_host_check_result layout, holding its eight views
 * as final public fields. It declares no bindable variables, so it only hands out views. Static
 * factories inflate or bind that layout and return the concrete binding, using the default binding
 * component unless one is given.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormelor.hszxproject.R;

public abstract class ActivityHostCheckResultBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final ImageView ivCenter;

  public final ImageView ivCheckResult;

  public final RelativeLayout rlTop;

  public final TextView tvCheckHint;

  public final TextView tvCheckInfo;

  public final TextView tvCheckResult;

  public final TextView tvConfirm;

  /**
   * The subclass passes views it has already located. Assignment is by parameter position, so the
   * subclass must keep this order.
   */
  protected ActivityHostCheckResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivCenter, ImageView ivCheckResult,
      RelativeLayout rlTop, TextView tvCheckHint, TextView tvCheckInfo, TextView tvCheckResult,
      TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivCenter = ivCenter;
    this.ivCheckResult = ivCheckResult;
    this.rlTop = rlTop;
    this.tvCheckHint = tvCheckHint;
    this.tvCheckInfo = tvCheckInfo;
    this.tvCheckResult = tvCheckResult;
    this.tvConfirm = tvConfirm;
  }

  /**
   * Forwards with DataBindingUtil's default component.
   */
  public static ActivityHostCheckResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostCheckResultBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_host_check_result; attachToRoot decides whether the new view joins root.
    return ViewDataBinding.<ActivityHostCheckResultBinding>inflateInternal(inflater, R.layout.activity_host_check_result, root, attachToRoot, component);
  }

  public static ActivityHostCheckResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostCheckResultBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and no attach return a detached view, so no parent's layout params are applied
    // to it.
    return ViewDataBinding.<ActivityHostCheckResultBinding>inflateInternal(inflater, R.layout.activity_host_check_result, null, false, component);
  }

  public static ActivityHostCheckResultBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostCheckResultBinding bind(View view,
      Object component) {
    // Casts the binding found for the view, which should be the root of this layout.
    return (ActivityHostCheckResultBinding)bind(component, view, R.layout.activity_host_check_result);
  }
}
