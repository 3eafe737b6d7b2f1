/*
 * Shows a fixed-content dialog at near-screen width whose only action is to close. It takes no
 * arguments and its layout supplies all the text. Its one button is wired by the view binding to
 * onClick, which dismisses it.
 */
package com.lormelor.hszxproject.ui.store.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseDialogFragment;

public class ShowEndDialogFragment extends BaseDialogFragment{


    /**
     * The empty Bundle still sets arguments, so getArguments() is non-null for this fragment.
     */
    public static ShowEndDialogFragment getInstance(){
        ShowEndDialogFragment fragment=new ShowEndDialogFragment();
        Bundle arg=new Bundle();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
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

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Only the commit id is handled; clicks from any other view fall through with no effect.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_run_edit_commit:
                dismiss();

                break;
        }
    }

}
