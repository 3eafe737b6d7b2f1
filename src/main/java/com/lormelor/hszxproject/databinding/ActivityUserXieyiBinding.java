/*
 * Typed access to the views of the activity_user_xieyi layout: a back icon and two text views.
 * Every inflate and bind factory ends in the data binding library's inflateInternal or bind with
 * that layout id. The overloads without a component pass DataBindingUtil's default component, and
 * the deprecated ones take it explicitly.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;

public abstract class ActivityUserXieyiBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final TextView tvInfo;

  public final TextView tvTitle;

  /**
   * Callers pass views they have already found in the layout. The binding for this layout passes 0
   * as _localFieldCount, because it observes no fields.
   */
  protected ActivityUserXieyiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, TextView tvInfo, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  public static ActivityUserXieyiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserXieyiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params, and the view is not added to
    // root.
    return ViewDataBinding.<ActivityUserXieyiBinding>inflateInternal(inflater, R.layout.activity_user_xieyi, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, for example as the content view of an activity.
   */
  public static ActivityUserXieyiBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserXieyiBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityUserXieyiBinding>inflateInternal(inflater, R.layout.activity_user_xieyi, null, false, component);
  }

  /**
   * Expects a view that was already inflated from activity_user_xieyi.
   */
  public static ActivityUserXieyiBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserXieyiBinding bind(View view,
      Object component) {
    return (ActivityUserXieyiBinding)bind(component, view, R.layout.activity_user_xieyi);
  }
}
