/*
 * Binds RunGiftShowFragment's cancel image to its field and makes tapping it dismiss the dialog,
 * then undoes both in unbind.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class RunGiftShowFragment_ViewBinding implements Unbinder {
    private RunGiftShowFragment target;

    private View dialogRunGiftCancelView;

    /**
     * Takes no single-argument form. The caller passes the fragment's inflated root view as the
     * source.
     */
    public RunGiftShowFragment_ViewBinding(final RunGiftShowFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_run_gift_cancel, "field 'dialogRunGiftCancel' and method 'onClick'");
        target.dialogRunGiftCancel = Utils.castView(view, R.id.dialog_run_gift_cancel, "field 'dialogRunGiftCancel'", ImageView.class);
        dialogRunGiftCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the fragment's no-argument onClick, so a tap closes the dialog.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        RunGiftShowFragment target = this.target;
        // Calling unbind a second time throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogRunGiftCancel = null;

        // Removes the listener so the view no longer references the fragment.
        dialogRunGiftCancelView.setOnClickListener(null);
        dialogRunGiftCancelView = null;
    }
}
