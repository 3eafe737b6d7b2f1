/*
 * Binds the activity's views and clicks: on construction it looks up each view under a root view,
 * casts it into the matching activity field, and gives three views click listeners that forward to
 * target.onClick. The three clickable views are also kept here so unbind can detach their
 * listeners. unbind clears every field and listener and may run only once per binding.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.fx;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class RedPacketFXActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind is detected.
   */
  private RedPacketFXActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View view2131296844;

  private View view2131296397;

  private View view2131296398;

  /**
   * Uses the window's decor view as the root, so the content view must already be set; every
   * lookup is required and fails if the view is missing.
   */
  public RedPacketFXActivity_ViewBinding(RedPacketFXActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedPacketFXActivity_ViewBinding(final RedPacketFXActivity target, View source) {
    this.target = target;

    View view;
    // The back button is bound both as the ivBack field and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296844 = view;
    // The debouncing listener drops rapid repeat taps, then forwards the view to target.onClick,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.popMessage = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.pop_message, "field 'popMessage'", TextView.class);
    target.etPeakNum = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.et_peak_num, "field 'etPeakNum'", EditText.class);
    target.llPeakNumLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.ll_peak_num_layout, "field 'llPeakNumLayout'", LinearLayout.class);
    target.tvGroupMemberNum = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_group_member_num, "field 'tvGroupMemberNum'", TextView.class);
    target.tvPeakAmountIcon = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_peak_amount_icon, "field 'tvPeakAmountIcon'", TextView.class);
    target.etPeakAmount = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.et_peak_amount, "field 'etPeakAmount'", EditText.class);
    target.llPeakAmountLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.ll_peak_amount_layout, "field 'llPeakAmountLayout'", LinearLayout.class);
    target.tvPeakType = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_peak_type, "field 'tvPeakType'", TextView.class);
    target.etPeakMessage = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.et_peak_message, "field 'etPeakMessage'", EditText.class);
    target.tvAmountForShow = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_amount_for_show, "field 'tvAmountForShow'", TextView.class);
    // The share button is bound the same way as the back button: a field plus a click listener.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.btn_putin, "field 'btnPutin' and method 'onClick'");
    target.btnPutin = Utils.castView(view, com.lormelor.hszxproject.R.id.btn_putin, "field 'btnPutin'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The detail button gets only a listener and no field, so the activity reaches it only through
    // onClick.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.btn_redpacket_detail, "method 'onClick'");
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RedPacketFXActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.popMessage = null;
    target.etPeakNum = null;
    target.llPeakNumLayout = null;
    target.tvGroupMemberNum = null;
    target.tvPeakAmountIcon = null;
    target.etPeakAmount = null;
    target.llPeakAmountLayout = null;
    target.tvPeakType = null;
    target.etPeakMessage = null;
    target.tvAmountForShow = null;
    target.btnPutin = null;

    view2131296844.setOnClickListener(null);
    view2131296844 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
  }
}
