/*
 * Binds the fields of OrderDetailActivity to views found under one root view, and sends clicks on
 * five of those views to the activity's onClick(View). The constructor looks up each required view
 * by id, casts it to the field's type and assigns it. For each clickable view it also keeps the
 * view and attaches a debouncing listener. unbind() reverses this once: it nulls every bound
 * field, removes the five listeners and drops the kept views.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(). A null value marks the binding as already cleared, so a second
   * unbind() throws.
   */
  private OrderDetailActivity target;

  /**
   * Only the views that received a click listener are kept here. unbind() needs them to remove
   * those listeners after the activity's own fields have been nulled.
   */
  private View ivBackView;
  private View orderPayCommitTvView;
  private View orderPayWishTvView;
  private View orderPayCancelTvView;
  private View orderTopAddresLayoutView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window
   * content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when an id is missing from the tree, and the quoted description is
   * what the error names. No field is left half-bound silently.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Four ids (iv_back, tv_title, tv_right, recycler) come from the imported
    // com.lormelor.partner.R. All the others use com.lormelor.hszxproject.R, so both resource
    // classes must define the ids they are asked for.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first one's re-enable
    // is posted back to the main thread. Double taps therefore reach the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five listeners call the same target.onClick(View), so that method must tell the
        // sources apart by the clicked view's id.
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.orderDetailTopImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_detail_top_img, "field 'orderDetailTopImg'", ImageView.class);
    target.orderDetailTopTime = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_detail_top_time, "field 'orderDetailTopTime'", TextView.class);
    target.orderTopLeftTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_left_tv, "field 'orderTopLeftTv'", TextView.class);
    target.orderTopNameTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_name_tv, "field 'orderTopNameTv'", TextView.class);
    target.orderTopPhoneTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_phone_tv, "field 'orderTopPhoneTv'", TextView.class);
    target.orderTopLeftTwoTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_left_two_tv, "field 'orderTopLeftTwoTv'", TextView.class);
    target.orderTopAddressTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_address_tv, "field 'orderTopAddressTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_pay_commit_tv, "field 'orderPayCommitTv' and method 'onClick'");
    target.orderPayCommitTv = Utils.castView(view, com.lormelor.hszxproject.R.id.order_pay_commit_tv, "field 'orderPayCommitTv'", TextView.class);
    orderPayCommitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_pay_wish_tv, "field 'orderPayWishTv' and method 'onClick'");
    target.orderPayWishTv = Utils.castView(view, com.lormelor.hszxproject.R.id.order_pay_wish_tv, "field 'orderPayWishTv'", TextView.class);
    orderPayWishTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_pay_cancel_tv, "field 'orderPayCancelTv' and method 'onClick'");
    target.orderPayCancelTv = Utils.castView(view, com.lormelor.hszxproject.R.id.order_pay_cancel_tv, "field 'orderPayCancelTv'", TextView.class);
    orderPayCancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound without a listener, so it is not kept among the fields that unbind() detaches.
    target.order_detail_top_price = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_detail_top_price, "field 'order_detail_top_price'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_top_addres_layout, "field 'order_top_addres_layout' and method 'onClick'");
    target.order_top_addres_layout = Utils.castView(view, com.lormelor.hszxproject.R.id.order_top_addres_layout, "field 'order_top_addres_layout'", AutoRelativeLayout.class);
    orderTopAddresLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the fields first and then the listeners. The anonymous listeners capture target, so
   * removing them stops the views from holding the activity after unbind.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.orderDetailTopImg = null;
    target.orderDetailTopTime = null;
    target.orderTopLeftTv = null;
    target.orderTopNameTv = null;
    target.orderTopPhoneTv = null;
    target.orderTopLeftTwoTv = null;
    target.orderTopAddressTv = null;
    target.recycler = null;
    target.orderPayCommitTv = null;
    target.orderPayWishTv = null;
    target.orderPayCancelTv = null;
    target.order_detail_top_price = null;
    target.order_top_addres_layout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    orderPayCommitTvView.setOnClickListener(null);
    orderPayCommitTvView = null;
    orderPayWishTvView.setOnClickListener(null);
    orderPayWishTvView = null;
    orderPayCancelTvView.setOnClickListener(null);
    orderPayCancelTvView = null;
    orderTopAddresLayoutView.setOnClickListener(null);
    orderTopAddresLayoutView = null;
  }
}
