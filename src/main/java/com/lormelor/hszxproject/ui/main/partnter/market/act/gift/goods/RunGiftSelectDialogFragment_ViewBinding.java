/*
 * Binds RunGiftSelectDialogFragment's list, cancel and commit views to its fields. Both buttons
 * route taps to the fragment's onClick(View), which switches on the id. unbind clears the fields
 * and listeners and can run once only.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift.goods;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class RunGiftSelectDialogFragment_ViewBinding implements Unbinder {
    private RunGiftSelectDialogFragment target;

    private View runGiftCancelView;
    private View runGiftCommitView;

    /**
     * source is the fragment's root view. Each lookup throws if its id is missing or of the wrong
     * class.
     */
    public RunGiftSelectDialogFragment_ViewBinding(final RunGiftSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        // The RecyclerView is not clickable. The fragment sets its layout manager and adapter in
        // initView.
        target.runGiftRecycle = Utils.findRequiredViewAsType(source, R.id.run_gift_recycle, "field 'runGiftRecycle'", RecyclerView.class);
        // The view is found once, then cast for the field and kept for removing its listener.
        view = Utils.findRequiredView(source, R.id.run_gift_cancel, "field 'runGiftCancel' and method 'onClick'");
        target.runGiftCancel = Utils.castView(view, R.id.run_gift_cancel, "field 'runGiftCancel'", TextView.class);
        runGiftCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view, so the fragment's switch on run_gift_cancel or
                // run_gift_commit decides what happens.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.run_gift_commit, "field 'runGiftCommit' and method 'onClick'");
        target.runGiftCommit = Utils.castView(view, R.id.run_gift_commit, "field 'runGiftCommit'", TextView.class);
        runGiftCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RunGiftSelectDialogFragment target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.runGiftRecycle = null;
        target.runGiftCancel = null;
        target.runGiftCommit = null;

        // Detaching both listeners stops a tap after unbind from reaching the fragment.
        runGiftCancelView.setOnClickListener(null);
        runGiftCancelView = null;
        runGiftCommitView.setOnClickListener(null);
        runGiftCommitView = null;
    }
}
