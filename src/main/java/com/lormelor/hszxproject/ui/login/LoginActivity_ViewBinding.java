/*
 * Wires the login screen's fields and taps in the constructor and undoes all of it in unbind,
 * which may run only once. Each clickable view is found by id, cast to its field type, kept in a
 * private field and given a listener that calls LoginActivity.onClick; the kept views let unbind
 * drop those listeners later. The two text fields are only found and cast, so they get no
 * listener.
 */
package com.lormelor.hszxproject.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

/**
 * Binds the login screen's views and sends taps on back, login, the password eye, register,
 * reset password and the WeChat / Alipay buttons to the single onClick(View), which tells them
 * apart by id.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoginActivity target;

  private View ivBackView;

  private View tvLoginView;

  private View login_pwd_eye_imgView;

  private View tvZhuceView;

  private View tvResetPwdView;

  private View loginWxView;

  private View loginAlipayView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With only the activity, views are looked up under its window's decor view, so this must run
    // once the layout is set or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source and castView throws if the view is
    // not of the field's type, so a layout change shows up here at binding time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further taps until the main thread re-enables it, so a quick
    // double tap reaches onClick once.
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
    // findRequiredViewAsType does the lookup and the cast in one step; no view is kept because no
    // listener needs clearing later.
    target.etUserName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.et_userName, "field 'etUserName'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_pwd_eye_img, "field 'login_pwd_eye_img' and method 'onClick'");
    target.login_pwd_eye_img = Utils.castView(view, R.id.login_pwd_eye_img, "field 'login_pwd_eye_img'", ImageView.class);
    login_pwd_eye_imgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_zhuce, "field 'tvZhuce' and method 'onClick'");
    target.tvZhuce = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resetPwd, "field 'tvResetPwd' and method 'onClick'");
    target.tvResetPwd = Utils.castView(view, R.id.tv_resetPwd, "field 'tvResetPwd'", TextView.class);
    tvResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginWx, "field 'loginWx' and method 'onClick'");
    target.loginWx = Utils.castView(view, R.id.loginWx, "field 'loginWx'", ImageView.class);
    loginWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.loginAlipay, "field 'loginAlipay' and method 'onClick'");
    target.loginAlipay = Utils.castView(view, R.id.loginAlipay, "field 'loginAlipay'", ImageView.class);
    loginAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity's views be collected even while this object lives on.
    target.ivBack = null;
    target.tvLogin = null;
    target.etUserName = null;
    target.etPwd = null;
    target.login_pwd_eye_img = null;
    target.tvZhuce = null;
    target.tvResetPwd = null;
    target.loginWx = null;
    target.loginAlipay = null;

    // Each listener holds the target, so clearing it also stops a late tap from reaching the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    login_pwd_eye_imgView.setOnClickListener(null);
    login_pwd_eye_imgView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    tvResetPwdView.setOnClickListener(null);
    tvResetPwdView = null;
    loginWxView.setOnClickListener(null);
    loginWxView = null;
    loginAlipayView.setOnClickListener(null);
    loginAlipayView = null;
  }
}
