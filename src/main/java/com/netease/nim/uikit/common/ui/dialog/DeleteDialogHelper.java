/*
 * Shows a two-choice dialog and reports which choice was tapped. The static build method creates
 * it and attaches a listener. onCreate inflates the layout, sets the dialog width and wires both
 * options. Tapping an option closes the dialog and calls the listener with 0 for the first option
 * or 1 for the second.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class DeleteDialogHelper extends AlertDialog {
    private TextView mTitle;
    private TextView tv_select_one;
    private TextView tv_select_two;
    private Context context;
    private OnDeleteItemListener mListener;

    private String title;
    private String selectOne;
    private String selectTwo;


    /**
     * Private so that instances come only from build, which always sets the listener.
     */
    private DeleteDialogHelper(Context context) {
        super(context, R.style.dialog_default_style);
        this.context = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delete_dialog);

        LinearLayout dialogLayout = (LinearLayout) findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams params = dialogLayout.getLayoutParams();
        // Overrides the layout's own width so that the dialog takes the width ScreenUtil gives.
        int width = ScreenUtil.getDialogWidth();
        params.width = width;
        dialogLayout.setLayoutParams(params);

        mTitle = (TextView) findViewById(R.id.tv_title);
        tv_select_one = (TextView) findViewById(R.id.tv_select_one);
        tv_select_two = (TextView) findViewById(R.id.tv_select_two);

        tv_select_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if (mListener != null) {
                    // Dismisses before the callback, so the listener can open another dialog
                    // without this one still showing.
                    dismiss();
                    mListener.onDeleteItem(0);
                }
            }
        });

        tv_select_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    dismiss();
                    mListener.onDeleteItem(1);
                }
            }
        });
    }

    @Override
    public void show() {
        try {
            // Each label is replaced only when its field is non-null, so null fields keep the text
            // from the layout.
            if (title != null) mTitle.setText(title);
            if (selectOne != null) tv_select_one.setText(selectOne);
            if (selectTwo != null) tv_select_two.setText(selectTwo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.show();
    }

    private void setListener(OnDeleteItemListener listener) {
        mListener = listener;
    }

    /**
     * The activity becomes the dialog's context, as the constructor requires.
     */
    public static DeleteDialogHelper build(Activity activity, OnDeleteItemListener listener) {
        DeleteDialogHelper dialogHelper = new DeleteDialogHelper(activity);
        dialogHelper.setListener(listener);
        return dialogHelper;
    }

    public interface OnDeleteItemListener {

        /**
         * Gets 0 for the first option and 1 for the second.
         */
        void onDeleteItem(int type);
    }
}
