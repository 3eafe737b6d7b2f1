/*
 * Wires WishDetailActivity's view fields and click handling to views found under a root view, and
 * undoes this in unbind. Construction looks up each required view by id and casts it to the
 * field's type. For the five clickable views it keeps a reference and installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls every field and removes
 * those listeners, and it may run only once.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class WishDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings are already cleared.
   */
  private WishDetailActivity target;

  /**
   * These five views are kept only so unbind can remove their click listeners.
   */
  private View ivBackView;

  private View itemGwcDeleteView;

  private View itemGwcAddView;

  private View wishDetailCancelView;

  private View wishDetailPayView;

  public WishDetailActivity_ViewBinding(WishDetailActivity target) {
    // Uses the window's decor view as the root, so lookups succeed only after the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public WishDetailActivity_ViewBinding(final WishDetailActivity target, View source) {
    this.target = target;

    View view;
    // iv_back comes from the imported com.lormelor.partner R class, and the other ids from the
    // app's own R. findRequiredView fails when the id is absent, and this text names the field and
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every click goes to the activity's single onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in a single step.
    target.head_image = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.head_image, "field 'head_image'", ImageView.class);
    target.shareMessageTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.share_message_tv, "field 'shareMessageTv'", TextView.class);
    target.itemGwcImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_img, "field 'itemGwcImg'", ImageView.class);
    target.itemGwcName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_name, "field 'itemGwcName'", TextView.class);
    target.itemGwcSpwc = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_spwc, "field 'itemGwcSpwc'", TextView.class);
    target.itemGwcPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_price, "field 'itemGwcPrice'", TextView.class);
    target.itemGwcOldPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_old_price, "field 'itemGwcOldPrice'", TextView.class);
    target.itemGwcIntegl = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_integl, "field 'itemGwcIntegl'", TextView.class);
    target.itemGwcNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_number, "field 'itemGwcNumber'", TextView.class);
    // Delete, add, cancel and pay follow the same find, cast, keep and listen steps as back.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.item_gwc_delete, "field 'itemGwcDelete' and method 'onClick'");
    target.itemGwcDelete = Utils.castView(view, com.lormelor.hszxproject.R.id.item_gwc_delete, "field 'itemGwcDelete'", TextView.class);
    itemGwcDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goodsPersonNumberTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.goods_person_number_tv, "field 'goodsPersonNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.item_gwc_add, "field 'itemGwcAdd' and method 'onClick'");
    target.itemGwcAdd = Utils.castView(view, com.lormelor.hszxproject.R.id.item_gwc_add, "field 'itemGwcAdd'", TextView.class);
    itemGwcAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.wish_detail_cancel_tv, "field 'wishDetailCancelTv' and method 'onClick'");
    target.wishDetailCancelTv = Utils.castView(view, com.lormelor.hszxproject.R.id.wish_detail_cancel_tv, "field 'wishDetailCancelTv'", TextView.class);
    wishDetailCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.wish_detail_pay_tv, "field 'wishDetailPayTv' and method 'onClick'");
    target.wishDetailPayTv = Utils.castView(view, com.lormelor.hszxproject.R.id.wish_detail_pay_tv, "field 'wishDetailPayTv'", TextView.class);
    wishDetailPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The total-amount view is bound last; onClick and orderExpressDetailResult write it.
    target.pay_money_number_tv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.pay_money_number_tv, "field 'pay_money_number_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    WishDetailActivity target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer refers to the activity.
    this.target = null;

    // Each bound field is nulled so the activity drops its view references.
    target.ivBack = null;
    target.head_image = null;
    target.shareMessageTv = null;
    target.itemGwcImg = null;
    target.itemGwcName = null;
    target.itemGwcSpwc = null;
    target.itemGwcPrice = null;
    target.itemGwcOldPrice = null;
    target.itemGwcIntegl = null;
    target.itemGwcNumber = null;
    target.itemGwcDelete = null;
    target.goodsPersonNumberTv = null;
    target.itemGwcAdd = null;
    target.wishDetailCancelTv = null;
    target.wishDetailPayTv = null;
    target.pay_money_number_tv = null;

    // Removing the listeners stops the views from calling back into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemGwcDeleteView.setOnClickListener(null);
    itemGwcDeleteView = null;
    itemGwcAddView.setOnClickListener(null);
    itemGwcAddView = null;
    wishDetailCancelView.setOnClickListener(null);
    wishDetailCancelView = null;
    wishDetailPayView.setOnClickListener(null);
    wishDetailPayView = null;
  }
}
