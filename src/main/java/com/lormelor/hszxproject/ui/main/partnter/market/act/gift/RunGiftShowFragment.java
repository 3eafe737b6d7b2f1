/*
 * Shows a dialog built from dialog_run_gift_show at screen width minus 120 pixels. It closes
 * through onClick, which the binding class calls when the cancel image is tapped.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseDialogFragment;

public class RunGiftShowFragment extends BaseDialogFragment {

    ImageView dialogRunGiftCancel;
    Unbinder unbinder;

    /**
     * The argument Bundle is empty. The dialog needs no input.
     */
    public static RunGiftShowFragment getInstance() {
        RunGiftShowFragment fragment = new RunGiftShowFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_run_gift_show;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width comes from ScreenUtils. On a 1080-pixel-wide screen the dialog is 960 pixels wide,
        // and its height wraps its content.
        DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // This runs in onStart because the dialog's window exists by then.
        getDialog().getWindow().setLayout(dm.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Takes no View, so any bound view that calls it just dismisses the dialog.
     */
    public void onClick() {
        dismiss();
    }
}
