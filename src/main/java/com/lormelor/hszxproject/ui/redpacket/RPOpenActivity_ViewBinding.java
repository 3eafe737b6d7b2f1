/*
 * Connects RPOpenActivity's annotated fields to views under a root view, resolving every id
 * through com.lormelor.hszxproject.R. Both the close image and the open image route clicks to the
 * single onClick(View), passing the clicked view so the activity can branch on its id. Utils
 * lookups throw when an id is missing or has the wrong type, so the layout must be inflated before
 * construction. unbind() clears all fields and both listeners and throws if called a second time.
 */
package com.lormelor.hszxproject.ui.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class RPOpenActivity_ViewBinding implements Unbinder {
  private RPOpenActivity target;

  /**
   * Kept, like ivOpenRpView, so that unbind() can detach its listener.
   */
  private View ivCloseView;

  private View ivOpenRpView;

  @UiThread
  public RPOpenActivity_ViewBinding(RPOpenActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }


  @UiThread
  public RPOpenActivity_ViewBinding(RPOpenActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, because the activity's switch needs its id.
        target.onClick(p0);
      }
    });
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSendRp = Utils.findRequiredViewAsType(source, R.id.tv_send_rp, "field 'tvSendRp'", TextView.class);
    target.tvNoRp = Utils.findRequiredViewAsType(source, R.id.tv_no_rp, "field 'tvNoRp'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_open_rp, "field 'ivOpenRp' and method 'onClick'");
    target.ivOpenRp = Utils.castView(view, R.id.iv_open_rp, "field 'ivOpenRp'", ImageView.class);
    ivOpenRpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_open_rp_tb = Utils.findRequiredViewAsType(source, R.id.iv_open_rp_tb, "field 'iv_open_rp_tb'", ImageView.class);
    target.tvLookOthers = Utils.findRequiredViewAsType(source, R.id.tv_look_others, "field 'tvLookOthers'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RPOpenActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvSendRp = null;
    target.tvNoRp = null;
    target.tvTip = null;
    target.ivOpenRp = null;
    target.iv_open_rp_tb = null;
    target.tvLookOthers = null;

    // Both listeners captured the target, so they are detached to release it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivOpenRpView.setOnClickListener(null);
    ivOpenRpView = null;
  }
}
