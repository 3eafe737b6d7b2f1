/*
 * Binds ResetActivity's views and clicks in the Butterknife style. The constructor finds each view
 * by id under a root view and stores it in the matching activity field. It also gives the back,
 * get-code and submit views a debouncing click listener that forwards to the activity's onClick.
 * unbind reverses this by clearing the fields and listeners, and it may run only once.
 */
package com.lormelor.hszxproject.ui.login.reset;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class ResetActivity_ViewBinding implements Unbinder {
  private ResetActivity target;

  private View ivBackView;

  private View tvGetCodeView;

  private View tvZzView;

  public ResetActivity_ViewBinding(ResetActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ResetActivity_ViewBinding(final ResetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found, and its message names the field and method
    // that needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept so that unbind can remove its listener later.
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread's next pass, so
    // a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_userPhone, "field 'tvUserPhone'", EditText.class);
    target.tvVrCode = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_vrCode, "field 'tvVrCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_getCode, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPsw = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_psw, "field 'tvPsw'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_zz, "field 'tvZz' and method 'onClick'");
    target.tvZz = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_zz, "field 'tvZz'", TextView.class);
    tvZzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of acting on fields that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvUserPhone = null;
    target.tvVrCode = null;
    target.tvGetCode = null;
    target.tvPsw = null;
    target.tvZz = null;

    // Removing the listeners drops the references to the activity that each anonymous listener
    // holds through target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvZzView.setOnClickListener(null);
    tvZzView = null;
  }
}
