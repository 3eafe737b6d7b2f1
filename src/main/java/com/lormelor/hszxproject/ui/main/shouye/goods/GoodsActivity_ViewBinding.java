/*
 * Looks up each view of the goods activity by id under the given root and stores it in the
 * activity's field. The clickable views are wired to the activity's onClick, and unbind undoes
 * both steps. A missing id or a view of the wrong type makes ButterKnife's Utils throw, with the
 * quoted description naming the field, so the activity's layout must be set before binding.
 * Clickable views are also kept in private fields so unbind can remove their listeners later.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the goods screen's views and sends taps on back, the three tabs, service, share and the
 * three bottom buttons to the single onClick(View), which tells them apart by id.
 */
public class GoodsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind detects that and throws.
   */
  private GoodsActivity target;

  /**
   * Each of the nine View fields below holds a clicked view only so unbind can clear its listener.
   */
  private View ivBackView;

  private View rb1View;

  private View rb2View;

  private View rb3View;

  private View tvKfView;

  private View ivFxView;

  private View tvJrgwcView;

  private View tvLjgmView;

  private View tvFqywView;

  @UiThread
  public GoodsActivity_ViewBinding(GoodsActivity target) {
    // Searches from the window's decor view, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsActivity_ViewBinding(final GoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when no view has
    // this id. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that arrives while an earlier tap on any
    // debounced view is still being handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.rb1, "field 'rb1' and method 'onClick'");
    // The tab radio buttons also report taps through onClick; no checked-change listener is set
    // here.
    target.rb1 = Utils.castView(view, com.lormelor.hszxproject.R.id.rb1, "field 'rb1'", RadioButton.class);
    rb1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.rb2, "field 'rb2' and method 'onClick'");
    target.rb2 = Utils.castView(view, com.lormelor.hszxproject.R.id.rb2, "field 'rb2'", RadioButton.class);
    rb2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.rb3, "field 'rb3' and method 'onClick'");
    target.rb3 = Utils.castView(view, com.lormelor.hszxproject.R.id.rb3, "field 'rb3'", RadioButton.class);
    rb3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_kf, "field 'tvKf' and method 'onClick'");
    target.tvKf = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_kf, "field 'tvKf'", TextView.class);
    tvKfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.iv_fx, "field 'ivFx' and method 'onClick'");
    target.ivFx = Utils.castView(view, com.lormelor.hszxproject.R.id.iv_fx, "field 'ivFx'", ImageView.class);
    ivFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up and casts in one step. These views get no listener, so
    // unbind only clears their fields.
    target.flContent = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.fl_content, "field 'flContent'", AutoFrameLayout.class);
    target.llRootView = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.ll_rootView, "field 'llRootView'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_jrgwc, "field 'tvJrgwc' and method 'onClick'");
    target.tvJrgwc = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_jrgwc, "field 'tvJrgwc'", TextView.class);
    tvJrgwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_ljgm, "field 'tvLjgm' and method 'onClick'");
    target.tvLjgm = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_ljgm, "field 'tvLjgm'", TextView.class);
    tvLjgmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMemu = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.iv_memu, "field 'ivMemu'", ImageView.class);
    target.tv_daifukuan_count = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_daifukuan_count, "field 'tv_daifukuan_count'", TextView.class);
    // tv_fqyw has no field on the activity; it is only wired to onClick.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_fqyw, "method 'onClick'");
    // This private reference is the only way unbind can reach the view to remove its listener.
    tvFqywView = view;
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
    GoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so a repeated call fails at the check above.
    this.target = null;

    // Nulling the activity's fields releases the views it held.
    target.ivBack = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.tvKf = null;
    target.ivFx = null;
    target.flContent = null;
    target.llRootView = null;
    target.tvJrgwc = null;
    target.tvLjgm = null;
    target.ivMemu = null;
    target.tv_daifukuan_count = null;

    // Each listener captured the activity, so removing it from its view breaks that reference. The
    // view field is nulled afterwards because it is no longer needed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rb1View.setOnClickListener(null);
    rb1View = null;
    rb2View.setOnClickListener(null);
    rb2View = null;
    rb3View.setOnClickListener(null);
    rb3View = null;
    tvKfView.setOnClickListener(null);
    tvKfView = null;
    ivFxView.setOnClickListener(null);
    ivFxView = null;
    tvJrgwcView.setOnClickListener(null);
    tvJrgwcView = null;
    tvLjgmView.setOnClickListener(null);
    tvLjgmView = null;
    tvFqywView.setOnClickListener(null);
    tvFqywView = null;
  }
}
