/*
 * Looks up each view of the after-sale detail layout by id and stores it in the activity's
 * package-visible fields, failing at once if a required view is missing or of the wrong type. Only
 * the back icon and the commit text get click listeners, and both forward to the activity's
 * onClick. unbind reverses this, clearing every field and both listeners, and it may be called
 * once only.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  /**
   * The two clickable views are kept here only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View afterSaleCommitView;

  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Binds against the window's decor view, so this has to run after the activity's content view
    // is set, or the lookups will not find the views.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is absent, naming both
    // the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat click that arrives before the first has been handled,
    // so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Unlike the two clickable views, plain fields are looked up and cast in one step and get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.line2 = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.line2, "field 'line2'");
    target.itemGwcImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_img, "field 'itemGwcImg'", ImageView.class);
    target.itemGwcName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_name, "field 'itemGwcName'", TextView.class);
    target.itemGwcSpwc = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_spwc, "field 'itemGwcSpwc'", TextView.class);
    target.itemGwcPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_price, "field 'itemGwcPrice'", TextView.class);
    target.itemGwcOldPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_old_price, "field 'itemGwcOldPrice'", TextView.class);
    target.itemGwcIntegl = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_integl, "field 'itemGwcIntegl'", TextView.class);
    target.itemGwcNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_number, "field 'itemGwcNumber'", TextView.class);
    target.itemGwcRelate = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_relate, "field 'itemGwcRelate'", AutoRelativeLayout.class);
    target.line4 = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.line4, "field 'line4'");
    target.afterSaleStateTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_state_tv, "field 'afterSaleStateTv'", TextView.class);
    target.line5 = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.line5, "field 'line5'");
    target.afterSaleStateLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_state_layout, "field 'afterSaleStateLayout'", AutoRelativeLayout.class);
    target.afterSaleQuestionTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_question_title, "field 'afterSaleQuestionTitle'", TextView.class);
    target.afterSaleMessageEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_message_edit, "field 'afterSaleMessageEdit'", TextView.class);
    target.afterSaleMessageNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_message_number, "field 'afterSaleMessageNumber'", TextView.class);
    target.bottomEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.bottom_edit, "field 'bottomEdit'", AutoRelativeLayout.class);
    target.line7 = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.line7, "field 'line7'");
    // Bound like the back icon: both clickable views route through the same onClick, which tells
    // them apart by view id.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.after_sale_commit_tv, "field 'afterSaleCommitTv' and method 'onClick'");
    target.afterSaleCommitTv = Utils.castView(view, com.lormelor.hszxproject.R.id.after_sale_commit_tv, "field 'afterSaleCommitTv'", TextView.class);
    afterSaleCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // A second call finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so any later unbind sees the bindings as gone.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.line2 = null;
    target.itemGwcImg = null;
    target.itemGwcName = null;
    target.itemGwcSpwc = null;
    target.itemGwcPrice = null;
    target.itemGwcOldPrice = null;
    target.itemGwcIntegl = null;
    target.itemGwcNumber = null;
    target.itemGwcRelate = null;
    target.line4 = null;
    target.afterSaleStateTv = null;
    target.line5 = null;
    target.afterSaleStateLayout = null;
    target.afterSaleQuestionTitle = null;
    target.afterSaleMessageEdit = null;
    target.afterSaleMessageNumber = null;
    target.bottomEdit = null;
    target.line7 = null;
    target.afterSaleCommitTv = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through the
    // captured target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    afterSaleCommitView.setOnClickListener(null);
    afterSaleCommitView = null;
  }
}
