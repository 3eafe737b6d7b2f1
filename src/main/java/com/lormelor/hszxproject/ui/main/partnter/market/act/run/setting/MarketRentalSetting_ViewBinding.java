/*
 * ButterKnife-style binder for the MarketRentalSetting screen. The constructor looks up each
 * required view under the given root, casts it to its field type and stores it in the target's
 * fields. It also attaches debounced click listeners that all forward to target.onClick. The four
 * clickable views are kept so that unbind can detach their listeners. unbind nulls the target's
 * fields and may be called only once per binder.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketRentalSetting_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private MarketRentalSetting target;

  /**
   * These four clickable views are held only so that unbind can remove their listeners, including
   * tv_scan_img, which has no field on the target.
   */
  private View ivBackClickView;
  private View tvRightClickView;
  private View marketRentalJoinCodeClickView;
  private View tvScanImgClickView;

  /**
   * For the activity itself, the window's decor view serves as the root searched for every id.
   */
  public MarketRentalSetting_ViewBinding(MarketRentalSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketRentalSetting_ViewBinding(final MarketRentalSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source, and the quoted description names the
    // field and method in the exception message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the description if it is
    // not.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // A DebouncingOnClickListener drops clicks that come before the previous click has been
    // re-enabled on the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners call the same target.onClick, which must tell them apart by the
        // view it receives.
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step, for fields that get no
    // listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the ids come from com.lormelor.hszxproject.R, not com.lormelor.partner.R. The layout in
    // use must contain views under those ids, or binding throws.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.marketSettingTopPhone = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_top_phone, "field 'marketSettingTopPhone'", TextView.class);
    target.marketSettingTopRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_top_rel, "field 'marketSettingTopRel'", AutoRelativeLayout.class);
    target.marketSettingCodeSwitch = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_code_switch, "field 'marketSettingCodeSwitch'", Switch.class);
    target.marketSettingCodeRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_code_rel, "field 'marketSettingCodeRel'", AutoRelativeLayout.class);
    target.marketSettingRenSwitch = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_ren_switch, "field 'marketSettingRenSwitch'", Switch.class);
    target.marketSettingRenRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_ren_rel, "field 'marketSettingRenRel'", AutoRelativeLayout.class);
    target.marketSettingGameSwitch = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_game_switch, "field 'marketSettingGameSwitch'", Switch.class);
    target.marketSettingGameRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_game_rel, "field 'marketSettingGameRel'", AutoRelativeLayout.class);
    target.marketSettingPhbSwitch = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_phb_switch, "field 'marketSettingPhbSwitch'", Switch.class);
    target.marketSettingPhbRel = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_phb_rel, "field 'marketSettingPhbRel'", AutoRelativeLayout.class);
    target.marketRentalSettingOneLin = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_setting_one_lin, "field 'marketRentalSettingOneLin'", AutoLinearLayout.class);
    // This field keeps the plain View type, so the lookup is not cast.
    target.marketRentalSettingLine = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rental_setting_line, "field 'marketRentalSettingLine'");
    target.marketRantelBottomThreeImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_three_img, "field 'marketRantelBottomThreeImg'", ImageView.class);
    target.marketRantelBottomThreeTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rantel_bottom_three_title, "field 'marketRantelBottomThreeTitle'", TextView.class);
    target.market_rentel_recycle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rentel_recycle, "field 'market_rentel_recycle'", RecyclerView.class);
    target.market_setting_time = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_time, "field 'market_setting_time'", TextView.class);
    target.market_setting_join_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_join_number, "field 'market_setting_join_number'", TextView.class);
    target.market_setting_all_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_all_number, "field 'market_setting_all_number'", TextView.class);
    target.market_setting_top_content = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_top_content, "field 'market_setting_top_content'", TextView.class);
    target.market_setting_top_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_setting_top_number, "field 'market_setting_top_number'", TextView.class);
    target.market_rental_setting_code = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_setting_code, "field 'market_rental_setting_code'", TextView.class);
    target.market_rental_setting_title = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_setting_title, "field 'market_rental_setting_title'", TextView.class);
    // join_code is both a field and a click source, so it goes through the same lookup, cast and
    // listener steps as iv_back.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rental_join_code, "field 'market_rental_join_code' and method 'onClick'");
    target.market_rental_join_code = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rental_join_code, "field 'market_rental_join_code'", ImageView.class);
    marketRentalJoinCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_scan_img is bound only for its click; no target field is set, and the local reference is
    // the only handle to it.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_scan_img, "method 'onClick'");
    tvScanImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is checked first, so a second unbind throws
    // instead of silently doing nothing.
    MarketRentalSetting target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The binder's reference is cleared before the fields, so the binder itself stops pointing at
    // the activity.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.marketSettingTopPhone = null;
    target.marketSettingTopRel = null;
    target.marketSettingCodeSwitch = null;
    target.marketSettingCodeRel = null;
    target.marketSettingRenSwitch = null;
    target.marketSettingRenRel = null;
    target.marketSettingGameSwitch = null;
    target.marketSettingGameRel = null;
    target.marketSettingPhbSwitch = null;
    target.marketSettingPhbRel = null;
    target.marketRentalSettingOneLin = null;
    target.marketRentalSettingLine = null;
    target.marketRantelBottomThreeImg = null;
    target.marketRantelBottomThreeTitle = null;
    target.market_rentel_recycle = null;
    target.market_setting_time = null;
    target.market_setting_join_number = null;
    target.market_setting_all_number = null;
    target.market_setting_top_content = null;
    target.market_setting_top_number = null;
    target.market_rental_setting_code = null;
    target.market_rental_setting_title = null;
    target.market_rental_join_code = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the unbound screen reachable.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
    marketRentalJoinCodeClickView.setOnClickListener(null);
    marketRentalJoinCodeClickView = null;
    tvScanImgClickView.setOnClickListener(null);
    tvScanImgClickView = null;
  }
}
