/*
 * Binds WishShareDetailActivity's view fields to the views found under a root view. Clicks on the
 * back button and the wish_detail_pay_tv view are routed to the activity's onClick through
 * debouncing listeners. Each required lookup throws if the id is missing or the view has the wrong
 * type, naming the field in the message. unbind nulls the fields and detaches both listeners, and
 * calling it a second time throws IllegalStateException.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class WishShareDetailActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and null marks the bindings as released.
   */
  private WishShareDetailActivity target;

  /**
   * Holds the back-button view so unbind can remove its click listener.
   */
  private View view2131296844;

  /**
   * Holds the wish_detail_pay_tv view for the same reason.
   */
  private View view2131298245;

  @UiThread
  public WishShareDetailActivity_ViewBinding(WishShareDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WishShareDetailActivity_ViewBinding(final WishShareDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used instead of findRequiredViewAsType because the raw
    // View is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // From here on the ids come from com.lormelor.hszxproject.R, while those above come from the
    // imported com.lormelor.partner.R; both must resolve to the same layout.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.shareMessageTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.share_message_tv, "field 'shareMessageTv'", TextView.class);
    target.itemGwcImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_img, "field 'itemGwcImg'", ImageView.class);
    target.itemGwcName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_name, "field 'itemGwcName'", TextView.class);
    target.itemGwcSpwc = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_spwc, "field 'itemGwcSpwc'", TextView.class);
    target.itemGwcPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_price, "field 'itemGwcPrice'", TextView.class);
    target.itemGwcOldPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_old_price, "field 'itemGwcOldPrice'", TextView.class);
    target.itemGwcIntegl = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_integl, "field 'itemGwcIntegl'", TextView.class);
    target.itemGwcNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_number, "field 'itemGwcNumber'", TextView.class);
    // As with the back button, the raw view is kept for the listener and for unbind.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.wish_detail_pay_tv, "field 'wishDetailPayTv' and method 'onClick'");
    target.wishDetailPayTv = Utils.castView(view, com.lormelor.hszxproject.R.id.wish_detail_pay_tv, "field 'wishDetailPayTv'", TextView.class);
    view2131298245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WishShareDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second call fails the check above.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.shareMessageTv = null;
    target.itemGwcImg = null;
    target.itemGwcName = null;
    target.itemGwcSpwc = null;
    target.itemGwcPrice = null;
    target.itemGwcOldPrice = null;
    target.itemGwcIntegl = null;
    target.itemGwcNumber = null;
    target.wishDetailPayTv = null;
    target.scrollView = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners held.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131298245.setOnClickListener(null);
    view2131298245 = null;
  }
}
