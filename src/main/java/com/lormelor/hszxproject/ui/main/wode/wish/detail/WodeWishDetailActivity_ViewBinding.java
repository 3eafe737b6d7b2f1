/*
 * Binds WodeWishDetailActivity's view fields to views in a layout by resource id, casting each
 * view to its declared type, and routes taps on the back icon and the bottom pay button to
 * target.onClick. Binding happens once, in the constructor. unbind reverses it by clearing every
 * field and removing both click listeners, and it may be called only once. Because every lookup is
 * a required one, a layout that lacks any of these ids fails when the binding is made rather than
 * later.
 */
package com.lormelor.hszxproject.ui.main.wode.wish.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class WodeWishDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private WodeWishDetailActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back icon.
   */
  private View view2131296844;

  /**
   * Kept so that unbind can detach the click listener from the bottom pay button.
   */
  private View view2131298245;

  @UiThread
  public WodeWishDetailActivity_ViewBinding(WodeWishDetailActivity target) {
    // Searches from the window's decor view, the root of the whole window, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WodeWishDetailActivity_ViewBinding(final WodeWishDetailActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView throws IllegalStateException, naming the field and the method, if the
    // id is absent. castView then checks the view's type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // DebouncingOnClickListener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The fields from here on are only looked up and cast; they get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.itemGwcImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_img, "field 'itemGwcImg'", ImageView.class);
    target.itemGwcName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_name, "field 'itemGwcName'", TextView.class);
    target.itemGwcSpwc = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_spwc, "field 'itemGwcSpwc'", TextView.class);
    target.itemGwcPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_price, "field 'itemGwcPrice'", TextView.class);
    target.itemGwcOldPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_old_price, "field 'itemGwcOldPrice'", TextView.class);
    target.itemGwcIntegl = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_integl, "field 'itemGwcIntegl'", TextView.class);
    target.itemGwcNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_number, "field 'itemGwcNumber'", TextView.class);
    target.itemGwcRelate = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_relate, "field 'itemGwcRelate'", AutoRelativeLayout.class);
    target.itemPayNumTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_pay_num_tv, "field 'itemPayNumTv'", TextView.class);
    target.itemAllNumTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_all_num_tv, "field 'itemAllNumTv'", TextView.class);
    target.itemAllRemainTime = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_all_remain_time, "field 'itemAllRemainTime'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.wish_center_layout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.wish_center_layout, "field 'wish_center_layout'", AutoLinearLayout.class);
    target.wish_center_top_layout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.wish_center_top_layout, "field 'wish_center_top_layout'", AutoLinearLayout.class);
    target.end_pay_layout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.end_pay_layout, "field 'end_pay_layout'", AutoLinearLayout.class);
    target.pay_money_number_tv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.pay_money_number_tv, "field 'pay_money_number_tv'", TextView.class);
    // Bound like the back icon, with a listener that also goes to onClick, which tells the two
    // views apart by their ids.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.wish_detail_pay_tv, "field 'wish_detail_pay_tv' and method 'onClick'");
    target.wish_detail_pay_tv = Utils.castView(view, com.lormelor.hszxproject.R.id.wish_detail_pay_tv, "field 'wish_detail_pay_tv'", TextView.class);
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.pay_money_layout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.pay_money_layout, "field 'pay_money_layout'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WodeWishDetailActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that touches these fields, such as a presenter callback
    // arriving late, finds null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.itemGwcImg = null;
    target.itemGwcName = null;
    target.itemGwcSpwc = null;
    target.itemGwcPrice = null;
    target.itemGwcOldPrice = null;
    target.itemGwcIntegl = null;
    target.itemGwcNumber = null;
    target.itemGwcRelate = null;
    target.itemPayNumTv = null;
    target.itemAllNumTv = null;
    target.itemAllRemainTime = null;
    target.recycler = null;
    target.wish_center_layout = null;
    target.wish_center_top_layout = null;
    target.end_pay_layout = null;
    target.pay_money_number_tv = null;
    target.wish_detail_pay_tv = null;
    target.pay_money_layout = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
  }
}
