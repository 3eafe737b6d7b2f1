/*
 * Finds UserChangeActivity's header and list views by id, in either a given root view or the
 * activity window's decor view, and stores them in the activity's fields. Clicks on the back icon
 * and on the right-hand text go to the activity's onClick through debouncing listeners. The two
 * clickable views are kept so that unbind can remove their listeners; unbind clears the target and
 * all of its fields and may run only once.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.change;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class UserChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private UserChangeActivity target;

  private View view2131296844;

  private View view2131298119;

  public UserChangeActivity_ViewBinding(UserChangeActivity target) {
    // Searches the whole window, so the content view must already be set: each required lookup
    // fails if its id is absent.
    this(target, target.getWindow().getDecorView());
  }

  public UserChangeActivity_ViewBinding(final UserChangeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not finish the screen or open the login screen twice.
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
    // titleBar is looked up with the app's main R class, while the other ids come from
    // com.lormelor.partner.R.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserChangeActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.recycler = null;

    // Listeners are removed from the views stored by the constructor, which must therefore have
    // completed.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131298119.setOnClickListener(null);
    view2131298119 = null;
  }
}
