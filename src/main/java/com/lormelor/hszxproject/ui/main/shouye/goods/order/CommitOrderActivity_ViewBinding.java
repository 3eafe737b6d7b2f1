/*
 * Wires CommitOrderActivity's layout views into its fields and sends clicks on four of them to the
 * activity's onClick. The constructor looks up each id under one root view. It fails at once if a
 * view is missing or has the wrong type. It also keeps each clickable view in its own field so its
 * listener can be removed later. unbind reverses all of this, and each binding can be unbound
 * exactly once.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind clears it; a null target is how a second unbind is detected.
   */
  private CommitOrderActivity target;

  /**
   * Kept apart from target.ivBack because unbind nulls the activity's fields before it removes the
   * listeners, and it still needs the views then.
   */
  private View ivBackClickView;

  private View orderPayWishClickView;

  private View orderPayCommitClickView;

  private View orderTopAddresClickView;

  /**
   * Binds against the activity's window decor view, so the content view must already be set or the
   * required lookups below throw.
   */
  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id is searched under source; the description strings name the field, and the method
   * where there is one, so a failed lookup says which binding broke.
   */
  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws rather than returning null, so a layout that drops iv_back fails
    // here instead of with a later NullPointerException.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same onClick, which has to tell the sources apart by the
        // view it is given.
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // This and later ids come from com.lormelor.hszxproject.R while iv_back, tv_title, tv_right and
    // recycler come from com.lormelor.partner.R; moving a view between layouts means keeping its R
    // package in step.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.orderTopLeftTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_left_tv, "field 'orderTopLeftTv'", TextView.class);
    target.orderTopNameTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_name_tv, "field 'orderTopNameTv'", TextView.class);
    target.orderTopPhoneTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_phone_tv, "field 'orderTopPhoneTv'", TextView.class);
    target.orderTopLeftTwoTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_left_two_tv, "field 'orderTopLeftTwoTv'", TextView.class);
    target.orderTopAddressTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_address_tv, "field 'orderTopAddressTv'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.gwcBottomAllPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_all_price, "field 'gwcBottomAllPrice'", TextView.class);
    target.gwcBottomAllIntegal = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_all_integal, "field 'gwcBottomAllIntegal'", TextView.class);
    target.gwcBottomMoneyLinear = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.gwc_bottom_money_linear, "field 'gwcBottomMoneyLinear'", AutoLinearLayout.class);
    // The pay-wish and pay-commit views are bound as TextViews, and each also sends its clicks to
    // onClick.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_pay_wish_tv, "field 'orderPayWishTv' and method 'onClick'");
    target.orderPayWishTv = Utils.castView(view, com.lormelor.hszxproject.R.id.order_pay_wish_tv, "field 'orderPayWishTv'", TextView.class);
    orderPayWishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_pay_commit_tv, "field 'orderPayCommitTv' and method 'onClick'");
    target.orderPayCommitTv = Utils.castView(view, com.lormelor.hszxproject.R.id.order_pay_commit_tv, "field 'orderPayCommitTv'", TextView.class);
    orderPayCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This field keeps its underscore name, so renaming it in the activity means changing this
    // binding and its line in unbind together.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_top_addres_layout, "field 'order_top_addres_layout' and method 'onClick'");
    target.order_top_addres_layout = Utils.castView(view, com.lormelor.hszxproject.R.id.order_top_addres_layout, "field 'order_top_addres_layout'", AutoRelativeLayout.class);
    orderTopAddresClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the resets below still reach the activity.
    CommitOrderActivity target = this.target;
    // A second unbind fails loudly instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the activity drop its references to the layout's views.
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
    target.gwcBottomAllPrice = null;
    target.gwcBottomAllIntegal = null;
    target.gwcBottomMoneyLinear = null;
    target.orderPayWishTv = null;
    target.orderPayCommitTv = null;
    target.order_top_addres_layout = null;

    // Listeners are removed through the saved click views, so those views stop holding the
    // anonymous listeners and, through them, the activity.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    orderPayWishClickView.setOnClickListener(null);
    orderPayWishClickView = null;
    orderPayCommitClickView.setOnClickListener(null);
    orderPayCommitClickView = null;
    orderTopAddresClickView.setOnClickListener(null);
    orderTopAddresClickView = null;
  }
}
