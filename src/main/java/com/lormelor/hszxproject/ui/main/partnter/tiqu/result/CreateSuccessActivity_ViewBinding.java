/*
 * Connects CreateSuccessActivity's view fields and click handling to its layout through the
 * ButterKnife Unbinder contract, then releases them. The constructor looks up each required view
 * under the given root, casts it into the activity's field, and routes taps on the back icon and
 * the return text to the activity's onClick through debouncing listeners. unbind clears the fields
 * and listeners, and it can do so only once.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class CreateSuccessActivity_ViewBinding implements Unbinder {
  private CreateSuccessActivity target;

  private View ivBackView;

  private View tvBackSuccessView;

  public CreateSuccessActivity_ViewBinding(CreateSuccessActivity target) {
    // The one-argument form uses the window's decor view as the root, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CreateSuccessActivity_ViewBinding(final CreateSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The raw view is kept apart from the activity field so unbind can still detach its listener
    // after the field has been nulled.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_right_img, "field 'tvRightImg'", ImageView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_back_success, "field 'tvBackSuccess' and method 'onClick'");
    target.tvBackSuccess = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_back_success, "field 'tvBackSuccess'", TextView.class);
    tvBackSuccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiqu_detail_content = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_detail_content, "field 'tiqu_detail_content'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateSuccessActivity target = this.target;
    // A second unbind call fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightImg = null;
    target.titleBar = null;
    target.tvBackSuccess = null;
    target.tiqu_detail_content = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvBackSuccessView.setOnClickListener(null);
    tvBackSuccessView = null;
  }
}
