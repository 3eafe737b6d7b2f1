/*
 * Connects an ExpressListActivity to its views: the constructor looks up each view by id in a
 * source view and stores it in the matching field. It also attaches a click listener on the back
 * icon that calls onClick. unbind reverses this by nulling every field and detaching the listener.
 * It can run only once per binding.
 */
package com.lormelor.hszxproject.ui.main.shouye.express;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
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

public class ExpressListActivity_ViewBinding implements Unbinder {
  private ExpressListActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View view2131296844;

  @UiThread
  public ExpressListActivity_ViewBinding(ExpressListActivity target) {
    // Searches the whole window hierarchy, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpressListActivity_ViewBinding(final ExpressListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is not found under source, rather than
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener ignores further taps until the current click has been handled, so a
    // quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Some ids come from the hszxproject R class and others from the partner R class; each must
    // resolve to a view inside source.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.topBanner = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.top_banner, "field 'topBanner'", ImageView.class);
    target.recyclerHorizontal = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.recycler_horizontal, "field 'recyclerHorizontal'", RecyclerView.class);
    target.topBannerListLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.top_banner_list_layout, "field 'topBannerListLayout'", AutoLinearLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressListActivity target = this.target;
    // A second call to unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.topBanner = null;
    target.recyclerHorizontal = null;
    target.topBannerListLayout = null;
    target.recycler = null;
    target.swipeLayout = null;

    // Detaching the listener stops the back view from keeping a reference to the activity after
    // unbind.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
