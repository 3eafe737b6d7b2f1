/*
 * Shows a caller-supplied message in the show-end layout and, when asked, closes the host Activity
 * as well. The message and the isFinish flag travel through the arguments. initView copies them
 * into the bound TextView and the field. dismiss is reached through the commit button's onClick
 * and finishes the Activity after closing the dialog.
 */
package com.lormelor.hszxproject.ui.store.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseDialogFragment;

public class ToastDialogFragment extends BaseDialogFragment{

    private boolean isFinish=false;
    TextView toastMsg;

    /**
     * isFinish must not be null, because putBoolean unboxes it.
     */
    public static ToastDialogFragment getInstance(String msg, Boolean isFinish){
        ToastDialogFragment fragment=new ToastDialogFragment();
        Bundle arg=new Bundle();
        arg.putString("msg",msg);
        arg.putBoolean("isFinish",isFinish);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        // This shares the show-end layout, which must hold the toast_msg text view as well as the
        // commit button.
        return R.layout.dialog_show_end;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = ScreenUtils.displayMetrics (getActivity());
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        //可以自己设置宽度，高度，
        getDialog().getWindow().setLayout (metrics.widthPixels-120, ViewGroup.LayoutParams.WRAP_CONTENT);//高度自适应

    }

    @Override
    protected void initView() {
        isFinish = getArguments().getBoolean("isFinish");
        toastMsg.setText(getArguments().getString("msg"));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The Activity is finished after the dialog is dismissed, and only when isFinish was
        // passed as true.
        if (isFinish){
            getActivity().finish();
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_run_edit_commit:
                dismiss();
                break;
        }
    }

}
