/*
 * Binds MessageXGActivity's views: the constructor looks up each required id under the source
 * view, casts it and stores it in the activity's field. The back image also gets a click listener
 * that calls the activity's onClick. unbind reverses this: it nulls every field and removes that
 * listener. A second unbind call throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MessageXGActivity_ViewBinding implements Unbinder {
  private MessageXGActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  public MessageXGActivity_ViewBinding(MessageXGActivity target) {
    // With no source given, the window's decor view is the search root, so any view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MessageXGActivity_ViewBinding(final MessageXGActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in the message, if the id is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops taps that come in before the current click has been handled,
    // so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    target.tjTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tj_title, "field 'tjTitle'", TextView.class);
    target.headLinearLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.head_linear_layout, "field 'headLinearLayout'", AutoRelativeLayout.class);
    target.rbTjSy = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.rb_tj_sy, "field 'rbTjSy'", RadioButton.class);
    target.rbTjTd = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.rb_tj_td, "field 'rbTjTd'", RadioButton.class);
    target.rlTj = Utils.findRequiredViewAsType(source, R.id.rl_tj, "field 'rlTj'", RadioGroup.class);
    target.flMainContent = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.fl_main_content, "field 'flMainContent'", AutoFrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageXGActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tjTitle = null;
    target.headLinearLayout = null;
    target.rbTjSy = null;
    target.rbTjTd = null;
    target.rlTj = null;
    target.flMainContent = null;

    // Removing the listener drops the back view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
