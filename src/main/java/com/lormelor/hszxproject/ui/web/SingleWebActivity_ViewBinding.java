/*
 * Attaches SingleWebActivity's web view, title bar views and back button to its fields. The
 * one-argument constructor binds against the window's decor view, so the content view must already
 * be set. The two-argument form accepts any root. Only the back button gets a listener, which
 * calls the activity's no-argument onClick.
 */
package com.lormelor.hszxproject.ui.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SingleWebActivity_ViewBinding implements Unbinder {
  private SingleWebActivity target;

  private View ivBackView;

  public SingleWebActivity_ViewBinding(SingleWebActivity target) {
    // The decor view spans the whole window, so every id below is searched from there.
    this(target, target.getWindow().getDecorView());
  }

  public SingleWebActivity_ViewBinding(final SingleWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    // title_bar is resolved from com.lormelor.hszxproject.R, while the other ids come from the
    // imported com.lormelor.partner.R class.
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    SingleWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;

    // Clearing the listener releases the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
