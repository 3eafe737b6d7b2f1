/*
 * Fills the dialog's six view fields from an inflated root and routes clicks on cancel and commit
 * to target.onClick. Each findRequired call throws if the id is absent from the root or the view
 * has the wrong type, so the layout must contain all six. unbind reverses this: it nulls the
 * fields and removes both listeners, and a second call throws.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class MarketRentalEditDialogFragment_ViewBinding implements Unbinder {
  private MarketRentalEditDialogFragment target;

  /**
   * Kept so that unbind can remove the listener from the cancel view.
   */
  private View view2131297174;

  private View view2131297175;

  public MarketRentalEditDialogFragment_ViewBinding(final MarketRentalEditDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.marketRunTitle = Utils.findRequiredViewAsType(source, R.id.market_run_title, "field 'marketRunTitle'", TextView.class);
    target.marketRunEditEd = Utils.findRequiredViewAsType(source, R.id.market_run_edit_ed, "field 'marketRunEditEd'", EditText.class);
    target.marketRunJpTitle = Utils.findRequiredViewAsType(source, R.id.market_run_jp_title, "field 'marketRunJpTitle'", TextView.class);
    target.marketRunJpEd = Utils.findRequiredViewAsType(source, R.id.market_run_jp_ed, "field 'marketRunJpEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.market_run_edit_cancel, "field 'marketRunEditCancel' and method 'onClick'");
    target.marketRunEditCancel = Utils.castView(view, R.id.market_run_edit_cancel, "field 'marketRunEditCancel'", TextView.class);
    view2131297174 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back on the main
    // thread, so a fast double tap on commit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.market_run_edit_commit, "field 'marketRunEditCommit' and method 'onClick'");
    target.marketRunEditCommit = Utils.castView(view, R.id.market_run_edit_commit, "field 'marketRunEditCommit'", TextView.class);
    view2131297175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketRentalEditDialogFragment target = this.target;
    // A null target marks bindings that are already cleared; calling unbind again is an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.marketRunTitle = null;
    target.marketRunEditEd = null;
    target.marketRunJpTitle = null;
    target.marketRunJpEd = null;
    target.marketRunEditCancel = null;
    target.marketRunEditCommit = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the fragment, alive.
    view2131297174.setOnClickListener(null);
    view2131297174 = null;
    view2131297175.setOnClickListener(null);
    view2131297175 = null;
  }
}
