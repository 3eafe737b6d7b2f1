/*
 * Binds AgreementInfoActivity's back icon, title and body text views by id from the given root
 * view, with no click handlers. unbind nulls the three fields and throws if it is called twice.
 */
package com.lormelor.hszxproject.ui.adv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class AgreementInfoActivity_ViewBinding implements Unbinder {
  private AgreementInfoActivity target;

  public AgreementInfoActivity_ViewBinding(AgreementInfoActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AgreementInfoActivity_ViewBinding(AgreementInfoActivity target, View source) {
    this.target = target;

    // iv_back and tv_title resolve through the imported com.lormelor.partner R class, while
    // tv_info below is taken from the hszxproject R class by its full name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_info, "field 'infoText'", TextView.class);
  }

  @Override
  public void unbind() {
    AgreementInfoActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.infoText = null;
  }
}
