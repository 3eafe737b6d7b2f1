/*
 * A confirm/cancel dialog built on the picker library's BaseDialog. A layout is inflated once for
 * each instance, given to the base class as its content, and its title, content, cancel and
 * confirm views are looked up. Chainable setters each return this, so text, visibility and click
 * callbacks can be set in one expression. The click handlers only call the supplied callback;
 * nothing here dismisses the dialog.
 */
package com.lormelor.hszxproject.ui.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.addapp.pickers.common.BaseDialog;

import com.lormelor.hszxproject.R;

public class ComfirmDialogHelper extends BaseDialog{

    private TextView mCancel;
    private TextView mComfirm;
    private TextView mTitle;
    private TextView mContent;
    /**
     * Initialised after the superclass constructor returns and before the constructor body, so the
     * view exists when initView runs. makeContentView returns this same instance.
     */
    private final View mView = View.inflate(getContext(), R.layout.comfirm_dialog,null);

    public ComfirmDialogHelper(Activity activity) {
        super(activity);
        initView(mView);
    }

    @Override
    protected View makeContentView() {
        return mView;
    }

    private void initView(View view) {
        // The title id comes from another module's R class. If the layout has no view with that
        // id, mTitle is null and setTitle throws.
        mTitle = (TextView) view.findViewById(com.lormelor.partner.R.id.tv_title);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mCancel = (TextView) view.findViewById(R.id.cancel);
        mComfirm = (TextView) view.findViewById(R.id.comfirm);
    }

    public ComfirmDialogHelper setTitle(String title){
        // A null or empty title removes the title view from the layout instead of showing blank
        // text.
        if (TextUtils.isEmpty(title)){
            mTitle.setVisibility(View.GONE);
        }else {
            mTitle.setText(title);
            mTitle.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public ComfirmDialogHelper setCancelVisible(boolean isVisible){
        if (isVisible){
            mCancel.setVisibility(View.VISIBLE);
        }else {
            mCancel.setVisibility(View.GONE);
        }
        return this;
    }

    public ComfirmDialogHelper setContent(String content){
        mContent.setText(content);
        return this;
    }

    public ComfirmDialogHelper setCancelText(String text){
        mCancel.setText(text);
        return this;
    }

    public ComfirmDialogHelper setComfirmText(String text){
        mComfirm.setText(text);
        return this;
    }

    public interface CancelListenner{
        void cancel();
    }

    public interface ComfirmListenner{
        void comfirm();
    }

    /**
     * Each call replaces the previous click handler. The callback is called without a null check,
     * so it must not be null.
     */
    public ComfirmDialogHelper setCancelListenner(final CancelListenner listenner) {
        this.mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenner.cancel();
            }
        });
        return this;
    }

    public ComfirmDialogHelper setComfirmListenner(final ComfirmListenner listenner) {
        this.mComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listenner.comfirm();
            }
        });
        return this;
    }


}
