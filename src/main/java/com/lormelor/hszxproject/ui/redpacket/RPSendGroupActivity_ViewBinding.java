/*
 * Looks up the group red-packet form's views in a root view and stores them in
 * RPSendGroupActivity's fields. Three views get debounced listeners that forward to the activity's
 * onClick: back, the send button and the help link. The constructor must run after the layout is
 * set. unbind nulls the fields, detaches the three listeners, and throws if it is called again.
 */
package com.lormelor.hszxproject.ui.redpacket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Binds the group red-packet form and routes back, the help link and the send button to one
 * onClick(View) keyed by view id.
 */
public class RPSendGroupActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses a null here to refuse a second call.
   */
  private RPSendGroupActivity target;

  /**
   * These three fields keep the views that got listeners, so unbind can detach them; the help link
   * is reachable only through its field here.
   */
  private View ivBackView;

  private View btnPutinView;

  private View btnRedpacketDetailView;

  @UiThread
  public RPSendGroupActivity_ViewBinding(RPSendGroupActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RPSendGroupActivity_ViewBinding(final RPSendGroupActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is looked up with the id from com.lormelor.partner.R, while the other views
    // use this package's R.
    view = Utils.findRequiredView(source, com.lormelor.partner.R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, com.lormelor.partner.R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The form's fields (amount, count, type, member count, message) are bound by type only, with
    // no listeners; the activity reads and updates them itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.etPeakAmount = Utils.findRequiredViewAsType(source, R.id.et_peak_amount, "field 'etPeakAmount'", EditText.class);
    target.etPeakNum = Utils.findRequiredViewAsType(source, R.id.et_peak_num, "field 'etPeakNum'", EditText.class);
    target.tvPeakType = Utils.findRequiredViewAsType(source, R.id.tv_peak_type, "field 'tvPeakType'", TextView.class);
    target.tvGroupMemberNum = Utils.findRequiredViewAsType(source, R.id.tv_group_member_num, "field 'tvGroupMemberNum'", TextView.class);
    target.llPeakAmountLayout = Utils.findRequiredViewAsType(source, R.id.ll_peak_amount_layout, "field 'llPeakAmountLayout'", LinearLayout.class);
    target.tvPeakAmountIcon = Utils.findRequiredViewAsType(source, R.id.tv_peak_amount_icon, "field 'tvPeakAmountIcon'", TextView.class);
    target.tvAmountForShow = Utils.findRequiredViewAsType(source, R.id.tv_amount_forshow, "field 'tvAmountForShow'", TextView.class);
    target.popMessage = Utils.findRequiredViewAsType(source, R.id.pop_message, "field 'popMessage'", TextView.class);
    target.etPeakMessage = Utils.findRequiredViewAsType(source, R.id.et_peak_message, "field 'etPeakMessage'", EditText.class);
    target.llPeakNumLayout = Utils.findRequiredViewAsType(source, R.id.ll_peak_num_layout, "field 'llPeakNumLayout'", LinearLayout.class);
    // The send button is both stored as a field and wired to onClick, so the activity can change
    // it as well as react to taps.
    view = Utils.findRequiredView(source, R.id.btn_putin, "field 'btnPutin' and method 'onClick'");
    target.btnPutin = Utils.castView(view, R.id.btn_putin, "field 'btnPutin'", Button.class);
    btnPutinView = view;
    // Debouncing keeps a quick double tap on send from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The help link has no field on the activity; it is only wired to onClick.
    view = Utils.findRequiredView(source, R.id.btn_redpacket_detail, "method 'onClick'");
    btnRedpacketDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's fields, then detaches the listeners, whose anonymous classes hold the
   * activity and would otherwise keep it reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    RPSendGroupActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.titleBar = null;
    target.etPeakAmount = null;
    target.etPeakNum = null;
    target.tvPeakType = null;
    target.tvGroupMemberNum = null;
    target.llPeakAmountLayout = null;
    target.tvPeakAmountIcon = null;
    target.tvAmountForShow = null;
    target.popMessage = null;
    target.etPeakMessage = null;
    target.llPeakNumLayout = null;
    target.btnPutin = null;

    // All three listener fields were set by the constructor, so none is null when the target check
    // has passed.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnPutinView.setOnClickListener(null);
    btnPutinView = null;
    btnRedpacketDetailView.setOnClickListener(null);
    btnRedpacketDetailView = null;
  }
}
