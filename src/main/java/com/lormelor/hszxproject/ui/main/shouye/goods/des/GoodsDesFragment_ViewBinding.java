/*
 * Binds the description tab's widgets into a GoodsDesFragment and later releases them. The
 * constructor looks up each widget in the inflated source view by id, checks its type and stores
 * it in the fragment's package-visible fields. unbind clears those fields again. The binding must
 * be built after the layout is inflated, and each binding may be unbound only once.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.des;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.zhy.autolayout.AutoFrameLayout;

public class GoodsDesFragment_ViewBinding implements Unbinder {
  private GoodsDesFragment target;

  public GoodsDesFragment_ViewBinding(GoodsDesFragment target, View source) {
    this.target = target;

    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // This web view id comes from the com.lormelor.partner R class rather than this module's R.
    // The layout must still contain that id, or the required lookup throws.
    target.webView = Utils.findRequiredViewAsType(source, com.lormelor.partner.R.id.webView, "field 'webView'", MyWebView.class);
    target.ivCj = Utils.findRequiredViewAsType(source, R.id.iv_cj, "field 'ivCj'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", AutoFrameLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
    target.webView = null;
    target.ivCj = null;
    target.flContent = null;
  }
}
