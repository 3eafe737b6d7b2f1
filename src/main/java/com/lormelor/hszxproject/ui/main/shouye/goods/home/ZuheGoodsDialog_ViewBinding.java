/*
 * Connects ZuheGoodsDialog's view fields to views found in the dialog's layout, and routes taps on
 * the close icon to the dialog's onClick. The constructor does the lookups, failing at once if a
 * required view is missing or has the wrong type. unbind reverses this by nulling the fields and
 * removing the listener.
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

public class ZuheGoodsDialog_ViewBinding implements Unbinder {
  private ZuheGoodsDialog target;

  private View ivCloseView;

  public ZuheGoodsDialog_ViewBinding(final ZuheGoodsDialog target, View source) {
    this.target = target;

    View view;
    target.ivGoodImg = Utils.findRequiredViewAsType(source, R.id.iv_goodImg, "field 'ivGoodImg'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.goodsZuheName = Utils.findRequiredViewAsType(source, R.id.goods_zuhe_name, "field 'goodsZuheName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap does
    // not call dismiss twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ZuheGoodsDialog target = this.target;
    // A null target means unbind already ran, so a second call is rejected rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodImg = null;
    target.tvPrice = null;
    target.goodsZuheName = null;
    target.ivClose = null;
    target.recyclerView = null;

    // ivCloseView is kept separately, so the listener can still be removed after the target's
    // ivClose field has been nulled above.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
