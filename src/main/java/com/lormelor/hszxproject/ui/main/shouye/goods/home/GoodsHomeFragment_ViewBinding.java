/*
 * Connects GoodsHomeFragment's fields and clicks to its inflated layout. The constructor looks up
 * each view by id, casts it to the field's type and stores it in the fragment; it throws if an id
 * is absent or the type does not match. The four clickable rows also get debounced listeners that
 * all forward to the fragment's single onClick. unbind reverses both steps by clearing the fields
 * and detaching the listeners, and it may run only once.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.widget.MyScrollView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.ms.banner.Banner;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;

public class GoodsHomeFragment_ViewBinding implements Unbinder {
  private GoodsHomeFragment target;

  /**
   * These four views are held only so unbind can remove their listeners after the fragment fields
   * are nulled.
   */
  private View guigeClickView;

  private View paramClickView;

  private View zuheClickView;

  private View scLayoutClickView;

  public GoodsHomeFragment_ViewBinding(final GoodsHomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvSc = Utils.findRequiredViewAsType(source, R.id.tv_sc, "field 'tvSc'", TextView.class);
    target.tv_sc_image = Utils.findRequiredViewAsType(source, R.id.tv_sc_image, "field 'tv_sc_image'", ImageView.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vipPrice, "field 'tvVipPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_goodName, "field 'tvGoodName'", TextView.class);
    target.tvGoodDec = Utils.findRequiredViewAsType(source, R.id.tv_goodDec, "field 'tvGoodDec'", TextView.class);
    target.tvKd = Utils.findRequiredViewAsType(source, R.id.tv_kd, "field 'tvKd'", TextView.class);
    target.tvYssl = Utils.findRequiredViewAsType(source, R.id.tv_yssl, "field 'tvYssl'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvGuili = Utils.findRequiredViewAsType(source, R.id.tv_guili, "field 'tvGuili'", TextView.class);
    View view;
    // Clickable views are found with findRequiredView and then cast, so the same View reference
    // both fills the field and carries the listener. The description names both the field and the
    // method for error messages.
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onClick'");
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    guigeClickView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs on the main
    // thread. A quick double tap therefore yields one onClick, so it cannot open two dialogs or
    // send two favorite requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_param, "field 'llParam' and method 'onClick'");
    target.llParam = Utils.castView(view, R.id.ll_param, "field 'llParam'", LinearLayout.class);
    paramClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zuhe, "field 'll_zuhe' and method 'onClick'");
    target.ll_zuhe = Utils.castView(view, R.id.ll_zuhe, "field 'll_zuhe'", RelativeLayout.class);
    zuheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRootView = Utils.findRequiredViewAsType(source, R.id.ll_rootView, "field 'llRootView'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sc_layout, "field 'tv_sc_layout' and method 'onClick'");
    target.tv_sc_layout = Utils.castView(view, R.id.tv_sc_layout, "field 'tv_sc_layout'", AutoLinearLayout.class);
    scLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // Unlike the other ids, this one is taken from the com.lormelor.partner R class.
    target.webView = Utils.findRequiredViewAsType(source, com.lormelor.partner.R.id.webView, "field 'webView'", MyWebView.class);
    target.ivCj = Utils.findRequiredViewAsType(source, R.id.iv_cj, "field 'ivCj'", ImageView.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", AutoFrameLayout.class);
    // The fragment reads this view together with rg to report and restore the scroll position.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
  }

  @Override
  public void unbind() {
    GoodsHomeFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvSc = null;
    target.tv_sc_image = null;
    target.tvVipPrice = null;
    target.tvPrice = null;
    target.tvGoodName = null;
    target.tvGoodDec = null;
    target.tvKd = null;
    target.tvYssl = null;
    target.tvJf = null;
    target.tvGuili = null;
    target.llGuige = null;
    target.llParam = null;
    target.ll_zuhe = null;
    target.llRootView = null;
    target.tv_sc_layout = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rg = null;
    target.webView = null;
    target.ivCj = null;
    target.flContent = null;
    target.scrollView = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners hold through target.
    guigeClickView.setOnClickListener(null);
    guigeClickView = null;
    paramClickView.setOnClickListener(null);
    paramClickView = null;
    zuheClickView.setOnClickListener(null);
    zuheClickView = null;
    scLayoutClickView.setOnClickListener(null);
    scLayoutClickView = null;
  }
}
