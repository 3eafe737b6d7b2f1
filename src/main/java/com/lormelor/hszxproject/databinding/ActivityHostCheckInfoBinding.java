/*
 * Abstract data-binding class for the activity_host_check_info layout. It holds the layout's
 * twelve views as final public fields and keeps four bindable strings whose setters a subclass
 * implements. Static inflate and bind factories build the concrete binding for that layout, using
 * the default binding component unless one is passed.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lormelor.hszxproject.R;

public abstract class ActivityHostCheckInfoBinding extends ViewDataBinding {
  public final EditText etInfo;

  public final EditText etName;

  public final EditText etPhone;

  public final EditText etSp;

  public final EditText etWx;

  public final ImageView ivBack;

  public final ImageView ivCheck;

  public final RelativeLayout rlCheck;

  public final TextView tvAgreement;

  public final TextView tvConfirm;

  public final TextView tvHuanyin;

  public final TextView tvName;

  /**
   * Read by the getters and by the subclass when it rebinds. Writing these fields directly skips
   * the dirty flags the setters raise, so the views would not refresh.
   */
  @Bindable
  protected String mName;

  @Bindable
  protected String mPhone;

  @Bindable
  protected String mWxnumber;

  @Bindable
  protected String mInfo;

  /**
   * The subclass passes views already located in the inflated layout. Assignment is purely
   * positional, so the arguments must arrive in this parameter order.
   */
  protected ActivityHostCheckInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInfo, EditText etName, EditText etPhone, EditText etSp, EditText etWx,
      ImageView ivBack, ImageView ivCheck, RelativeLayout rlCheck, TextView tvAgreement,
      TextView tvConfirm, TextView tvHuanyin, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.etName = etName;
    this.etPhone = etPhone;
    this.etSp = etSp;
    this.etWx = etWx;
    this.ivBack = ivBack;
    this.ivCheck = ivCheck;
    this.rlCheck = rlCheck;
    this.tvAgreement = tvAgreement;
    this.tvConfirm = tvConfirm;
    this.tvHuanyin = tvHuanyin;
    this.tvName = tvName;
  }

  /**
   * Implemented by the subclass, which stores the value and schedules a rebind that pushes it into
   * the view.
   */
  public abstract void setName(String name);

  public String getName() {
    return mName;
  }

  public abstract void setPhone(String phone);

  public String getPhone() {
    return mPhone;
  }

  public abstract void setWxnumber(String wxnumber);

  public String getWxnumber() {
    return mWxnumber;
  }

  public abstract void setInfo(String info);

  public String getInfo() {
    return mInfo;
  }

  /**
   * Shorthand overloads like this one forward with DataBindingUtil's default component.
   */
  public static ActivityHostCheckInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostCheckInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates activity_host_check_info and returns the binding created for it;
    // attachToRoot decides whether the new view is added to root.
    return ViewDataBinding.<ActivityHostCheckInfoBinding>inflateInternal(inflater, R.layout.activity_host_check_info, root, attachToRoot, component);
  }

  public static ActivityHostCheckInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostCheckInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root and false attach give a detached view, so no parent's layout params are applied
    // to it.
    return ViewDataBinding.<ActivityHostCheckInfoBinding>inflateInternal(inflater, R.layout.activity_host_check_info, null, false, component);
  }

  public static ActivityHostCheckInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHostCheckInfoBinding bind(View view, Object component) {
    // The cast assumes view is the root of an activity_host_check_info layout.
    return (ActivityHostCheckInfoBinding)bind(component, view, R.layout.activity_host_check_info);
  }
}
