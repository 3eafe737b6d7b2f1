/*
 * A dialog fragment that widens to nearly the screen width each time it starts and wires two taps
 * in initView: one hands the service number to the dialer and closes, the other only closes.
 */
package com.lormelor.hszxproject.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseDialogFragment;

/**
 * Customer-service dialog: shows the service line and its hours and dials it on request.
 */
public class KefuDialogFragment extends BaseDialogFragment {

    private static final String KEFU_PHONE = "400-555-0100";

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_kefu;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());
        // Leaves 120 px of the screen width free, e.g. 960 px wide on a 1080 px screen, while the
        // height follows the content.
        getDialog().getWindow().setLayout(metrics.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
        View view = getView();
        view.findViewById(R.id.kefu_call_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills the number into the dialer and the user still places the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + KEFU_PHONE));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dismiss();
            }
        });
        view.findViewById(R.id.kefu_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
