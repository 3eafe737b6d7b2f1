/*
 * Connects MyHoneyActivity's title bar, list and swipe layout fields to views found in a root
 * view, which is the decor view by default, and routes clicks on the back icon to
 * target.onClick(). Every lookup is required, so a layout missing one of these ids fails at bind
 * time instead of leaving a null field. unbind nulls each bound field and detaches the click
 * listener. Because target is cleared first, a second call throws IllegalStateException.
 */
package com.lormelor.hszxproject.ui.main.wode.honey;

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

public class MyHoneyActivity_ViewBinding implements Unbinder {
  private MyHoneyActivity target;

  /**
   * Keeps the back icon so unbind can remove its click listener; null after unbind.
   */
  private View view2131296844;

  public MyHoneyActivity_ViewBinding(MyHoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyHoneyActivity_ViewBinding(final MyHoneyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener ignores further clicks until the current one has been dispatched, so
    // a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyHoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Clearing the listener stops the view from holding a reference to the activity after unbind.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
