/*
 * Connects OpenWishActivity's @BindView fields and onClick handler to views in a layout. The
 * constructor looks up each id under a root view, casts it to the field's type and assigns the
 * activity's package-private field, and for five ids also installs a click listener that forwards
 * to target.onClick. It keeps the target and those five views so unbind can clear every field,
 * detach the listeners and refuse a second call. It must be built after the activity's content
 * view is set, since every lookup is required.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.ui.widget.AmountView;
import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * One instance serves one target; after unbind it holds no references to it.
 */
public class OpenWishActivity_ViewBinding implements Unbinder {
  private OpenWishActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners.
   */
  private View ivBackView;
  private View itemGwcDeleteView;
  private View itemGwcAddView;
  private View goodsCommitView;
  private View orderTopAddresLayoutView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's whole window can be
   * found.
   */
  public OpenWishActivity_ViewBinding(OpenWishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenWishActivity_ViewBinding(final OpenWishActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and appears in the exception
    // ButterKnife throws when the id is not found.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView before it is assigned.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // ButterKnife's debouncing listener drops a click that comes right after an accepted one, so a
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does lookup and cast in one
    // call; title ids resolve through com.lormelor.partner.R and the rest through
    // com.lormelor.hszxproject.R, matching the annotations in the activity.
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
    target.goodsAllMoneyTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.goods_all_money_tv, "field 'goodsAllMoneyTv'", TextView.class);
    target.goodsAllIntegralTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.goods_all_integral_tv, "field 'goodsAllIntegralTv'", TextView.class);
    // The minus, plus, commit and address-row views follow the same pattern as iv_back: lookup,
    // cast, keep the view, and a listener to the shared onClick.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.item_gwc_delete, "field 'itemGwcDelete' and method 'onClick'");
    target.itemGwcDelete = Utils.castView(view, com.lormelor.hszxproject.R.id.item_gwc_delete, "field 'itemGwcDelete'", TextView.class);
    itemGwcDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodsPersonNumberTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.goods_person_number_tv, "field 'goodsPersonNumberTv'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.item_gwc_add, "field 'itemGwcAdd' and method 'onClick'");
    target.itemGwcAdd = Utils.castView(view, com.lormelor.hszxproject.R.id.item_gwc_add, "field 'itemGwcAdd'", TextView.class);
    itemGwcAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.goodsPersonMessageTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.goods_person_message_tv, "field 'goodsPersonMessageTv'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.goods_commit, "field 'goodsCommit' and method 'onClick'");
    target.goodsCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.goods_commit, "field 'goodsCommit'", TextView.class);
    goodsCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // AmountView and Spinner are bound as plain fields; the activity sets up their own behaviour.
    target.amount_view = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.amount_view, "field 'amount_view'", AmountView.class);
    target.open_wish_spinner = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.open_wish_spinner, "field 'open_wish_spinner'", Spinner.class);
    target.orderTopLeftTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_left_tv, "field 'orderTopLeftTv'", TextView.class);
    target.orderTopNameTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_name_tv, "field 'orderTopNameTv'", TextView.class);
    target.orderTopPhoneTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_phone_tv, "field 'orderTopPhoneTv'", TextView.class);
    target.orderTopLeftTwoTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_left_two_tv, "field 'orderTopLeftTwoTv'", TextView.class);
    target.orderTopAddressTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.order_top_address_tv, "field 'orderTopAddressTv'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_top_addres_layout, "field 'orderTopAddresLayout' and method 'onClick'");
    target.orderTopAddresLayout = Utils.castView(view, com.lormelor.hszxproject.R.id.order_top_addres_layout, "field 'orderTopAddresLayout'", AutoRelativeLayout.class);
    orderTopAddresLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Works once: the target is read and cleared first, so a second call hits the guard and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    OpenWishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's view references; code touching them afterwards gets
    // a NullPointerException.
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
    target.goodsAllMoneyTv = null;
    target.goodsAllIntegralTv = null;
    target.itemGwcDelete = null;
    target.goodsPersonNumberTv = null;
    target.itemGwcAdd = null;
    target.goodsPersonMessageTv = null;
    target.goodsCommit = null;
    target.amount_view = null;
    target.open_wish_spinner = null;
    target.orderTopLeftTv = null;
    target.orderTopNameTv = null;
    target.orderTopPhoneTv = null;
    target.orderTopLeftTwoTv = null;
    target.orderTopAddressTv = null;
    target.orderTopAddresLayout = null;

    // Each anonymous listener holds the target, and the kept view fields are the only way to reach
    // those listeners here to remove them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    itemGwcDeleteView.setOnClickListener(null);
    itemGwcDeleteView = null;
    itemGwcAddView.setOnClickListener(null);
    itemGwcAddView = null;
    goodsCommitView.setOnClickListener(null);
    goodsCommitView = null;
    orderTopAddresLayoutView.setOnClickListener(null);
    orderTopAddresLayoutView = null;
  }
}
