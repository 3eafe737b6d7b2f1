/*
 * Binds UpdatePwdCodeActivity's view fields the same way as the password screen's binding. It has
 * three clickable views: the back icon, the get-code text and the commit button, and each one
 * forwards to target.onClick. The other views are only stored as fields. unbind clears the fields
 * and detaches all three listeners, and it is valid only once.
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

public class UpdatePwdCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value marks the bindings as cleared.
   */
  private UpdatePwdCodeActivity target;

  /**
   * Each of these three view fields is kept only so that unbind can detach its listener.
   */
  private View ivBackView;

  private View getCodeView;

  private View commitView;

  /**
   * Looks views up from the window's decor view, so setContentView must already have run or the
   * lookups throw.
   */
  public UpdatePwdCodeActivity_ViewBinding(UpdatePwdCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwdCodeActivity_ViewBinding(final UpdatePwdCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // expected type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.updateCodeNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_code_number, "field 'updateCodeNumber'", TextView.class);
    target.updatePhoneCode = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_phone_code, "field 'updatePhoneCode'", EditText.class);
    // The get-code text sends its click to the same onClick as the other buttons, and the clicked
    // view's id decides which branch runs.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.update_get_code, "field 'updateGetCode' and method 'onClick'");
    target.updateGetCode = Utils.castView(view, com.lormelor.hszxproject.R.id.update_get_code, "field 'updateGetCode'", TextView.class);
    getCodeView = view;
    // The debouncing listener drops rapid repeat taps, so the get-code click is handled at most
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
    UpdatePwdCodeActivity target = this.target;
    // Calling unbind again after the bindings are cleared throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.updateCodeNumber = null;
    target.updatePhoneCode = null;
    target.updateGetCode = null;
    target.updatePwdCommit = null;

    // The listeners are detached before the references are dropped so the views stop pointing at
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    getCodeView.setOnClickListener(null);
    getCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
