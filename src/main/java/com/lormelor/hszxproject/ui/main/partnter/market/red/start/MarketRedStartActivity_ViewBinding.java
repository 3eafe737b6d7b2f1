/*
 * Binds the start screen's views to fields of a MarketRedStartActivity and wires the back and
 * commit buttons to its onClick. The constructor looks up each view by id in the source view and
 * fails at once if one is missing or of the wrong type. It saves the two clickable views so unbind
 * can detach their listeners. unbind clears the target's fields and may be called only once.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red.start;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketRedStartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and a later unbind detects that and throws.
   */
  private MarketRedStartActivity target;

  /**
   * This field and the next exist only so unbind can remove the listeners from the two clickable
   * views.
   */
  private View view7f0900a5;

  private View view7f090450;

  /**
   * Uses the window's decor view as the lookup root, so it must run after the activity's content
   * view is set.
   */
  public MarketRedStartActivity_ViewBinding(MarketRedStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketRedStartActivity_ViewBinding(final MarketRedStartActivity target, View source) {
    this.target = target;

    View view;
    // iv_back resolves from com.lormelor.partner.R and the other ids from
    // com.lormelor.hszxproject.R. The activity's onClick compares against the same classes, so a
    // click is recognized only while both sides use the same id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0900a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tvRight is bound as a plain field with no listener, so taps on it never reach onClick.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.marketRedStartTitleImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_start_title_img, "field 'marketRedStartTitleImg'", ImageView.class);
    // The commit view is both stored on the target, which disables it after a successful
    // screening, and wired to onClick.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.market_rantel_commit, "field 'marketRantelCommit' and method 'onClick'");
    target.marketRantelCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.market_rantel_commit, "field 'marketRantelCommit'", TextView.class);
    view7f090450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.market_red_start_time = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_start_time, "field 'market_red_start_time'", TextView.class);
    target.market_red_start_money = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_start_money, "field 'market_red_start_money'", TextView.class);
    target.market_red_start_join_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_start_join_number, "field 'market_red_start_join_number'", TextView.class);
    target.market_red_start_all_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_red_start_all_number, "field 'market_red_start_all_number'", TextView.class);
    target.market_rental_setting_code = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_setting_code, "field 'market_rental_setting_code'", TextView.class);
    target.market_rental_setting_title = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.market_rental_setting_title, "field 'market_rental_setting_title'", TextView.class);
  }

  @Override
  public void unbind() {
    MarketRedStartActivity target = this.target;
    // A repeated unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.marketRedStartTitleImg = null;
    target.marketRantelCommit = null;
    target.market_red_start_time = null;
    target.market_red_start_money = null;
    target.market_red_start_join_number = null;
    target.market_red_start_all_number = null;
    target.market_rental_setting_code = null;
    target.market_rental_setting_title = null;

    // Removing the listeners needs the saved references, so this runs before they are nulled.
    view7f0900a5.setOnClickListener(null);
    view7f0900a5 = null;
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
  }
}
