/*
 * Binds TiQuShopActivity's twelve view fields to its layout and attaches click handling to the
 * back icon, the fill-all text and the submit text, each forwarding to the activity's onClick
 * through a debouncing listener. The constructor resolves every view as required, so a missing id
 * or a wrong type throws during binding. unbind reverses this once, nulling the fields and
 * detaching the three listeners.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class TiQuShopActivity_ViewBinding implements Unbinder {
  private TiQuShopActivity target;

  private View ivBackView;

  /**
   * Kept so that unbind can still remove the fill-all listener after the activity field has been
   * cleared.
   */
  private View tiquEdittextAllTvView;

  private View tiquPersonCommitView;

  public TiQuShopActivity_ViewBinding(TiQuShopActivity target) {
    // Uses the window's decor view as the root, so the layout must have been set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TiQuShopActivity_ViewBinding(final TiQuShopActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and then cast in two steps, so the untyped view stays available
    // for its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
    target.tiquShopUserHead = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_shop_user_head, "field 'tiquShopUserHead'", ImageView.class);
    target.tiquShopUserName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_shop_user_name, "field 'tiquShopUserName'", TextView.class);
    target.tiquShopUserPhone = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_shop_user_phone, "field 'tiquShopUserPhone'", TextView.class);
    // The amount input must be an EditText in the layout; a view of another type makes the cast
    // throw here.
    target.tiquShopUserMoney = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_shop_user_money, "field 'tiquShopUserMoney'", EditText.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_edittext_all_tv, "field 'tiquEdittextAllTv' and method 'onClick'");
    target.tiquEdittextAllTv = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_edittext_all_tv, "field 'tiquEdittextAllTv'", TextView.class);
    tiquEdittextAllTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tiquPersonYue = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_person_yue, "field 'tiquPersonYue'", TextView.class);
    target.tiquYueTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tiqu_yue_title, "field 'tiquYueTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tiqu_person_commit, "field 'tiquPersonCommit' and method 'onClick'");
    target.tiquPersonCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.tiqu_person_commit, "field 'tiquPersonCommit'", TextView.class);
    tiquPersonCommitView = view;
    // Taps that arrive before the debouncing listener resets on the main thread are dropped rather
    // than passed to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TiQuShopActivity target = this.target;
    // Throws on a second call, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.titleBar = null;
    target.tiquShopUserHead = null;
    target.tiquShopUserName = null;
    target.tiquShopUserPhone = null;
    target.tiquShopUserMoney = null;
    target.tiquEdittextAllTv = null;
    target.tiquPersonYue = null;
    target.tiquYueTitle = null;
    target.tiquPersonCommit = null;

    // The saved view references outlive the nulled fields, which lets these listeners be detached
    // here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tiquEdittextAllTvView.setOnClickListener(null);
    tiquEdittextAllTvView = null;
    tiquPersonCommitView.setOnClickListener(null);
    tiquPersonCommitView = null;
  }
}
