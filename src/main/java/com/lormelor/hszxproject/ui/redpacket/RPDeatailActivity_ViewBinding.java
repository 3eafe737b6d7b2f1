/*
 * Connects RPDeatailActivity's annotated fields to views found under a root view, and routes
 * back-button clicks to the activity's onClick(). Utils.findRequiredView and
 * findRequiredViewAsType throw if an id is absent or has the wrong type, so the layout must
 * already be inflated. Ids for iv_back and tv_title resolve through the imported
 * com.lormelor.partner.R, and the rest through com.lormelor.hszxproject.R, so each must agree with
 * the activity's annotations. unbind() reverses everything and can run only once.
 */
package com.lormelor.hszxproject.ui.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RPDeatailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also marks the bindings as already cleared.
   */
  private RPDeatailActivity target;

  /**
   * Kept so that unbind() can remove the click listener it set.
   */
  private View ivBackView;

  @UiThread
  public RPDeatailActivity_ViewBinding(RPDeatailActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }


  @UiThread
  public RPDeatailActivity_ViewBinding(RPDeatailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so rapid taps call onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSendRp = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_send_rp, "field 'tvSendRp'", TextView.class);
    target.tv_all_comment = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_all_comment, "field 'tv_all_comment'", TextView.class);
    target.barContent = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.bar_content, "field 'barContent'", RelativeLayout.class);
    target.tvRecyclerview = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_recyclerview, "field 'tvRecyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RPDeatailActivity target = this.target;
    // A second call fails here instead of clearing fields on a detached activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvSendRp = null;
    target.tv_all_comment = null;
    target.barContent = null;
    target.tvRecyclerview = null;

    // The listener captured the target, so it is detached here to drop that reference.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
