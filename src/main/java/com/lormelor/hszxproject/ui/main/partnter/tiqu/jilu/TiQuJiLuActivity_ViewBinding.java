/*
 * Connects TiQuJiLuActivity's view fields to views found by id under a root view, by default the
 * window's decor view. Each required lookup fails if the id is missing or has the wrong type. The
 * back image forwards debounced clicks to the activity's onClick. unbind nulls every field and
 * detaches that listener, and a second call throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu;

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

public class TiQuJiLuActivity_ViewBinding implements Unbinder {
  private TiQuJiLuActivity target;

  private View view2131296844;

  public TiQuJiLuActivity_ViewBinding(TiQuJiLuActivity target) {
    // Without an explicit root, the lookup searches the whole window, so it must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public TiQuJiLuActivity_ViewBinding(final TiQuJiLuActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // The description string appears in the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so unbind can remove the click listener later.
    view2131296844 = view;
    // The debouncing listener drops a click that comes immediately after another, so a quick
    // double tap only finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    TiQuJiLuActivity target = this.target;
    // Guards against a second unbind after target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.swipeLayout = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;

    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
