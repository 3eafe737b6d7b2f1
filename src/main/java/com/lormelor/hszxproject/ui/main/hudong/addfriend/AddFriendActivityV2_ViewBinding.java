/*
 * Wires the activity's annotated fields and click handlers to views in its layout, and undoes that
 * on unbind. The views for back and the right-hand title button are kept in fields so unbind can
 * remove their listeners. Both route clicks to the activity's single onClick method, which
 * switches on the view id. Every lookup is required, so a missing id or wrong view type fails when
 * the binding is built.
 */
package com.lormelor.hszxproject.ui.main.hudong.addfriend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.netease.nim.uikit.common.ui.widget.ClearableEditTextWithIcon;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddFriendActivityV2_ViewBinding implements Unbinder {
  private AddFriendActivityV2 target;

  private View ivBackView;

  private View tvRightView;

  @UiThread
  public AddFriendActivityV2_ViewBinding(AddFriendActivityV2 target) {
    // The one-argument form binds against the activity's decor view, so it must run after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFriendActivityV2_ViewBinding(final AddFriendActivityV2 target, View source) {
    this.target = target;

    View view;
    // The same view serves as both a field and a click source, so it is found once, cast into the
    // field and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener passes the clicked view to onClick, which tells back from the search
    // button by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two ids are read from the hszxproject R class, while the other views here use the
    // partner R class imported above.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.searchFriendEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.search_friend_edit, "field 'searchFriendEdit'", ClearableEditTextWithIcon.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFriendActivityV2 target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.searchFriendEdit = null;
    target.recycler = null;

    // Listeners are removed before the view references are dropped, so a click arriving after
    // unbind cannot reach the cleared activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
