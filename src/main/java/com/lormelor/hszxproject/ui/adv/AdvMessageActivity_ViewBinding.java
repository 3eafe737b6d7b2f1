/*
 * Connects AdvMessageActivity's image view to its click handler through ButterKnife. The
 * constructor finds the view, stores it in the activity's field and attaches a debouncing listener
 * that calls the activity's onClick. unbind reverses these steps and throws if it runs a second
 * time.
 */
package com.lormelor.hszxproject.ui.adv;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;

public class AdvMessageActivity_ViewBinding implements Unbinder {
  private AdvMessageActivity target;

  /**
   * Kept separately so unbind can still remove the listener after the activity's field is nulled.
   */
  private View imgageClick;

  public AdvMessageActivity_ViewBinding(AdvMessageActivity target) {
    // Binds against the decor view, the root of the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public AdvMessageActivity_ViewBinding(final AdvMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the message names the field and
    // method.
    view = Utils.findRequiredView(source, R.id.imgage, "field 'imgage' and method 'onClick'");
    target.imgage = Utils.castView(view, R.id.imgage, "field 'imgage'", ImageView.class);
    imgageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvMessageActivity target = this.target;
    // Clearing target first means a second unbind call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgage = null;

    imgageClick.setOnClickListener(null);
    imgageClick = null;
  }
}
