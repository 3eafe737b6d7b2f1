/*
 * Connects MarketFragment's fields to its layout and routes taps on four views to its onClick. Two
 * of those views, the run and red-packet rows, also fill fields, while the redpacket and theme
 * buttons are bound for clicks only. The constructor does every lookup and listener setup. unbind
 * reverses both and may be called only once.
 */
package com.lormelor.hszxproject.ui.main.partnter.market;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  private MarketFragment target;

  /**
   * Each of these four fields keeps one clickable view so that unbind can remove its listener.
   */
  private View view2131297111;

  private View view2131297110;

  private View view2131297105;

  private View view2131297106;

  /**
   * Every field the fragment reads stays null until this constructor has run.
   */
  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view is not the stated
    // type, and the quoted text names the field in that error.
    target.tjTitle = Utils.findRequiredViewAsType(source, R.id.tj_title, "field 'tjTitle'", TextView.class);
    target.teamTopHeadImg = Utils.findRequiredViewAsType(source, R.id.team_top_head_img, "field 'teamTopHeadImg'", ImageView.class);
    target.teamTopName = Utils.findRequiredViewAsType(source, R.id.team_top_name, "field 'teamTopName'", TextView.class);
    target.teamTopUserName = Utils.findRequiredViewAsType(source, R.id.team_top_user_name, "field 'teamTopUserName'", TextView.class);
    target.marketHeadRel = Utils.findRequiredViewAsType(source, R.id.market_head_rel, "field 'marketHeadRel'", AutoRelativeLayout.class);
    target.marketBottomOne = Utils.findRequiredViewAsType(source, R.id.market_bottom_one, "field 'marketBottomOne'", ImageView.class);
    target.marketBottomOneRel = Utils.findRequiredViewAsType(source, R.id.market_bottom_one_rel, "field 'marketBottomOneRel'", AutoRelativeLayout.class);
    target.marketBottomTwo = Utils.findRequiredViewAsType(source, R.id.market_bottom_two, "field 'marketBottomTwo'", ImageView.class);
    target.marketBottomTwoRel = Utils.findRequiredViewAsType(source, R.id.market_bottom_two_rel, "field 'marketBottomTwoRel'", AutoRelativeLayout.class);
    target.marketYueTv = Utils.findRequiredViewAsType(source, R.id.market_yue_tv, "field 'marketYueTv'", TextView.class);
    target.marketYueTvTitle = Utils.findRequiredViewAsType(source, R.id.market_yue_tv_title, "field 'marketYueTvTitle'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.market_ll_run, "field 'marketLlRun' and method 'onClick'");
    target.marketLlRun = Utils.castView(view, R.id.market_ll_run, "field 'marketLlRun'", AutoLinearLayout.class);
    view2131297111 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, which helps keep a fast double tap from opening the same activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_ll_rp, "field 'marketLlRp' and method 'onClick'");
    target.marketLlRp = Utils.castView(view, R.id.market_ll_rp, "field 'marketLlRp'", AutoLinearLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.marketBottomOneTitle = Utils.findRequiredViewAsType(source, R.id.market_bottom_one_title, "field 'marketBottomOneTitle'", TextView.class);
    target.marketBottomTwoTitle = Utils.findRequiredViewAsType(source, R.id.market_bottom_two_title, "field 'marketBottomTwoTitle'", TextView.class);
    target.market_home_act_number = Utils.findRequiredViewAsType(source, R.id.market_home_act_number, "field 'market_home_act_number'", TextView.class);
    target.market_home_red_number = Utils.findRequiredViewAsType(source, R.id.market_home_red_number, "field 'market_home_red_number'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, com.lormelor.partner.R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // These two views get only a listener, because the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.market_go_redpacket, "method 'onClick'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_go_theme, "method 'onClick'");
    view2131297106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tjTitle = null;
    target.teamTopHeadImg = null;
    target.teamTopName = null;
    target.teamTopUserName = null;
    target.marketHeadRel = null;
    target.marketBottomOne = null;
    target.marketBottomOneRel = null;
    target.marketBottomTwo = null;
    target.marketBottomTwoRel = null;
    target.marketYueTv = null;
    target.marketYueTvTitle = null;
    target.marketLlRun = null;
    target.marketLlRp = null;
    target.marketBottomOneTitle = null;
    target.marketBottomTwoTitle = null;
    target.market_home_act_number = null;
    target.market_home_red_number = null;
    target.swipeLayout = null;

    // Removing the listeners stops the views from referencing the fragment through them.
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
    view2131297106.setOnClickListener(null);
    view2131297106 = null;
  }
}
