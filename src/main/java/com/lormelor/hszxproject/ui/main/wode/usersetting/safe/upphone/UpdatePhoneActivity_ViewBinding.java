/*
 * Binds UpdatePhoneActivity's fields to its layout views and sends clicks from the back button,
 * the get-code button and the commit button to the activity's onClick. The constructor finds and
 * casts each view by id, and the three clickable ones are also kept in private fields and given
 * debouncing listeners. unbind nulls the eight activity fields and removes the three listeners,
 * and throws if called a second time.
 */
package com.lormelor.hszxproject.ui.main.wode.usersetting.safe.upphone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormelor.partner.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
    private UpdatePhoneActivity target;

    private View ivBackClick;
    public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity activity) {
        // Searches from the decor view, so the content view must be set before this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
        this.target = target;

        View view;
        // The back button's id comes from com.lormelor.partner.R, the same class onClick's first
        // case uses, while the form ids come from com.lormelor.hszxproject.R.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.title_bar, "field 'titleBar'", AutoRelativeLayout.class);
        // The two EditText fields get no listener; the activity reads their text only when
        // get-code or commit is tapped.
        target.updatePhoneCode = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_phone_code, "field 'updatePhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.update_get_code, "field 'updateGetCode' and method 'onClick'");
        target.updateGetCode = Utils.castView(view, com.lormelor.hszxproject.R.id.update_get_code, "field 'updateGetCode'", TextView.class);
        updateGetCodeClick = view;
        // Reuses the activity's single onClick, which dispatches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.updateNewPhone = Utils.findRequiredViewAsType(source, com.lormelor.hszxproject.R.id.update_new_phone, "field 'updateNewPhone'", EditText.class);
        view = Utils.findRequiredView(source, com.lormelor.hszxproject.R.id.update_phone_commit, "field 'updatePhoneCommit' and method 'onClick'");
        target.updatePhoneCommit = Utils.castView(view, com.lormelor.hszxproject.R.id.update_phone_commit, "field 'updatePhoneCommit'", TextView.class);
        updatePhoneCommitClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    /**
     * Kept only so unbind can detach their listeners.
     */
    private View updateGetCodeClick;
    private View updatePhoneCommitClick;

    @Override
    public void unbind() {
        UpdatePhoneActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the field loop makes any later unbind hit the exception above.
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.titleBar = null;
        target.updatePhoneCode = null;
        target.updateGetCode = null;
        target.updateNewPhone = null;
        target.updatePhoneCommit = null;

        // Listeners are cleared because each one captures the activity.
        ivBackClick.setOnClickListener(null);
        ivBackClick = null;
        updateGetCodeClick.setOnClickListener(null);
        updateGetCodeClick = null;
        updatePhoneCommitClick.setOnClickListener(null);
        updatePhoneCommitClick = null;
    }
}
