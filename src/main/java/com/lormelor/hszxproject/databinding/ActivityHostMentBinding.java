/*
 * Abstract data-binding class for the activity_host_ment layout. It has two views as final public
 * fields and two bindable strings, title and message, whose setters the subclass implements.
 * Static factories inflate or bind that layout and return the concrete binding, using the default
 * binding component unless one is given.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;

public abstract class ActivityHostMentBinding extends ViewDataBinding {
  public final ImageView ivBack;

  public final TextView tvMessage;

  /**
   * Backing fields for getTitle and getMessage; the subclass reads mTitle when it rebinds.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mMessage;

  /**
   * Takes views already located by the subclass and assigns them in parameter order.
   */
  protected ActivityHostMentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvMessage = tvMessage;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind.
   */
  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setMessage(String message);

  public String getMessage() {
    return mMessage;
  }

  /**
   * Forwards with DataBindingUtil's default component.
   */
  public static ActivityHostMentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostMentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflates activity_host_ment; attachToRoot decides whether the new view joins root.
    return ViewDataBinding.<ActivityHostMentBinding>inflateInternal(inflater, R.layout.activity_host_ment, root, attachToRoot, component);
  }

  public static ActivityHostMentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostMentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityHostMentBinding>inflateInternal(inflater, R.layout.activity_host_ment, null, false, component);
  }

  public static ActivityHostMentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostMentBinding bind(View view, Object component) {
    // Casts the binding found for the view, which should be this layout's root.
    return (ActivityHostMentBinding)bind(component, view, R.layout.activity_host_ment);
  }
}
