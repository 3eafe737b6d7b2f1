/*
 * Connects TiQuActivity's fields and click handling to its inflated layout and releases them again
 * in unbind. The constructor looks up each view by id and casts it into the matching activity
 * field. Four of them (back, right-hand title text, fill-all and commit) also get a
 * DebouncingOnClickListener that forwards to target.onClick, and those views are kept in fields so
 * unbind can detach the listeners. unbind may run only once: it clears target first, then nulls
 * every activity field and listener.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class TiQuActivity_ViewBinding implements Unbinder {
  private TiQuActivity target;

  private View viewIvBack;

  private View viewTvRight;

  private View viewTiquEdittextAll;

  private View viewTiquCommit;

  @UiThread
  public TiQuActivity_ViewBinding(TiQuActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiQuActivity_ViewBinding(final TiQuActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks the id, naming the field in the message.
    // iv_back and tv_right come from com.lormelor.partner.R while the rest use
    // com.lormelor.hszxproject.R; TiQuActivity.onClick compares against the same classes, so the
    // two must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // Debouncing drops a click that arrives before the previous click has finished being handled
    // on the main thread, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tiquEdittext = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_edittext, "field 'tiquEdittext'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_edittext_all, "field 'tiquEdittextAll' and method 'onClick'");
    target.tiquEdittextAll = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_edittext_all, "field 'tiquEdittextAll'", TextView.class);
    viewTiquEdittextAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiquYue = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_yue, "field 'tiquYue'", TextView.class);
    target.tiquYueTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_yue_title, "field 'tiquYueTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_commit, "field 'tiquCommit' and method 'onClick'");
    target.tiquCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_commit, "field 'tiquCommit'", TextView.class);
    viewTiquCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiqu_bottom_ll = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_bottom_ll, "field 'tiqu_bottom_ll'", AutoLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiQuActivity target = this.target;
    // A second unbind call fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.recyclerview = null;
    target.tiquEdittext = null;
    target.tiquEdittextAll = null;
    target.tiquYue = null;
    target.tiquYueTitle = null;
    target.tiquCommit = null;
    target.tiqu_bottom_ll = null;

    // Detaching the listeners drops their references to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewTiquEdittextAll.setOnClickListener(null);
    viewTiquEdittextAll = null;
    viewTiquCommit.setOnClickListener(null);
    viewTiquCommit = null;
  }
}
