/*
 * Connects RedPacketPayDialog's view fields to the views of an inflated layout and wires two of
 * them to its onClick. The constructor looks up every required id in the source view, casts it to
 * the field's type and stores it on the target. The dismiss and commit views also keep a reference
 * here so that unbind can later detach their listeners. unbind clears all of this once, and a
 * second call throws.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.redpackey;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class RedPacketPayDialog_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a repeated
     * call.
     */
    private RedPacketPayDialog target;

    private View redPacketDismissView;
    private View dialogRedPacketCommitView;

    public RedPacketPayDialog_ViewBinding(final RedPacketPayDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException when the id is absent from the layout. The
        // description string names the field and the method for that message.
        view = Utils.findRequiredView(source, R.id.red_packet_dismiss, "field 'redPacketDismiss' and method 'onClick'");
        target.redPacketDismiss = Utils.castView(view, R.id.red_packet_dismiss, "field 'redPacketDismiss'", ImageView.class);
        redPacketDismissView = view;
        // The debouncing listener drops clicks that arrive before its re-enable post runs on the
        // main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step. No
        // extra reference is kept for them, since no listener has to be removed later.
        target.tvRedPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_pay_price, "field 'tvRedPayPrice'", TextView.class);
        target.tvRedAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_red_all_price, "field 'tvRedAllPrice'", TextView.class);
        target.tvPeakAmountIcon = Utils.findRequiredViewAsType(source, R.id.tv_peak_amount_icon, "field 'tvPeakAmountIcon'", TextView.class);
        target.etPeakAmount = Utils.findRequiredViewAsType(source, R.id.et_peak_amount, "field 'etPeakAmount'", EditText.class);
        target.llPeakAmountLayout = Utils.findRequiredViewAsType(source, R.id.ll_peak_amount_layout, "field 'llPeakAmountLayout'", LinearLayout.class);
        target.redPacketReadioWechat = Utils.findRequiredViewAsType(source, R.id.red_packet_readio_wechat, "field 'redPacketReadioWechat'", RadioButton.class);
        target.redPacketRadioAli = Utils.findRequiredViewAsType(source, R.id.red_packet_radio_ali, "field 'redPacketRadioAli'", RadioButton.class);
        target.redPacketRadiogroup = Utils.findRequiredViewAsType(source, R.id.red_packet_radiogroup, "field 'redPacketRadiogroup'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.dialog_red_packet_commit, "field 'dialogRedPacketCommit' and method 'onClick'");
        target.dialogRedPacketCommit = Utils.castView(view, R.id.dialog_red_packet_commit, "field 'dialogRedPacketCommit'", TextView.class);
        dialogRedPacketCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketPayDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.redPacketDismiss = null;
        target.tvRedPayPrice = null;
        target.tvRedAllPrice = null;
        target.tvPeakAmountIcon = null;
        target.etPeakAmount = null;
        target.llPeakAmountLayout = null;
        target.redPacketReadioWechat = null;
        target.redPacketRadioAli = null;
        target.redPacketRadiogroup = null;
        target.dialogRedPacketCommit = null;

        // Removing the listeners releases the anonymous classes that hold the target, so the views
        // no longer keep the dialog reachable.
        redPacketDismissView.setOnClickListener(null);
        redPacketDismissView = null;
        dialogRedPacketCommitView.setOnClickListener(null);
        dialogRedPacketCommitView = null;
    }
}
