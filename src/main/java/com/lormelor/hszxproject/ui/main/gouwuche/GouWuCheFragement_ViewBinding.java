/*
 * Binds three views from a given source view onto the fragment's fields when the binding is built,
 * and clears those fields again on unbind. Each lookup is required, so a missing id or a view of
 * another type fails at construction, not later when a field is used.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.partner.R;

public class GouWuCheFragement_ViewBinding implements Unbinder {
  private GouWuCheFragement target;

  @UiThread
  public GouWuCheFragement_ViewBinding(GouWuCheFragement target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", MyWebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GouWuCheFragement target = this.target;
    // Unbind may run only once: the first call nulls target, so a second call throws here instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.webView = null;
  }
}
