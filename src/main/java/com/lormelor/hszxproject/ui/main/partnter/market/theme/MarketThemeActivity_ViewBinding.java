/*
 * Binds MarketThemeActivity's views by id and routes clicks on the back and right title-bar
 * buttons to its onClick. The constructor looks up and casts each required view, and it keeps the
 * two clickable views in fields so unbind can remove their listeners. unbind clears the activity's
 * view fields and listeners; it may run only once, because a second call throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketThemeActivity_ViewBinding implements Unbinder {
  private MarketThemeActivity target;

  private View view2131296844;

  private View view2131298119;

  /**
   * Without an explicit root, views are looked up from the window's decor view, so this
   * constructor must run after the content view is set.
   */
  public MarketThemeActivity_ViewBinding(MarketThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketThemeActivity_ViewBinding(final MarketThemeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2131298119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // title_bar is resolved through com.lormelor.hszxproject.R, while the other ids use
    // com.lormelor.partner.R.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketThemeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest is what makes the guard above throw on any later call.
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.recycler = null;
    target.swipeLayout = null;

    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
  }
}
