/*
 * Binds the payment screen's ten view fields and routes clicks on the back icon and the commit
 * button to target.onClick. The single-argument constructor uses the window's decor view as the
 * root, so the activity's content must already be set when it runs. Each findRequired call throws
 * if its id is missing or its view has the wrong type. unbind nulls every field, detaches both
 * listeners and throws if it is called twice.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.pay;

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

public class MarketRentalPayActivity_ViewBinding implements Unbinder {
  private MarketRentalPayActivity target;

  /**
   * Kept so that unbind can remove the listener from the back icon.
   */
  private View ivBackView;

  private View commitView;

  public MarketRentalPayActivity_ViewBinding(MarketRentalPayActivity target) {
    // The decor view holds the whole window, so the title bar and content ids are all looked up
    // below it.
    this(target, target.getWindow().getDecorView());
  }

  public MarketRentalPayActivity_ViewBinding(final MarketRentalPayActivity target, View source) {
    this.target = target;

    View view;
    // The title bar ids come from the com.lormelor.partner R class while the content ids come from
    // com.lormelor.hszxproject.R; each must resolve in the merged resources or findRequiredView
    // throws.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops repeat taps until its reset runs on the main thread, so one
    // quick double tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_title and tv_right use the imported partner R, like iv_back; the fields from here on are
    // fully qualified with the hszxproject R.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.marketRentalPayImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_pay_img, "field 'marketRentalPayImg'", ImageView.class);
    target.marketRentalPayNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_pay_number, "field 'marketRentalPayNumber'", TextView.class);
    target.marketRentalPayMoney = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_pay_money, "field 'marketRentalPayMoney'", TextView.class);
    target.marketRentalPayRightRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_pay_right_rel, "field 'marketRentalPayRightRel'", AutoLinearLayout.class);
    target.marketRentalPayRecycle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_pay_recycle, "field 'marketRentalPayRecycle'", RecyclerView.class);
    // Commit is looked up as a plain view first so that its listener can be attached before it is
    // cast to TextView.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rental_pay_commit, "field 'marketRentalPayCommit' and method 'onClick'");
    target.marketRentalPayCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rental_pay_commit, "field 'marketRentalPayCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketRentalPayActivity target = this.target;
    // A null target means unbind has already run; repeating it throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.marketRentalPayImg = null;
    target.marketRentalPayNumber = null;
    target.marketRentalPayMoney = null;
    target.marketRentalPayRightRel = null;
    target.marketRentalPayRecycle = null;
    target.marketRentalPayCommit = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
