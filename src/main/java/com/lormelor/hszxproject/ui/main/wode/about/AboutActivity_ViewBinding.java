/*
 * Connects AboutActivity's view fields to the views in its layout and wires the back button to
 * AboutActivity.onClick, following ButterKnife's Unbinder contract. The two-argument constructor
 * looks up each id under source and casts it to the field's type; the one-argument form uses the
 * activity window's decor view as source. unbind releases every reference and detaches the click
 * listener, and it may be called only once.
 */
package com.lormelor.hszxproject.ui.main.wode.about;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View ivBackView;

  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredView fails with the given description if the id is not in the layout, so a
    // layout that loses a bound view breaks here and not later as a null field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Kept so that unbind can remove the click listener.
    ivBackView = view;
    // DebouncingOnClickListener ignores taps that arrive while an earlier click is still being
    // handled, which keeps a quick double tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.aboutLogo = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.about_logo, "field 'aboutLogo'", ImageView.class);
    target.aboutVersion = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.about_version, "field 'aboutVersion'", TextView.class);
    target.aboutDownloadImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.about_download_img, "field 'aboutDownloadImg'", ImageView.class);
    target.aboutDownloadTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.about_download_title, "field 'aboutDownloadTitle'", TextView.class);
    target.aboutRecycle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.about_recycle, "field 'aboutRecycle'", RecyclerView.class);
    target.aboutBqTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.about_bq_title, "field 'aboutBqTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes a second call fail here instead of writing into an already
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.aboutLogo = null;
    target.aboutVersion = null;
    target.aboutDownloadImg = null;
    target.aboutDownloadTitle = null;
    target.aboutRecycle = null;
    target.aboutBqTitle = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
