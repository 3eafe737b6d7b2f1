/*
 * Wires RegisterActivity's widgets. The constructor looks up each view by id in the given source,
 * casts it to the field's type and stores it on the target, then attaches click handlers that
 * forward to target.onClick. unbind reverses this by clearing the fields and listeners and
 * releasing the target, and it may run only once.
 */
package com.lormelor.hszxproject.ui.login.register;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.ui.widget.SwitchImageView;
import com.lormelor.partner.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View ivBackView;
  private View tvGetCodeView;
  private View ivXieyiView;
  private View tvZcView;

  /**
   * Binds against the activity's decor view, so the activity's content must already be set or the
   * required lookups fail.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this field and method when the id is
    // absent, so a layout missing any of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept separately so unbind can remove its listener after the typed target
    // field has been cleared.
    ivBackView = view;
    // DebouncingOnClickListener shares one enabled flag across instances and ignores clicks until
    // the main thread re-enables it, so two fast taps, even on different bound views, produce a
    // single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without handlers need only the typed lookup.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_userName, "field 'tvUserName'", EditText.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_userPhone, "field 'tvUserPhone'", EditText.class);
    target.tvVrCode = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_vrCode, "field 'tvVrCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvPsw = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_psw, "field 'tvPsw'", EditText.class);
    target.tvComfrimPwd = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_comfrimPwd, "field 'tvComfrimPwd'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.iv_xieyi, "field 'ivXieyi' and method 'onClick'");
    target.ivXieyi = Utils.castView(view, com.lormelor.hszxproject.R.id.iv_xieyi, "field 'ivXieyi'", SwitchImageView.class);
    ivXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTiaokuan = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_tiaokuan, "field 'tvTiaokuan'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_zc, "field 'tvZc' and method 'onClick'");
    target.tvZc = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_zc, "field 'tvZc'", TextView.class);
    tvZcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws, which guards against releasing the bindings
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvVrCode = null;
    target.tvGetCode = null;
    target.tvPsw = null;
    target.tvComfrimPwd = null;
    target.ivXieyi = null;
    target.tvTiaokuan = null;
    target.tvZc = null;

    // Clearing the listeners drops the anonymous handlers, each of which holds the target, so the
    // views no longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivXieyiView.setOnClickListener(null);
    ivXieyiView = null;
    tvZcView.setOnClickListener(null);
    tvZcView = null;
  }
}
