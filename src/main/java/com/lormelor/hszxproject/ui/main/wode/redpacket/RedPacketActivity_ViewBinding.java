/*
 * Connects RedPacketActivity's view fields to the views of its layout, sends every click on the
 * bound views to the activity's single onClick handler, and undoes both in unbind. The constructor
 * looks up each view by id under the source view and casts it to the field's type. For clickable
 * views it keeps the view in a private field and installs a listener that calls target.onClick
 * with the clicked view. Every lookup is required, so construction must come after the layout is
 * set, and unbind may run only once.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;

public class RedPacketActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private RedPacketActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners; viewBackShop and
     * viewTvRedHbjmx have no matching field on the activity.
     */
    private View viewIvBack;
    private View viewTvRedCz;
    private View viewTvRedFx;
    private View viewTvRedSzmx;
    private View viewTvRedDhhl;
    private View viewTvRedChdl;
    private View viewTvRedAxcs;
    private View viewTvRedZqhbj;
    private View viewBackShop;
    private View viewTvRedHbjmx;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public RedPacketActivity_ViewBinding(RedPacketActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        // castView checks the found view against ImageView, so a change of view type in the layout
        // fails here and not later at use.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread runs
        // its next posted task, so a double tap starts one action. doClick passes the clicked
        // view, whose id onClick switches on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvTitle takes no clicks, so a single typed lookup is enough.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This id comes from com.lormelor.hszxproject.R, but iv_back and tv_title come from
        // com.lormelor.partner.R. onClick also uses both R classes, so a changed id must be kept the
        // same in both places.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_cz, "field 'tvRedCz' and method 'onClick'");
        target.tvRedCz = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_cz, "field 'tvRedCz'", TextView.class);
        viewTvRedCz = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_fx, "field 'tvRedFx' and method 'onClick'");
        target.tvRedFx = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_fx, "field 'tvRedFx'", TextView.class);
        viewTvRedFx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_szmx, "field 'tvRedSzmx' and method 'onClick'");
        target.tvRedSzmx = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_szmx, "field 'tvRedSzmx'", TextView.class);
        viewTvRedSzmx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_red_dhhl, tv_red_chdl, tv_red_axcs and tv_red_zqhbj are wired to onClick like the
        // others; what a click does depends on the cases in RedPacketActivity.onClick.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_dhhl, "field 'tvRedDhhl' and method 'onClick'");
        target.tvRedDhhl = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_dhhl, "field 'tvRedDhhl'", TextView.class);
        viewTvRedDhhl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_chdl, "field 'tvRedChdl' and method 'onClick'");
        target.tvRedChdl = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_chdl, "field 'tvRedChdl'", TextView.class);
        viewTvRedChdl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_axcs, "field 'tvRedAxcs' and method 'onClick'");
        target.tvRedAxcs = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_axcs, "field 'tvRedAxcs'", TextView.class);
        viewTvRedAxcs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_zqhbj, "field 'tvRedZqhbj' and method 'onClick'");
        target.tvRedZqhbj = Utils.castView(view, com.lormelor.hszxproject.R.id.tv_red_zqhbj, "field 'tvRedZqhbj'", TextView.class);
        viewTvRedZqhbj = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvWodeshoucang = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_wodeshoucang, "field 'tvWodeshoucang'", TextView.class);
        target.tv_amount_number = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.tv_amount_number, "field 'tv_amount_number'", TextView.class);
        // back_shop and tv_red_hbjmx are only click sources, so the view is looked up untyped and
        // no activity field is set.
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.back_shop, "method 'onClick'");
        viewBackShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.tv_red_hbjmx, "method 'onClick'");
        viewTvRedHbjmx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        RedPacketActivity target = this.target;
        // A second call finds target already null and throws instead of touching the activity
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.ivBack = null;
        target.tvTitle = null;
        target.tvRedCz = null;
        target.tvRedFx = null;
        target.tvRedSzmx = null;
        target.tvRedDhhl = null;
        target.tvRedChdl = null;
        target.tvRedAxcs = null;
        target.tvRedZqhbj = null;
        target.tvWodeshoucang = null;
        target.tv_amount_number = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so the
        // views no longer hold it.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvRedCz.setOnClickListener(null);
        viewTvRedCz = null;
        viewTvRedFx.setOnClickListener(null);
        viewTvRedFx = null;
        viewTvRedSzmx.setOnClickListener(null);
        viewTvRedSzmx = null;
        viewTvRedDhhl.setOnClickListener(null);
        viewTvRedDhhl = null;
        viewTvRedChdl.setOnClickListener(null);
        viewTvRedChdl = null;
        viewTvRedAxcs.setOnClickListener(null);
        viewTvRedAxcs = null;
        viewTvRedZqhbj.setOnClickListener(null);
        viewTvRedZqhbj = null;
        viewBackShop.setOnClickListener(null);
        viewBackShop = null;
        viewTvRedHbjmx.setOnClickListener(null);
        viewTvRedHbjmx = null;
    }
}
