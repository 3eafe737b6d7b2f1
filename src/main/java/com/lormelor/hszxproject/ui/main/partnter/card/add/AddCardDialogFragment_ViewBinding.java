/*
 * Connects AddCardDialogFragment's fields to the views of its layout and routes taps on the
 * get-code, cancel and commit views to its onClick. The constructor does every lookup and sets the
 * listeners. unbind reverses both and may be called only once.
 */
package com.lormelor.hszxproject.ui.main.partnter.card.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class AddCardDialogFragment_ViewBinding implements Unbinder {
  private AddCardDialogFragment target;

  /**
   * Each of these three fields keeps one clickable view so that unbind can detach its click
   * listener.
   */
  private View view2131296309;

  private View view2131296306;

  private View view2131296308;

  /**
   * Every lookup is required: a missing id, or a view of the wrong type, makes the lookup throw
   * with the quoted field description. The layout ids and the field types must therefore stay in
   * step.
   */
  public AddCardDialogFragment_ViewBinding(final AddCardDialogFragment target, View source) {
    this.target = target;

    View view;
    target.addCardName = Utils.findRequiredViewAsType(source, R.id.add_card_name, "field 'addCardName'", EditText.class);
    target.addCardNo = Utils.findRequiredViewAsType(source, R.id.add_card_no, "field 'addCardNo'", EditText.class);
    target.addCardPhone = Utils.findRequiredViewAsType(source, R.id.add_card_phone, "field 'addCardPhone'", EditText.class);
    target.addCardCode = Utils.findRequiredViewAsType(source, R.id.add_card_code, "field 'addCardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_card_get_code_tv, "field 'addCardGetCodeTv' and method 'onClick'");
    target.addCardGetCodeTv = Utils.castView(view, R.id.add_card_get_code_tv, "field 'addCardGetCodeTv'", TextView.class);
    view2131296309 = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, which helps keep a quick double tap on commit from starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_cancel, "field 'addCardCancel' and method 'onClick'");
    target.addCardCancel = Utils.castView(view, R.id.add_card_cancel, "field 'addCardCancel'", TextView.class);
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_card_commit, "field 'addCardCommit' and method 'onClick'");
    target.addCardCommit = Utils.castView(view, R.id.add_card_commit, "field 'addCardCommit'", TextView.class);
    view2131296308 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardDialogFragment target = this.target;
    // A second call throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.addCardName = null;
    target.addCardNo = null;
    target.addCardPhone = null;
    target.addCardCode = null;
    target.addCardGetCodeTv = null;
    target.addCardCancel = null;
    target.addCardCommit = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // listeners.
    view2131296309.setOnClickListener(null);
    view2131296309 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296308.setOnClickListener(null);
    view2131296308 = null;
  }
}
