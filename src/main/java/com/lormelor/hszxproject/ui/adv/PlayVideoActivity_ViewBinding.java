/*
 * Binds PlayVideoActivity's video view and image view by id and sends clicks on both to the
 * activity's single onClick, which tells them apart by view id. Each listener is a ButterKnife
 * DebouncingOnClickListener, which drops further clicks posted before the first one is handled.
 * The click views are kept in their own fields so unbind can remove the listeners after nulling
 * the activity's fields. unbind throws when it runs a second time.
 */
package com.lormelor.hszxproject.ui.adv;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class PlayVideoActivity_ViewBinding implements Unbinder {
  private PlayVideoActivity target;

  /**
   * Kept so unbind can detach this view's listener once the activity's own reference is gone.
   */
  private View idleVideoViewClick;

  private View imgageClick;

  public PlayVideoActivity_ViewBinding(PlayVideoActivity target) {
    // Every lookup below starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public PlayVideoActivity_ViewBinding(final PlayVideoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the message names the field and method it
    // was meant for.
    view = Utils.findRequiredView(source, R.id.idle_video_view, "field 'idleVideoView' and method 'onClick'");
    target.idleVideoView = Utils.castView(view, R.id.idle_video_view, "field 'idleVideoView'", VideoView.class);
    idleVideoViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view variable is reused, so the video view must already be stored in idleVideoViewClick
    // at this point.
    view = Utils.findRequiredView(source, R.id.imgage, "field 'imgage' and method 'onClick'");
    target.imgage = Utils.castView(view, R.id.imgage, "field 'imgage'", ImageView.class);
    imgageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlayVideoActivity target = this.target;
    // Clearing target first makes any second unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idleVideoView = null;
    target.imgage = null;

    // Removing the listeners drops their references to the activity held by the views.
    idleVideoViewClick.setOnClickListener(null);
    idleVideoViewClick = null;
    imgageClick.setOnClickListener(null);
    imgageClick = null;
  }
}
