/*
 * Connects SafeSettingActivity's fields to views in its layout and routes four clickable views to
 * its onClick. The constructor looks up each view by id, casts it, and stores it in the activity.
 * For each clickable view, it also keeps the view in a private field and installs a debouncing
 * listener. unbind reverses this by nulling every activity field and removing each listener, and
 * it may run only once per binding.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SafeSettingActivity_ViewBinding implements Unbinder {
    private SafeSettingActivity target;

    private View ivBackClick;
    /**
     * Uses the activity's window decor view as the root to search, so the content view must
     * already be set when this runs.
     */
    public SafeSettingActivity_ViewBinding(SafeSettingActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public SafeSettingActivity_ViewBinding(final SafeSettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the description string only
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        // Every clickable view shares the activity's onClick, which tells them apart by view id.
        // The debouncing listener drops a repeated click that arrives before clicks are re-enabled
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that only need a field and get
        // no listener.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_update_pwd, "field 'llUpdatePwd' and method 'onClick'");
        target.llUpdatePwd = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_update_pwd, "field 'llUpdatePwd'", AutoRelativeLayout.class);
        llUpdatePwdClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_update_phone, "field 'llUpdatePhone' and method 'onClick'");
        target.llUpdatePhone = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_update_phone, "field 'llUpdatePhone'", AutoRelativeLayout.class);
        llUpdatePhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.phoneRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.phone_right_img, "field 'phoneRightImg'", ImageView.class);
        target.llUpdatePhoneTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.ll_update_phone_tv, "field 'llUpdatePhoneTv'", TextView.class);
        target.serviceRightImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.service_right_img, "field 'serviceRightImg'", ImageView.class);
        target.llCallServiceTv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.ll_call_service_tv, "field 'llCallServiceTv'", TextView.class);
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_call_service_phone, "field 'llCallServicePhone' and method 'onClick'");
        target.llCallServicePhone = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_call_service_phone, "field 'llCallServicePhone'", AutoRelativeLayout.class);
        llCallServicePhoneClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Each clickable view is kept here only so unbind can clear its listener.
     */
    private View llUpdatePwdClick;
    private View llUpdatePhoneClick;
    private View llCallServicePhoneClick;

    @Override
    public void unbind() {
        SafeSettingActivity target = this.target;
        // A second unbind fails fast instead of touching views already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes the check above hold for any later call.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.titleBar = null;
        target.llUpdatePwd = null;
        target.llUpdatePhone = null;
        target.phoneRightImg = null;
        target.llUpdatePhoneTv = null;
        target.serviceRightImg = null;
        target.llCallServiceTv = null;
        target.llCallServicePhone = null;

        // Listeners are removed as well as fields nulled, because each listener holds the activity
        // and would otherwise keep it reachable from the view.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        llUpdatePwdClick.setOnClickListener(null);
        llUpdatePwdClick = null;
        llUpdatePhoneClick.setOnClickListener(null);
        llUpdatePhoneClick = null;
        llCallServicePhoneClick.setOnClickListener(null);
        llCallServicePhoneClick = null;
    }
}
