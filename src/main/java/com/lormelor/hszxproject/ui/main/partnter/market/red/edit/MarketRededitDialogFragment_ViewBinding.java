/*
 * Connects the dialog fragment's three view fields to the views with matching ids in the inflated
 * layout, and sends taps on the cancel and commit views to the fragment's onClick. unbind reverses
 * this, clearing the fields and the click listeners, and may run only once per binding.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red.edit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class MarketRededitDialogFragment_ViewBinding implements Unbinder {
    private MarketRededitDialogFragment target;

    /**
     * Kept so unbind can remove the click listeners that the constructor attached to these two
     * views.
     */
    private View view2131297174;
    private View view2131297175;

    @UiThread
    public MarketRededitDialogFragment_ViewBinding(final MarketRededitDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a view missing from the layout makes the binding throw, with
        // the quoted field description in the message.
        target.marketRunEditEd = Utils.findRequiredViewAsType(source, R.id.market_run_edit_ed, "field 'marketRunEditEd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.market_run_edit_cancel, "field 'marketRunEditCancel' and method 'onClick'");
        target.marketRunEditCancel = Utils.castView(view, R.id.market_run_edit_cancel, "field 'marketRunEditCancel'", TextView.class);
        view2131297174 = view;
        // Both buttons share the fragment's onClick, which tells them apart by view id; the
        // debouncing listener drops further taps until the one being handled has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.market_run_edit_commit, "field 'marketRunEditCommit' and method 'onClick'");
        target.marketRunEditCommit = Utils.castView(view, R.id.market_run_edit_commit, "field 'marketRunEditCommit'", TextView.class);
        view2131297175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MarketRededitDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails the check above instead of clearing
        // the views twice.
        this.target = null;

        target.marketRunEditEd = null;
        target.marketRunEditCancel = null;
        target.marketRunEditCommit = null;

        // Removing the listeners lets the views stop holding the fragment through the anonymous
        // click handlers.
        view2131297174.setOnClickListener(null);
        view2131297174 = null;
        view2131297175.setOnClickListener(null);
        view2131297175 = null;
    }
}
