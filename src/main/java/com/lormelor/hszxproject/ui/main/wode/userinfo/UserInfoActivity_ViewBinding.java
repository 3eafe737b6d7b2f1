/*
 * Looks up each view of the profile screen in a root view, casts it into the matching field of
 * UserInfoActivity, and hooks the tappable rows to the activity's onClick through debounced
 * listeners. Binding is done once in the constructor, which must run after the activity's layout
 * is in place. The private view fields keep the tapped views so that unbind can detach their
 * listeners later. unbind clears both the activity's fields and those listeners, and leaves this
 * object unusable, so a second call throws.
 */
package com.lormelor.hszxproject.ui.main.wode.userinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.hszxproject.R;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Binds the profile screen's views and sends taps on back and on each profile row to the single
 * onClick(View), which tells them apart by id.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is how unbind tells that the bindings
   * were already cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of the ten xxxView fields keeps one view that got a click listener, so unbind can remove
   * that listener even for rows with no field on the activity.
   */
  private View ivBackView;

  private View llTouxiangView;

  private View llNichengView;

  private View llErweimaView;

  private View llSexView;

  private View llDiquView;

  private View llZhaopianqiangView;

  private View llBirthdayView;

  private View llBdwxView;

  private View llBdaliView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs; otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the error that findRequiredView or castView raises
    // when the id is missing from the layout or the view has another type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // A debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once; every row shares this path into the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the rows' value views are bound by type only; they get no listener, and the
    // activity fills them in itself.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_touxiang, "field 'llTouxiang' and method 'onClick'");
    target.llTouxiang = Utils.castView(view, R.id.ll_touxiang, "field 'llTouxiang'", AutoLinearLayout.class);
    llTouxiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nicheng, "field 'llNicheng' and method 'onClick'");
    target.llNicheng = Utils.castView(view, R.id.ll_nicheng, "field 'llNicheng'", AutoLinearLayout.class);
    llNichengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_erweima, "field 'llErweima' and method 'onClick'");
    target.llErweima = Utils.castView(view, R.id.ll_erweima, "field 'llErweima'", AutoLinearLayout.class);
    llErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onClick'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", AutoLinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diqu, "field 'llDiqu' and method 'onClick'");
    target.llDiqu = Utils.castView(view, R.id.ll_diqu, "field 'llDiqu'", AutoLinearLayout.class);
    llDiquView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhaopianqiang, "field 'llZhaopianqiang' and method 'onClick'");
    target.llZhaopianqiang = Utils.castView(view, R.id.ll_zhaopianqiang, "field 'llZhaopianqiang'", AutoLinearLayout.class);
    llZhaopianqiangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display fields come after the tappable rows, but order does not matter here, because
    // each lookup stands alone against the same root view.
    target.ll_bdwx_tv = Utils.findRequiredViewAsType(source, R.id.ll_bdwx_tv, "field 'll_bdwx_tv'", TextView.class);
    target.ll_bdali_tv = Utils.findRequiredViewAsType(source, R.id.ll_bdali_tv, "field 'll_bdali_tv'", TextView.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvNicheng = Utils.findRequiredViewAsType(source, R.id.tv_nicheng, "field 'tvNicheng'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDiqu = Utils.findRequiredViewAsType(source, R.id.tv_diqu, "field 'tvDiqu'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    // The birthday and the two binding rows have no field on the activity; they are only wired
    // to onClick.
    view = Utils.findRequiredView(source, R.id.ll_birthday, "method 'onClick'");
    llBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdwx, "method 'onClick'");
    llBdwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bdali, "method 'onClick'");
    llBdaliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields first, then detaches every listener, since each anonymous
   * listener holds the activity and would keep it reachable from the views.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind, or one after a failed constructor left target unset, stops here before any
    // field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.llTouxiang = null;
    target.llNicheng = null;
    target.llErweima = null;
    target.llSex = null;
    target.llDiqu = null;
    target.llZhaopianqiang = null;
    target.ll_bdwx_tv = null;
    target.ll_bdali_tv = null;
    target.ivTouxiang = null;
    target.tvNicheng = null;
    target.tvSex = null;
    target.tvDiqu = null;
    target.recyclerView = null;
    target.tv_birthday = null;
    target.tv_age = null;

    // The listener fields are never null at this point, because the constructor assigns all ten
    // before it can return without an exception.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTouxiangView.setOnClickListener(null);
    llTouxiangView = null;
    llNichengView.setOnClickListener(null);
    llNichengView = null;
    llErweimaView.setOnClickListener(null);
    llErweimaView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llDiquView.setOnClickListener(null);
    llDiquView = null;
    llZhaopianqiangView.setOnClickListener(null);
    llZhaopianqiangView = null;
    llBirthdayView.setOnClickListener(null);
    llBirthdayView = null;
    llBdwxView.setOnClickListener(null);
    llBdwxView = null;
    llBdaliView.setOnClickListener(null);
    llBdaliView = null;
  }
}
