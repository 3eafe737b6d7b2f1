/*
 * Connects AfterSaleActivity's view fields to the views of its layout and routes their clicks to
 * its onClick. The constructor looks up every field by id under a root view, casts it to the
 * field's type, and gives the back, two choice and commit views a listener that forwards to
 * target.onClick. Those four views are also kept here so unbind can detach their listeners after
 * clearing every field on the activity; unbind can succeed only once per binding.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a repeated unbind is
     * detected.
     */
    private AfterSaleActivity target;

    /**
     * Kept only so unbind can remove the click listeners set on these four views; no other view
     * gets a listener here.
     */
    private View ivBackView;
    private View afterSaleThView;
    private View afterSaleHhView;
    private View afterSaleCommitView;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * activity window.
     */
    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source; the quoted text
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView fails with the same description if the found view is not an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // DebouncingOnClickListener drops clicks that follow an accepted one before the main
        // thread runs again, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step and are not stored in this
        // binding.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
        // line1 and line2 are bound as plain View with no type cast.
        target.line1 = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.line1, "field 'line1'");
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.after_sale_th_tv, "field 'afterSaleThTv' and method 'onClick'");
        target.afterSaleThTv = Utils.castView(view, com.lormelor.hszxproject.R.id.after_sale_th_tv, "field 'afterSaleThTv'", TextView.class);
        afterSaleThView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.after_sale_hh_tv, "field 'afterSaleHhTv' and method 'onClick'");
        target.afterSaleHhTv = Utils.castView(view, com.lormelor.hszxproject.R.id.after_sale_hh_tv, "field 'afterSaleHhTv'", TextView.class);
        afterSaleHhView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.afterSaleTitleLayout = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_title_layout, "field 'afterSaleTitleLayout'", AutoLinearLayout.class);
        target.line2 = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.line2, "field 'line2'");
        target.itemGwcImg = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_img, "field 'itemGwcImg'", ImageView.class);
        target.itemGwcName = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_name, "field 'itemGwcName'", TextView.class);
        target.itemGwcSpwc = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_spwc, "field 'itemGwcSpwc'", TextView.class);
        target.itemGwcPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_price, "field 'itemGwcPrice'", TextView.class);
        target.itemGwcOldPrice = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_old_price, "field 'itemGwcOldPrice'", TextView.class);
        target.itemGwcIntegl = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_integl, "field 'itemGwcIntegl'", TextView.class);
        target.itemGwcNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_number, "field 'itemGwcNumber'", TextView.class);
        target.itemGwcRelate = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.item_gwc_relate, "field 'itemGwcRelate'", AutoRelativeLayout.class);
        target.afterSaleQuestionTitle = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_question_title, "field 'afterSaleQuestionTitle'", TextView.class);
        target.afterSaleMessageEdit = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_message_edit, "field 'afterSaleMessageEdit'", EditText.class);
        target.afterSaleMessageNumber = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.after_sale_message_number, "field 'afterSaleMessageNumber'", TextView.class);
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.after_sale_commit_tv, "field 'afterSaleCommitTv' and method 'onClick'");
        target.afterSaleCommitTv = Utils.castView(view, com.lormelor.hszxproject.R.id.after_sale_commit_tv, "field 'afterSaleCommitTv'", TextView.class);
        afterSaleCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AfterSaleActivity target = this.target;
        // Any unbind after the first fails here because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so this binding drops its reference to the activity.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.titleBar = null;
        target.line1 = null;
        target.afterSaleThTv = null;
        target.afterSaleHhTv = null;
        target.afterSaleTitleLayout = null;
        target.line2 = null;
        target.itemGwcImg = null;
        target.itemGwcName = null;
        target.itemGwcSpwc = null;
        target.itemGwcPrice = null;
        target.itemGwcOldPrice = null;
        target.itemGwcIntegl = null;
        target.itemGwcNumber = null;
        target.itemGwcRelate = null;
        target.afterSaleQuestionTitle = null;
        target.afterSaleMessageEdit = null;
        target.afterSaleMessageNumber = null;
        target.afterSaleCommitTv = null;

        // Listeners are removed through the stored views, because the matching fields on target
        // were already nulled above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        afterSaleThView.setOnClickListener(null);
        afterSaleThView = null;
        afterSaleHhView.setOnClickListener(null);
        afterSaleHhView = null;
        afterSaleCommitView.setOnClickListener(null);
        afterSaleCommitView = null;
    }
}
