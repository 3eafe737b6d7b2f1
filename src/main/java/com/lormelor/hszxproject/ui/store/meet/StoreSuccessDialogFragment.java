/*
 * A dialog that sizes itself to the screen width less a fixed margin, with its height fitting the
 * content, and that dismisses itself when its only button is tapped. It uses no presenter.
 */
package com.lormelor.hszxproject.ui.store.meet;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseDialogFragment;

/**
 * Payment-received notice shown over the collection QR code; its button closes it.
 */
public class StoreSuccessDialogFragment extends BaseDialogFragment {

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_store_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());
        // Sized in onStart, when the dialog's window exists. The width is the screen width minus
        // 120 pixels, so a 1080-pixel screen gives a 960-pixel dialog, and the height wraps the
        // content.
        getDialog().getWindow().setLayout(metrics.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
        // getView must not be null here, so the base class has to call initView after the view is
        // created.
        View view = getView();
        view.findViewById(R.id.store_success_commit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
