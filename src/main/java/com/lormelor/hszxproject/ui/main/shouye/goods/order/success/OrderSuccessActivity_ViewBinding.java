/*
 * Binds OrderSuccessActivity's view fields and click handling to a layout. All lookups happen in
 * the constructor: each required id is found in the source view, cast and stored on the activity.
 * Five of those views get a debouncing listener that forwards to the activity's onClick, and their
 * references are kept here. unbind may run once; it nulls the activity's fields, removes those
 * listeners and drops the activity.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderSuccessActivity_ViewBinding implements Unbinder {
    private OrderSuccessActivity target;

    private View ivBackView;
    private View tvRightView;
    private View orderSuccessNumberView;
    private View llQueryOrderView;
    private View llQueryIntegralView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set before this constructor runs.
     */
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        this.target = target;

        View view;
        // The ids come from two R classes. A lookup only succeeds when the inflated layout holds a
        // view with the resolved id; otherwise it throws IllegalStateException with this
        // description in the message.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Debouncing drops repeat clicks until its re-enable post runs on the main thread, so a
        // fast double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
        // The amount text is bound as clickable too, but its click reaches onClick's default
        // branch and has no effect. The two query rows below behave the same way.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.order_success_number, "field 'orderSuccessNumber' and method 'onClick'");
        target.orderSuccessNumber = Utils.castView(view, com.lormelor.hszxproject.R.id.order_success_number, "field 'orderSuccessNumber'", TextView.class);
        orderSuccessNumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.pay_type_tv = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.pay_type_tv, "field 'pay_type_tv'", TextView.class);
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_query_order, "field 'llQueryOrder' and method 'onClick'");
        target.llQueryOrder = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_query_order, "field 'llQueryOrder'", AutoRelativeLayout.class);
        llQueryOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.ll_query_integral, "field 'llQueryIntegral' and method 'onClick'");
        target.llQueryIntegral = Utils.castView(view, com.lormelor.hszxproject.R.id.ll_query_integral, "field 'llQueryIntegral'", AutoRelativeLayout.class);
        llQueryIntegralView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        // A second unbind finds target already null and throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.titleBar = null;
        target.orderSuccessNumber = null;
        target.pay_type_tv = null;
        target.llQueryOrder = null;
        target.llQueryIntegral = null;

        // The listeners are removed after the fields are nulled. Each anonymous listener holds the
        // activity, so detaching them stops the views from keeping it reachable.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        orderSuccessNumberView.setOnClickListener(null);
        orderSuccessNumberView = null;
        llQueryOrderView.setOnClickListener(null);
        llQueryOrderView = null;
        llQueryIntegralView.setOnClickListener(null);
        llQueryIntegralView = null;
    }
}
