/*
 * Binds TiQuPersonActivity's view fields to views in its layout and routes clicks on four of them
 * to the activity's onClick. The constructor looks up each view, assigns it to the matching field
 * on the target and attaches the click listeners; unbind reverses all of this. Bind once after the
 * content view is set, and unbind once when done, because a second unbind throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhy.autolayout.AutoRelativeLayout;

public class TiQuPersonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private TiQuPersonActivity target;

  /**
   * The clickable views are kept here so that unbind can still remove their listeners after the
   * activity's fields have been nulled.
   */
  private View ivBackView;
  private View tiquEdittextAllView;
  private View tiquPersonPhoneCodeView;
  private View tiquPersonCommitView;

  /**
   * Uses the window's decor view as the root for lookups, so the activity's content view must
   * already be set or the required lookups fail.
   */
  @UiThread
  public TiQuPersonActivity_ViewBinding(TiQuPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiQuPersonActivity_ViewBinding(final TiQuPersonActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType looks up the view and casts it in one step; a view of the wrong type
    // makes it throw here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // Some ids come from com.lormelor.hszxproject.R and others from com.lormelor.partner.R; both must
    // resolve to views in the same layout.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.tiquPersonCardnumTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_cardnum_tv, "field 'tiquPersonCardnumTv'", TextView.class);
    target.tiquPersonCardBanner = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_card_banner, "field 'tiquPersonCardBanner'", MZBannerView.class);
    target.tiquPersonEdittext = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_edittext, "field 'tiquPersonEdittext'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_edittext_all_tv, "field 'tiquEdittextAllTv' and method 'onClick'");
    target.tiquEdittextAllTv = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_edittext_all_tv, "field 'tiquEdittextAllTv'", TextView.class);
    tiquEdittextAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiquPersonYue = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_yue, "field 'tiquPersonYue'", TextView.class);
    target.tiquYueTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_yue_title, "field 'tiquYueTitle'", TextView.class);
    target.tiquPersonPhoneEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_phone_edit, "field 'tiquPersonPhoneEdit'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_person_phone_code_tv, "field 'tiquPersonPhoneCodeTv' and method 'onClick'");
    target.tiquPersonPhoneCodeTv = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_person_phone_code_tv, "field 'tiquPersonPhoneCodeTv'", TextView.class);
    tiquPersonPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiquPersonCodeEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_code_edit, "field 'tiquPersonCodeEdit'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_person_commit, "field 'tiquPersonCommit' and method 'onClick'");
    target.tiquPersonCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_person_commit, "field 'tiquPersonCommit'", TextView.class);
    tiquPersonCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiQuPersonActivity target = this.target;
    // target is set to null just below, so a second call to unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null stops the activity from holding on to views after unbinding; any
    // later read of these fields returns null.
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.tiquPersonCardnumTv = null;
    target.tiquPersonCardBanner = null;
    target.tiquPersonEdittext = null;
    target.tiquEdittextAllTv = null;
    target.tiquPersonYue = null;
    target.tiquYueTitle = null;
    target.tiquPersonPhoneEdit = null;
    target.tiquPersonPhoneCodeTv = null;
    target.tiquPersonCodeEdit = null;
    target.tiquPersonCommit = null;

    // The listeners capture target, so they are removed to stop the views from keeping the
    // activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tiquEdittextAllView.setOnClickListener(null);
    tiquEdittextAllView = null;
    tiquPersonPhoneCodeView.setOnClickListener(null);
    tiquPersonPhoneCodeView = null;
    tiquPersonCommitView.setOnClickListener(null);
    tiquPersonCommitView = null;
  }
}
