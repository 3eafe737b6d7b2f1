/*
 * Connects SettingActivity's view fields to the views in a root view and routes clicks from eight
 * of them to the activity's onClick. The constructor looks each id up as a required view and
 * assigns the typed view to the matching field. For clickable views it also keeps the view in a
 * private field and sets a DebouncingOnClickListener. unbind undoes both steps and can run only
 * once per instance.
 */
package com.lormelor.hszxproject.ui.main.wode.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private SettingActivity target;

  /**
   * Each of these eight view fields keeps one clickable view so that unbind can remove its
   * listener.
   */
  private View view2131296844;

  private View view2131296930;

  private View view2131296933;

  private View view2131298078;

  private View view2131296939;

  private View view2131296929;

  private View view2131298157;

  private View view2131298172;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set; an id
   * missing from it makes the Utils lookups throw.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The description text is what the Utils lookup puts in its error if the view is missing or
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the one just handled, so a fast double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only assigned to the activity and not kept here, since
    // unbind has no listener to remove from them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // These ids come from com.lormelor.hszxproject.R, while iv_back, tv_title and tv_right come from
    // com.lormelor.partner.R. Each id has to match the R class that the layout uses.
    target.switchImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.switch_img, "field 'switchImg'", Switch.class);
    target.switchUpVersion = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.switch_upVersion, "field 'switchUpVersion'", Switch.class);
    target.tvCace = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_cace, "field 'tvCace'", TextView.class);
    // Same three steps as iv_back: find, cast to the field's type, then keep the view and attach
    // the listener.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_clean, "field 'llClean' and method 'onClick'");
    target.llClean = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_clean, "field 'llClean'", AutoLinearLayout.class);
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_guanyu, "field 'llGuanyu' and method 'onClick'");
    target.llGuanyu = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_guanyu, "field 'llGuanyu'", AutoLinearLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_loginOut, "field 'tvLoginOut' and method 'onClick'");
    target.tvLoginOut = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_loginOut, "field 'tvLoginOut'", TextView.class);
    view2131298078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tv_right is looked up with com.lormelor.partner.R, like iv_back and tv_title.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_push, "field 'llPush' and method 'onClick'");
    target.llPush = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_push, "field 'llPush'", AutoLinearLayout.class);
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvVersionCode = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_check_update, "field 'llCheckUpdate' and method 'onClick'");
    target.llCheckUpdate = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_check_update, "field 'llCheckUpdate'", AutoLinearLayout.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_user_xieyi, "field 'tvUserXieyi' and method 'onClick'");
    target.tvUserXieyi = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_user_xieyi, "field 'tvUserXieyi'", TextView.class);
    view2131298157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_yinsi_xieyi, "field 'tvYinsiXieyi' and method 'onClick'");
    target.tvYinsiXieyi = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_yinsi_xieyi, "field 'tvYinsiXieyi'", TextView.class);
    view2131298172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the target first, so a second call sees null and throws IllegalStateException instead
   * of touching the activity again.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; the activity must not use
    // them after this.
    target.ivBack = null;
    target.tvTitle = null;
    target.switchImg = null;
    target.switchUpVersion = null;
    target.tvCace = null;
    target.llClean = null;
    target.llGuanyu = null;
    target.tvLoginOut = null;
    target.tvRight = null;
    target.titleBar = null;
    target.llPush = null;
    target.tvVersionCode = null;
    target.llCheckUpdate = null;
    target.tvUserXieyi = null;
    target.tvYinsiXieyi = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // target; the kept views are then released as well.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296930.setOnClickListener(null);
    view2131296930 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131298078.setOnClickListener(null);
    view2131298078 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
    view2131298157.setOnClickListener(null);
    view2131298157 = null;
    view2131298172.setOnClickListener(null);
    view2131298172 = null;
  }
}
