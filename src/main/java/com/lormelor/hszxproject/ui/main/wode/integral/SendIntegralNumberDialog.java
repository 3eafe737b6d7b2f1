/*
 * Asks how many points to give one chosen friend and reports a checked amount to the host.
 * getInstance stores the balance, name and id in the arguments, and initView reads them back to
 * fill the title and the balance. onAttach keeps the host as the listener when it implements
 * OnSendIntegralListener. The commit button validates the input, calls the listener and then
 * closes the dialog.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

/**
 * 赠送积分
 */
public class SendIntegralNumberDialog extends BaseDialogFragment {
    @BindView(R.id.send_integral_dismiss)
    ImageView sendIntegralDismiss;
    @BindView(R.id.send_integral_all_tv)
    TextView sendIntegralAllTv;
    @BindView(R.id.tv_peak_amount_icon)
    TextView tvPeakAmountIcon;
    @BindView(R.id.send_integral_amount)
    EditText sendIntegralAmount;
    @BindView(R.id.ll_peak_amount_layout)
    LinearLayout llPeakAmountLayout;
    @BindView(R.id.send_integral_commit)
    TextView sendIntegralCommit;
    @BindView(R.id.send_integral_title)
    TextView send_integral_title;

    /**
     * 获取实例
     */
    public static SendIntegralNumberDialog getInstance(int hasAllIntegral, String userName, int userId) {
        SendIntegralNumberDialog sendRpNumberDialog = new SendIntegralNumberDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("allIntegral", hasAllIntegral);
        bundle.putString("name", userName);
        bundle.putInt("userId", userId);
        sendRpNumberDialog.setArguments(bundle);
        return sendRpNumberDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is the width ScreenUtils reports minus 150 pixels, so 930 on a screen 1080 pixels
        // wide. Height follows the content.
        getDialog().getWindow().setLayout(dm.widthPixels - 150, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_send_integral;
    }

    private String name;
    private int userId;
    private int hasAllIntegral = 0;

    @Override
    protected void initView() {
        // Reads back the values set by getInstance.
        name = getArguments().getString("name");
        userId = getArguments().getInt("userId");
        hasAllIntegral = getArguments().getInt("allIntegral");
        send_integral_title.setText("赠送给" + name + "积分");
        sendIntegralAllTv.setText(hasAllIntegral + "分");
    }

    @Override
    public void initPresenter() {

    }

    private OnSendIntegralListener mListener = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements the interface is kept; otherwise mListener stays null and
        // commit just closes the dialog.
        if (context instanceof OnSendIntegralListener) {
            mListener = (OnSendIntegralListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached dialog no longer holds the host.
        if (mListener != null) {
            mListener = null;
        }
    }

    @OnClick({R.id.send_integral_dismiss, R.id.send_integral_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_integral_commit:
                // Amount typed by the user, parsed by StringUtils.
                int integral = StringUtils.parseInt(sendIntegralAmount.getText().toString());
                // Zero and negative amounts are refused with a toast, and the dialog stays open
                // for another try.
                if (integral <= 0) {
                    ToastUtil.showCente("积分输入有误,请重新输入!!");
                    return;
                }
                // Capped at the balance passed in: with 100 points, 150 is refused and 100 is
                // accepted.
                if (integral > hasAllIntegral) {
                    ToastUtil.showCente("积分不足,请重新输入!!");
                    return;
                }
                if (mListener != null)
                    mListener.onSendIntegral(integral, userId);
                // Closes after handing off; the request result arrives in the host, not here.
                dismiss();
                break;
            case R.id.send_integral_dismiss:
                dismiss();
                break;
        }
    }
}
