/*
 * Connects SpcGoodsDialog's view fields to views found by id under a source view and routes four
 * clickable views to its onClick. The constructor looks up each required view and casts it to the
 * field's type. For the close, cart, buy and wish views it also keeps the view and installs a
 * debouncing listener. unbind reverses this: it works only once, nulls every view field on the
 * dialog, and removes the four listeners so the views no longer point back to the dialog.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.widget.AddAndMinusView;
import com.zhy.autolayout.AutoLinearLayout;

public class SpcGoodsDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws.
   */
  private SpcGoodsDialog target;

  /**
   * Kept so unbind can remove the close view's listener; the next three fields do the same for the
   * cart, buy and wish views.
   */
  private View view2131296849;

  private View view2131297984;

  private View view2131298054;

  private View view2131298163;

  public SpcGoodsDialog_ViewBinding(final SpcGoodsDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail with an error that names the
    // field.
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_goodImg, "field 'ivGoodImg'", ImageView.class);
    target.iv_sale_full = Utils.findRequiredViewAsType(source, R.id.iv_sale_full, "field 'iv_sale_full'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131296849 = view;
    // The debouncing listener ignores clicks arriving in quick succession, so a double tap calls
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.addAndMinus = Utils.findRequiredViewAsType(source, R.id.addAndMinus, "field 'addAndMinus'", AddAndMinusView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_gouwuche, "field 'tvAddGouwuche' and method 'onClick'");
    target.tvAddGouwuche = Utils.castView(view, R.id.tv_add_gouwuche, "field 'tvAddGouwuche'", TextView.class);
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goumai, "field 'tvGoumai' and method 'onClick'");
    target.tvGoumai = Utils.castView(view, R.id.tv_goumai, "field 'tvGoumai'", TextView.class);
    view2131298054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.ll_wish = Utils.findRequiredViewAsType(source, R.id.ll_wish, "field 'll_wish'", AutoLinearLayout.class);
    target.ll_buy = Utils.findRequiredViewAsType(source, R.id.ll_buy, "field 'll_buy'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_wish_tv, "field 'tv_wish_tv' and method 'onClick'");
    target.tv_wish_tv = Utils.castView(view, R.id.tv_wish_tv, "field 'tv_wish_tv'", TextView.class);
    view2131298163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SpcGoodsDialog target = this.target;
    // Guards against a second call after the references were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodImg = null;
    target.iv_sale_full = null;
    target.tvPrice = null;
    target.tvSelect = null;
    target.ivClose = null;
    target.recyclerView = null;
    target.addAndMinus = null;
    target.tvAddGouwuche = null;
    target.tvGoumai = null;
    target.tv_goods_name = null;
    target.ll_wish = null;
    target.ll_buy = null;
    target.tv_wish_tv = null;

    // Removing the listeners breaks the link from these views back to the dialog.
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131298054.setOnClickListener(null);
    view2131298054 = null;
    view2131298163.setOnClickListener(null);
    view2131298163 = null;
  }
}
