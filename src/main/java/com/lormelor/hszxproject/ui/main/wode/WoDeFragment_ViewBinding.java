/*
 * Connects the views of a fragment's layout to fields of a WoDeFragment and routes their clicks to
 * it. The constructor looks up 41 views in the source view: 33 are cast and stored on the
 * fragment, and 15 of those plus 8 others get a debounced click listener that calls the fragment's
 * onViewClicked with the clicked view. The 23 views that carry listeners are also kept in this
 * object's own fields so that unbind can detach them later. Unbind may run at most once: it clears
 * the fragment's fields, then removes each listener and drops the stored views.
 */
package com.lormelor.hszxproject.ui.main.wode;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Holds the fragment and the views that carry listeners from binding until unbind; one instance
 * serves exactly one bind of one fragment, since a second unbind throws.
 */
public class WoDeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind sets it to null; that null is what makes a second
   * unbind fail.
   */
  private WoDeFragment target;

  /**
   * This and the 22 fields below each keep one view that got a click listener in the constructor,
   * and only unbind reads them to clear that listener; views without a listener are not kept in
   * this object.
   */
  private View view2131298139;

  private View view2131297518;

  private View view2131297987;

  private View view2131298062;

  private View view2131298166;

  private View view2131298165;

  private View view2131298142;

  private View view2131298167;

  private View view2131298168;

  private View view2131298170;

  private View view2131298169;

  private View view2131298013;

  private View view2131298045;

  private View view2131298173;

  private View view2131298171;

  private View view2131298058;

  private View view2131298031;

  private View view2131298027;

  private View view2131298039;

  private View view2131298035;

  private View view2131298213;

  private View view2131298247;

  private View view2131298255;

  /**
   * Performs every lookup, cast and listener registration eagerly, in the order written. If a
   * required view is missing or has the wrong type, the library call throws and the constructor
   * stops at that point: fields and listeners set before it stay set on the fragment, and no
   * binding object is returned to call unbind on.
   */
  public WoDeFragment_ViewBinding(final WoDeFragment target, View source) {
    this.target = target;

    View view;
    // This id and swipe_refresh_layout come from the imported com.lormelor.partner.R. Every other id
    // uses the fully qualified com.lormelor.hszxproject.R, so both resource classes must define the
    // ids they are asked for.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    // castView checks the found view against the given class and throws with the field description
    // if it is not an instance, so a change to a view's type in the layout fails here rather than
    // later at use.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names both the field and the handler; it only appears in the
    // exception message when the view is missing and has no effect on what gets bound.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_setting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_setting, "field 'tvSetting'", ImageView.class);
    // Kept so unbind can reach this view; the local variable view is reused for every lookup, so
    // without this field the reference would be lost.
    view2131298139 = view;
    // The debouncing listener drops a click while an earlier click from any such listener still
    // has its re-enable step pending on the main thread, so two quick taps on two different bound
    // views can run onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same handler and passes the view it is attached to; that
        // argument is what distinguishes the 23 click sources.
        target.onViewClicked(v);
      }
    });
    // Fields whose description names no handler are only looked up and cast: no listener is
    // attached and this object keeps no reference to them.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.iv_userHread, "field 'ivUserHread'");
    target.ivUserHread = Utils.castView(view, com.lormelor.hszxproject.R.id.iv_userHread, "field 'ivUserHread'", ImageView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_userId, "field 'tvUserId'");
    target.tvUserId = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_userId, "field 'tvUserId'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_userPhone, "field 'tvUserPhone'");
    target.tvUserPhone = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_userPhone, "field 'tvUserPhone'", TextView.class);
    // Cast to AutoRelativeLayout, so the layout must declare that type or a subclass of it for
    // castView to pass.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.rl_user, "field 'rlUser' and method 'onViewClicked'");
    target.rlUser = Utils.castView(view, com.lormelor.hszxproject.R.id.rl_user, "field 'rlUser'", AutoRelativeLayout.class);
    view2131297518 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_allOrder, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_allOrder, "field 'tvAllOrder'", TextView.class);
    view2131297987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvGouwuche and the four order-state text views after it get no listener of their own, while
    // the matching *_relative ids bound near the end do.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_gouwuche, "field 'tvGouwuche'");
    target.tvGouwuche = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_gouwuche, "field 'tvGouwuche'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daifukuan, "field 'tvDaifukuan'");
    target.tvDaifukuan = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daifukuan, "field 'tvDaifukuan'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daifahuo, "field 'tvDaifahuo'");
    target.tvDaifahuo = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daifahuo, "field 'tvDaifahuo'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daishouhuo, "field 'tvDaishouhuo'");
    target.tvDaishouhuo = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daishouhuo, "field 'tvDaishouhuo'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daipingjia, "field 'tvDaipingjia'");
    target.tvDaipingjia = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daipingjia, "field 'tvDaipingjia'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_hongbao, "field 'tvHongbao' and method 'onViewClicked'");
    target.tvHongbao = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_hongbao, "field 'tvHongbao'", TextView.class);
    view2131298062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_wodegongyang, "field 'tvWodegongyang' and method 'onViewClicked'");
    target.tvWodegongyang = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_wodegongyang, "field 'tvWodegongyang'", TextView.class);
    view2131298166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_wodebiaobai, "field 'tvWodebiaobai' and method 'onViewClicked'");
    target.tvWodebiaobai = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_wodebiaobai, "field 'tvWodebiaobai'", TextView.class);
    view2131298165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_shouhuodizhi, "field 'tvShouhuodizhi' and method 'onViewClicked'");
    target.tvShouhuodizhi = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_shouhuodizhi, "field 'tvShouhuodizhi'", TextView.class);
    view2131298142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_wodejifen, "field 'tvWodejifen' and method 'onViewClicked'");
    target.tvWodejifen = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_wodejifen, "field 'tvWodejifen'", TextView.class);
    view2131298167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_wodekupao, "field 'tvWodekupao' and method 'onViewClicked'");
    target.tvWodekupao = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_wodekupao, "field 'tvWodekupao'", TextView.class);
    view2131298168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_wodeyuyue, "field 'tvWodeyuyue' and method 'onViewClicked'");
    target.tvWodeyuyue = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_wodeyuyue, "field 'tvWodeyuyue'", TextView.class);
    view2131298170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_wodeshoucang, "field 'tvWodeshoucang' and method 'onViewClicked'");
    target.tvWodeshoucang = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_wodeshoucang, "field 'tvWodeshoucang'", TextView.class);
    view2131298169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_changjianwenti, "field 'tvChangjianwenti' and method 'onViewClicked'");
    target.tvChangjianwenti = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_changjianwenti, "field 'tvChangjianwenti'", TextView.class);
    view2131298013 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_erweima, "field 'tvErweima' and method 'onViewClicked'");
    target.tvErweima = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_erweima, "field 'tvErweima'", TextView.class);
    view2131298045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_yongbei, "field 'tvYongbei' and method 'onViewClicked'");
    target.tvYongbei = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_yongbei, "field 'tvYongbei'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_yinhangka, "field 'tvYinhangka' and method 'onViewClicked'");
    target.tvYinhangka = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_yinhangka, "field 'tvYinhangka'", TextView.class);
    view2131298171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound in addition to tvUserPhone under a different id, so both ids must be present in the
    // layout.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_user_phone, "field 'tv_user_phone'");
    target.tv_user_phone = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // Like tv_title, this id comes from the imported resource class; no refresh listener is set
    // here, only the field.
    view = Utils.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = Utils.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The five *_count views and the two tv_sc_* number views are stored on the fragment only and
    // get no listener.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daifukuan_count, "field 'tv_daifukuan_count'");
    target.tv_daifukuan_count = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daifukuan_count, "field 'tv_daifukuan_count'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daifahuo_count, "field 'tv_daifahuo_count'");
    target.tv_daifahuo_count = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daifahuo_count, "field 'tv_daifahuo_count'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daishouhuo_count, "field 'tv_daishouhuo_count'");
    target.tv_daishouhuo_count = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daishouhuo_count, "field 'tv_daishouhuo_count'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daipingjia_count, "field 'tv_daipingjia_count'");
    target.tv_daipingjia_count = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_daipingjia_count, "field 'tv_daipingjia_count'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'");
    target.tv_gouwuche_count = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_gouwuche_count, "field 'tv_gouwuche_count'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_sc_dp_number, "field 'tv_sc_dp_number'");
    target.tv_sc_dp_number = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_sc_dp_number, "field 'tv_sc_dp_number'", TextView.class);
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_sc_sp_number, "field 'tv_sc_sp_number'");
    target.tv_sc_sp_number = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_sc_sp_number, "field 'tv_sc_sp_number'", TextView.class);
    // From here on, views are bound only for their clicks: nothing is assigned on the fragment,
    // and the stored view field is the sole reference, which unbind uses to detach the listener.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_gouwuche_relative, "method 'onViewClicked'");
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daifukuan_relative, "method 'onViewClicked'");
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daifahuo_relative, "method 'onViewClicked'");
    view2131298027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daishouhuo_relative, "method 'onViewClicked'");
    view2131298039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_daipingjia_relative, "method 'onViewClicked'");
    view2131298035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Same click-only pattern; a missing id here throws after all the fields above are already set
    // on the fragment.
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.user_setting_layout, "method 'onViewClicked'");
    view2131298213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.wode_all_order_ll, "method 'onViewClicked'");
    view2131298247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.wode_sc_list_layout, "method 'onViewClicked'");
    view2131298255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything in two passes: first the 33 fields set on the fragment, then the listeners
   * of the 23 stored views.
   */
  @Override
  public void unbind() {
    // Copied into a local so that this.target can be nulled before clearing starts while the
    // clearing still has the fragment.
    WoDeFragment target = this.target;
    // A second call finds null and throws with this message, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment no longer holds views from the bound layout, and any later use of
    // these fields in the fragment sees null.
    target.tvTitle = null;
    target.tvSetting = null;
    target.ivUserHread = null;
    target.tvUserId = null;
    target.tvUserPhone = null;
    target.rlUser = null;
    target.tvAllOrder = null;
    target.tvGouwuche = null;
    target.tvDaifukuan = null;
    target.tvDaifahuo = null;
    target.tvDaishouhuo = null;
    target.tvDaipingjia = null;
    target.tvHongbao = null;
    target.tvWodegongyang = null;
    target.tvWodebiaobai = null;
    target.tvShouhuodizhi = null;
    target.tvWodejifen = null;
    target.tvWodekupao = null;
    target.tvWodeyuyue = null;
    target.tvWodeshoucang = null;
    target.tvChangjianwenti = null;
    target.tvErweima = null;
    target.tvYongbei = null;
    target.tvYinhangka = null;
    target.tv_user_phone = null;
    target.swipeRefreshLayout = null;
    target.tv_daifukuan_count = null;
    target.tv_daifahuo_count = null;
    target.tv_daishouhuo_count = null;
    target.tv_daipingjia_count = null;
    target.tv_gouwuche_count = null;
    target.tv_sc_dp_number = null;
    target.tv_sc_sp_number = null;

    // Each anonymous listener captures the fragment, so while one stays attached, its view keeps
    // the fragment reachable. All 23 views were set in the constructor, so after a successful bind
    // none of these calls is made on null.
    view2131298139.setOnClickListener(null);
    view2131298139 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
    view2131297987.setOnClickListener(null);
    view2131297987 = null;
    view2131298062.setOnClickListener(null);
    view2131298062 = null;
    view2131298166.setOnClickListener(null);
    view2131298166 = null;
    view2131298165.setOnClickListener(null);
    view2131298165 = null;
    view2131298142.setOnClickListener(null);
    view2131298142 = null;
    view2131298167.setOnClickListener(null);
    view2131298167 = null;
    view2131298168.setOnClickListener(null);
    view2131298168 = null;
    view2131298170.setOnClickListener(null);
    view2131298170 = null;
    view2131298169.setOnClickListener(null);
    view2131298169 = null;
    view2131298013.setOnClickListener(null);
    view2131298013 = null;
    view2131298045.setOnClickListener(null);
    view2131298045 = null;
    view2131298173.setOnClickListener(null);
    view2131298173 = null;
    view2131298171.setOnClickListener(null);
    view2131298171 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131298027.setOnClickListener(null);
    view2131298027 = null;
    view2131298039.setOnClickListener(null);
    view2131298039 = null;
    view2131298035.setOnClickListener(null);
    view2131298035 = null;
    view2131298213.setOnClickListener(null);
    view2131298213 = null;
    view2131298247.setOnClickListener(null);
    view2131298247 = null;
    view2131298255.setOnClickListener(null);
    // After this last reset, the binding holds no views and no fragment; calling unbind again only
    // throws.
    view2131298255 = null;
  }
}
