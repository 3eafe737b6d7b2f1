/*
 * Binds the setting screen's views to fields of a MarketRedSetting and sends their clicks to its
 * onClick. The constructor looks up each view by id inside a source view and stores it on the
 * target. For nine clickable views it also attaches a DebouncingOnClickListener that passes the
 * clicked view to target.onClick, so that one method must tell the views apart by id. It keeps
 * those nine views in its own fields so unbind can later detach their listeners and clear every
 * bound field. unbind may run only once per binding.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketRedSetting_ViewBinding implements Unbinder {
  /**
   * The MarketRedSetting whose fields are filled. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private MarketRedSetting target;

  /**
   * Each clickable view is held in a field like this one only so that unbind can remove its
   * listener. Each is assigned right after its lookup in the constructor.
   */
  private View view7f0900a5;

  private View view7f09020b;

  private View view7f0904c1;

  private View view7f0904ca;

  private View view7f0904cc;

  private View view7f0904d0;

  private View view7f090450;

  private View view7f0901e7;

  private View view7f0900b1;

  /**
   * Uses the window's decor view as the lookup root. It must therefore run after the activity's
   * content view is set, or the required lookups fail.
   */
  public MarketRedSetting_ViewBinding(MarketRedSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. findRequiredView throws an IllegalStateException naming the
   * field or method from the description string when the id is absent from source. castView and
   * findRequiredViewAsType throw when the view is not of the requested class. A failure part-way
   * leaves the fields assigned before it already set on the target.
   */
  public MarketRedSetting_ViewBinding(final MarketRedSetting target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the raw lookup result so the same instance can be
    // cast into the target field, saved for unbind and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900a5 = view;
    // The debouncing listener drops a click that arrives while an earlier bound click is still
    // pending, then passes the view on to target.onClick. Every listener in this binding shares
    // that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view7f09020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the ids come from com.lormelor.hszxproject.R, while iv_back and tv_right above use
    // com.lormelor.partner.R. Both sets must name views present under the same source view.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.marketRedSettingTopTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_setting_top_title, "field 'marketRedSettingTopTitle'", TextView.class);
    target.marketRentelTwoTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_two_title, "field 'marketRentelTwoTitle'", TextView.class);
    target.marketRantelBottomOneImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_one_img, "field 'marketRantelBottomOneImg'", ImageView.class);
    target.marketRantelBottomOneRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_one_right_img, "field 'marketRantelBottomOneRightImg'", ImageView.class);
    // The row containers below are the clickable parts. Their inner images and titles are bound
    // separately as plain fields without listeners.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rentel_two_rel, "field 'marketRentelTwoRel' and method 'onClick'");
    target.marketRentelTwoRel = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rentel_two_rel, "field 'marketRentelTwoRel'", AutoRelativeLayout.class);
    view7f0904c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marketRantelBottomTwoImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_two_img, "field 'marketRantelBottomTwoImg'", ImageView.class);
    target.marketRantelBottomTwoRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_two_right_img, "field 'marketRantelBottomTwoRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rentel_three_rel, "field 'marketRentelThreeRel' and method 'onClick'");
    target.marketRentelThreeRel = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rentel_three_rel, "field 'marketRentelThreeRel'", AutoRelativeLayout.class);
    view7f0904ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marketRantelBottomFourImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_four_img, "field 'marketRantelBottomFourImg'", ImageView.class);
    target.marketRantelBottomFourRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_four_right_img, "field 'marketRantelBottomFourRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rentel_four_rel, "field 'marketRentelFourRel' and method 'onClick'");
    target.marketRentelFourRel = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rentel_four_rel, "field 'marketRentelFourRel'", AutoRelativeLayout.class);
    view7f0904cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.marketRantelBottomThreeImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_three_img, "field 'marketRantelBottomThreeImg'", ImageView.class);
    target.marketRantelBottomThreeTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_three_title, "field 'marketRantelBottomThreeTitle'", TextView.class);
    target.marketRentelFourCenterOneImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_four_center_one_img, "field 'marketRentelFourCenterOneImg'", ImageView.class);
    target.marketRentelFourCenterOneRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_four_center_one_rel, "field 'marketRentelFourCenterOneRel'", AutoRelativeLayout.class);
    target.marketRentelFourCenterTwoImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_four_center_two_img, "field 'marketRentelFourCenterTwoImg'", ImageView.class);
    target.marketRentelFourCenterTwoRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_four_center_two_rel, "field 'marketRentelFourCenterTwoRel'", AutoRelativeLayout.class);
    target.marketRentalRelTwo = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_rel_two, "field 'marketRentalRelTwo'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rantel_commit, "field 'marketRantelCommit' and method 'onClick'");
    target.marketRantelCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rantel_commit, "field 'marketRantelCommit'", TextView.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.market_red_setting_title = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_setting_title, "field 'market_red_setting_title'", TextView.class);
    target.market_red_setting_money = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_setting_money, "field 'market_red_setting_money'", TextView.class);
    target.market_red_setting_money_set = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_setting_money_set, "field 'market_red_setting_money_set'", TextView.class);
    target.market_red_setting_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_setting_number, "field 'market_red_setting_number'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_red_setting_start_time, "field 'market_red_setting_start_time' and method 'onClick'");
    target.market_red_setting_start_time = Utils.castView(view, com.lormelor.hszxproject.R.id.market_red_setting_start_time, "field 'market_red_setting_start_time'", TextView.class);
    view7f0901e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_red_setting_end_time, "field 'market_red_setting_end_time' and method 'onClick'");
    target.market_red_setting_end_time = Utils.castView(view, com.lormelor.hszxproject.R.id.market_red_setting_end_time, "field 'market_red_setting_end_time'", TextView.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets a click listener but no target field. The screen can reach it only through
    // onClick, by comparing its id.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_red_setting_to_pay, "method 'onClick'");
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading the target into a local and clearing the field before any other work means a
    // repeated unbind throws instead of touching the fields again.
    MarketRedSetting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field so the target holds no view references after unbinding.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.marketRedSettingTopTitle = null;
    target.marketRentelTwoTitle = null;
    target.marketRantelBottomOneImg = null;
    target.marketRantelBottomOneRightImg = null;
    target.marketRentelTwoRel = null;
    target.marketRantelBottomTwoImg = null;
    target.marketRantelBottomTwoRightImg = null;
    target.marketRentelThreeRel = null;
    target.marketRantelBottomFourImg = null;
    target.marketRantelBottomFourRightImg = null;
    target.marketRentelFourRel = null;
    target.marketRantelBottomThreeImg = null;
    target.marketRantelBottomThreeTitle = null;
    target.marketRentelFourCenterOneImg = null;
    target.marketRentelFourCenterOneRel = null;
    target.marketRentelFourCenterTwoImg = null;
    target.marketRentelFourCenterTwoRel = null;
    target.marketRentalRelTwo = null;
    target.marketRantelCommit = null;
    target.market_red_setting_title = null;
    target.market_red_setting_money = null;
    target.market_red_setting_money_set = null;
    target.market_red_setting_number = null;
    target.market_red_setting_start_time = null;
    target.market_red_setting_end_time = null;

    // Listeners are removed before the saved views are dropped, so these views stop calling back
    // into the target. This step needs the saved references, which are non-null only while bound.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f09020b.setOnClickListener(null);
    view7f09020b = null;
    view7f0904c1.setOnClickListener(null);
    view7f0904c1 = null;
    view7f0904ca.setOnClickListener(null);
    view7f0904ca = null;
    view7f0904cc.setOnClickListener(null);
    view7f0904cc = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f0901e7.setOnClickListener(null);
    view7f0901e7 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
  }
}
