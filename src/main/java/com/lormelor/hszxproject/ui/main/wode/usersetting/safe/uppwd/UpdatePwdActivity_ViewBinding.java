/*
 * Connects UpdatePwdActivity's view fields to the views in its layout and sends clicks on the back
 * icon and the commit button to the activity's onClick. unbind undoes both. Each lookup goes
 * through Butterknife's Utils, which throws when a required id is missing or has the wrong view
 * type, so the layout and these field types must change together.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.uppwd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class UpdatePwdActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. null afterwards marks the binding as cleared.
   */
  private UpdatePwdActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View ivBackView;

  private View commitView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set or the required
   * lookups throw.
   */
  public UpdatePwdActivity_ViewBinding(UpdatePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdActivity_ViewBinding(final UpdatePwdActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a second click that arrives before the first one is handled.
    // This helps keep a double tap on commit from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.updatePwdOldEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_pwd_old_edit, "field 'updatePwdOldEdit'", EditText.class);
    target.updatePwdNewEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_pwd_new_edit, "field 'updatePwdNewEdit'", EditText.class);
    target.updatePwdCommitEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_pwd_commit_edit, "field 'updatePwdCommitEdit'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.update_pwd_commit, "field 'updatePwdCommit' and method 'onClick'");
    target.updatePwdCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.update_pwd_commit, "field 'updatePwdCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePwdActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.updatePwdOldEdit = null;
    target.updatePwdNewEdit = null;
    target.updatePwdCommitEdit = null;
    target.updatePwdCommit = null;

    // Removing the listeners drops the views' references to the anonymous classes, which hold the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
