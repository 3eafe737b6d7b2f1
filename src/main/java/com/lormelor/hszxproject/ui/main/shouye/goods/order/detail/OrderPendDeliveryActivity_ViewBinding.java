/*
 * Connects an OrderPendDeliveryActivity to its layout: the constructor finds each required view
 * under source and writes it into the activity's fields, and unbind clears the same fields and the
 * back button's listener. Binding happens once per instance; a second unbind throws, since target
 * is already null.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the views of an OrderPendDeliveryActivity; only the back button is clickable, and it calls
 * the no-argument onClick().
 */
public class OrderPendDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already cleared.
   */
  private OrderPendDeliveryActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View ivBackView;

  @UiThread
  public OrderPendDeliveryActivity_ViewBinding(OrderPendDeliveryActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPendDeliveryActivity_ViewBinding(final OrderPendDeliveryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing from the layout, and
    // castView throws if the view isn't an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has run its
    // queued re-enable, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.orderTopLeftTv = Utils.findRequiredViewAsType(source, R.id.order_top_left_tv, "field 'orderTopLeftTv'", TextView.class);
    target.orderTopNameTv = Utils.findRequiredViewAsType(source, R.id.order_top_name_tv, "field 'orderTopNameTv'", TextView.class);
    target.orderTopPhoneTv = Utils.findRequiredViewAsType(source, R.id.order_top_phone_tv, "field 'orderTopPhoneTv'", TextView.class);
    target.orderTopLeftTwoTv = Utils.findRequiredViewAsType(source, R.id.order_top_left_two_tv, "field 'orderTopLeftTwoTv'", TextView.class);
    target.orderTopAddressTv = Utils.findRequiredViewAsType(source, R.id.order_top_address_tv, "field 'orderTopAddressTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPendDeliveryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.orderTopLeftTv = null;
    target.orderTopNameTv = null;
    target.orderTopPhoneTv = null;
    target.orderTopLeftTwoTv = null;
    target.orderTopAddressTv = null;
    target.recycler = null;

    // Removing the listener drops its reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
