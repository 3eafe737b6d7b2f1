/*
 * Connects CreateGiftActivity's fields to views in the given layout and sends their taps to a
 * single handler. The constructor finds each view by id, casts it and stores it in the activity's
 * field. Views that take taps get a DebouncingOnClickListener that calls target.onClick with the
 * tapped view, so the activity tells them apart by id. The private View fields hold those
 * clickable views only so that unbind can remove their listeners. After unbind, the activity's
 * view fields are null and none of the views calls back into it.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Follows ButterKnife's generated binding pattern: building an instance binds the views, and
 * unbind releases them.
 */
public class CreateGiftActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value here means the bindings are
     * already released.
     */
    private CreateGiftActivity target;

    /**
     * Each of these keeps a clickable view so unbind can detach its listener. Two of them,
     * runGiftImageLinView and runPwdTextTtView, have no matching field on the activity.
     */
    private View ivBackView;
    private View runGiftThemeCreateTimeTtView;
    private View runGiftThemeOpenTimeTtView;
    private View runGiftThemeSyView;
    private View runGiftThemeSyTtView;
    private View runGiftCreateActivityView;
    private View runGiftShowActivityView;
    private View runGiftImageLinView;
    private View runPwdTextView;
    private View runPwdTextTtView;

    /**
     * Binds against the whole window by passing its decor view as the source. Call it only after
     * the activity's content view is set, or the required lookups fail.
     */
    public CreateGiftActivity_ViewBinding(CreateGiftActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup below is required: a missing id or a view of the wrong class makes
     * ButterKnife's Utils throw. The quoted text names the field and method in that error message.
     */
    public CreateGiftActivity_ViewBinding(final CreateGiftActivity target, View source) {
        this.target = target;

        View view;
        // The same view is needed both as a field and as a click target, so it is found once as a
        // plain View and then cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores a further tap until the current one has
        // been handled, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same onClick, so the activity must
                // switch on the view's id to tell which view was tapped.
                target.onClick(p0);
            }
        });
        // Views that are only read or filled in, and never tapped, are bound with a single typed
        // lookup and get no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        // This id and the ones below come from com.lormelor.hszxproject.R, while the first three come
        // from com.lormelor.partner.R; moving a view between layouts means matching the right R class.
        target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
        target.runGiftThemeTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.run_gift_theme_title, "field 'runGiftThemeTitle'", EditText.class);
        target.runGiftThemeGoods = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.run_gift_theme_goods, "field 'runGiftThemeGoods'", TextView.class);
        target.runGiftThemeGoodsNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.run_gift_theme_goods_number, "field 'runGiftThemeGoodsNumber'", EditText.class);
        target.runGiftThemeCreateTime = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.run_gift_theme_create_time, "field 'runGiftThemeCreateTime'", TextView.class);
        // The _tt companions of the time and sy views each get their own listener. Tapping either
        // one of a pair reaches onClick with a different id.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_theme_create_time_tt, "field 'runGiftThemeCreateTimeTt' and method 'onClick'");
        target.runGiftThemeCreateTimeTt = Utils.castView(view, com.lormelor.hszxproject.R.id.run_gift_theme_create_time_tt, "field 'runGiftThemeCreateTimeTt'", TextView.class);
        runGiftThemeCreateTimeTtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.runGiftThemeOpenTime = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.run_gift_theme_open_time, "field 'runGiftThemeOpenTime'", TextView.class);
        // This is the open-time companion. Like the create-time pair, only the _tt view is
        // clickable.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_theme_open_time_tt, "field 'runGiftThemeOpenTimeTt' and method 'onClick'");
        target.runGiftThemeOpenTimeTt = Utils.castView(view, com.lormelor.hszxproject.R.id.run_gift_theme_open_time_tt, "field 'runGiftThemeOpenTimeTt'", TextView.class);
        runGiftThemeOpenTimeTtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Here both runGiftThemeSy and runGiftThemeSyTt are clickable, so onClick gets one of two
        // ids for this pair.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_theme_sy, "field 'runGiftThemeSy' and method 'onClick'");
        target.runGiftThemeSy = Utils.castView(view, com.lormelor.hszxproject.R.id.run_gift_theme_sy, "field 'runGiftThemeSy'", TextView.class);
        runGiftThemeSyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_theme_sy_tt, "field 'runGiftThemeSyTt' and method 'onClick'");
        target.runGiftThemeSyTt = Utils.castView(view, com.lormelor.hszxproject.R.id.run_gift_theme_sy_tt, "field 'runGiftThemeSyTt'", TextView.class);
        runGiftThemeSyTtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This view is cast to ImageView rather than TextView. Changing its type in the layout
        // without changing the field makes the cast throw.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_create_activity, "field 'runGiftCreateActivity' and method 'onClick'");
        target.runGiftCreateActivity = Utils.castView(view, com.lormelor.hszxproject.R.id.run_gift_create_activity, "field 'runGiftCreateActivity'", ImageView.class);
        runGiftCreateActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This TextView is clickable. The activity decides what tapping it does.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_show_activity, "field 'runGiftShowActivity' and method 'onClick'");
        target.runGiftShowActivity = Utils.castView(view, com.lormelor.hszxproject.R.id.run_gift_show_activity, "field 'runGiftShowActivity'", TextView.class);
        runGiftShowActivityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field keeps its underscore name, run_pwd_text, as the activity declares it, so the
        // quoted error text uses that name.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_pwd_text, "field 'run_pwd_text' and method 'onClick'");
        target.run_pwd_text = Utils.castView(view, com.lormelor.hszxproject.R.id.run_pwd_text, "field 'run_pwd_text'", TextView.class);
        runPwdTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The image itself has no listener. Taps land on its container, run_gift_image_lin, which
        // is bound next.
        target.run_gift_image = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.run_gift_image, "field 'run_gift_image'", ImageView.class);
        // This container is bound for clicks only, so its view is kept here and not on the
        // activity.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_gift_image_lin, "method 'onClick'");
        runGiftImageLinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound for clicks only, like run_gift_image_lin.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.run_pwd_text_tt, "method 'onClick'");
        runPwdTextTtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the rest of this method
        // can still reach the activity.
        CreateGiftActivity target = this.target;
        // A second unbind finds the target already null and throws instead of clearing the views
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every view field the constructor set is nulled, so the activity holds no views after
        // unbind.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.titleBar = null;
        target.runGiftThemeTitle = null;
        target.runGiftThemeGoods = null;
        target.runGiftThemeGoodsNumber = null;
        target.runGiftThemeCreateTime = null;
        target.runGiftThemeCreateTimeTt = null;
        target.runGiftThemeOpenTime = null;
        target.runGiftThemeOpenTimeTt = null;
        target.runGiftThemeSy = null;
        target.runGiftThemeSyTt = null;
        target.runGiftCreateActivity = null;
        target.runGiftShowActivity = null;
        target.run_pwd_text = null;
        target.run_gift_image = null;

        // Clearing each listener breaks the link from view to anonymous listener to activity. Each
        // view reference is then dropped.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        runGiftThemeCreateTimeTtView.setOnClickListener(null);
        runGiftThemeCreateTimeTtView = null;
        runGiftThemeOpenTimeTtView.setOnClickListener(null);
        runGiftThemeOpenTimeTtView = null;
        runGiftThemeSyView.setOnClickListener(null);
        runGiftThemeSyView = null;
        runGiftThemeSyTtView.setOnClickListener(null);
        runGiftThemeSyTtView = null;
        runGiftCreateActivityView.setOnClickListener(null);
        runGiftCreateActivityView = null;
        runGiftShowActivityView.setOnClickListener(null);
        runGiftShowActivityView = null;
        runPwdTextView.setOnClickListener(null);
        runPwdTextView = null;
        runGiftImageLinView.setOnClickListener(null);
        runGiftImageLinView = null;
        runPwdTextTtView.setOnClickListener(null);
        runPwdTextTtView = null;
    }
}
