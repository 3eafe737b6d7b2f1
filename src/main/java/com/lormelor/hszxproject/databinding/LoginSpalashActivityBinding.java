/*
 * Typed access to the views of the login_spalash_activity layout: a login button, a register
 * button and a logo image. Every factory resolves to the data binding library's inflateInternal or
 * bind with that layout id. The plain overloads supply DataBindingUtil's default component, and
 * the deprecated ones accept a component argument.
 */
package com.lormelor.hszxproject.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.lormelor.hszxproject.R;

public abstract class LoginSpalashActivityBinding extends ViewDataBinding {
  public final Button btnLogin;

  public final Button btnRegister;

  public final ImageView ivLogo;

  /**
   * Callers pass views they have already found in the layout. The concrete binding passes 0 as
   * _localFieldCount, because nothing in this layout is observed.
   */
  protected LoginSpalashActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLogin, Button btnRegister, ImageView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.ivLogo = ivLogo;
  }

  public static LoginSpalashActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSpalashActivityBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is given but attachToRoot is false, root only sizes the view through its layout
    // params.
    return ViewDataBinding.<LoginSpalashActivityBinding>inflateInternal(inflater, R.layout.login_spalash_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, for example for setContentView.
   */
  public static LoginSpalashActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSpalashActivityBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LoginSpalashActivityBinding>inflateInternal(inflater, R.layout.login_spalash_activity, null, false, component);
  }

  /**
   * The view must come from login_spalash_activity, since the layout id passed on is fixed.
   */
  public static LoginSpalashActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginSpalashActivityBinding bind(View view,
      Object component) {
    return (LoginSpalashActivityBinding)bind(component, view, R.layout.login_spalash_activity);
  }
}
