/*
 * Offers three ways to pay a total. getInstance keeps the total in the arguments; initView shows
 * it and wires the close button and the three options; onClick acts on the tapped view and then
 * dismisses. WeChat and Alipay go straight to the host's OnPayListener, while red packets open
 * another dialog with the same total. The listener exists only between onAttach and onDetach, and
 * only if the host activity implements the interface.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.pay;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.OnPayListener;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.redpackey.RedPacketPayDialog;
import com.mg.mvp.base.BaseDialogFragment;

/**
 * Lets the user choose how to pay the given total: WeChat, Alipay, or red packets (which opens
 * RedPacketPayDialog). The choice goes to the host activity's OnPayListener.
 */
public class OrderPayDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Read from the arguments in initView; stays 0 if the argument is absent.
     */
    private float totalPrice = 0f;
    private OnPayListener mListener = null;

    public static OrderPayDialogFragment getInstance(float totalPrice) {
        OrderPayDialogFragment fragment = new OrderPayDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putFloat("totalPrice", totalPrice);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_order_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());
        // Screen width less 150 pixels; the height follows the content.
        getDialog().getWindow().setLayout(metrics.widthPixels - 150, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that isn't an OnPayListener leaves mListener null, so the WeChat and Alipay
        // options only close the dialog.
        if (context instanceof OnPayListener) {
            mListener = (OnPayListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    protected void initView() {
        View view = getView();
        // The float is printed as Java formats it, e.g. 12.5f shows ¥12.5 and 10f shows ¥10.0.
        totalPrice = getArguments().getFloat("totalPrice", 0f);
        ((TextView) view.findViewById(R.id.order_pay_price_tv)).setText("¥" + totalPrice);
        view.findViewById(R.id.order_pay_close_iv).setOnClickListener(this);
        view.findViewById(R.id.order_pay_wx_layout).setOnClickListener(this);
        view.findViewById(R.id.order_pay_ali_layout).setOnClickListener(this);
        view.findViewById(R.id.order_pay_red_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.order_pay_wx_layout) {
            if (mListener != null) {
                mListener.onWxPayListener();
            }
        } else if (id == R.id.order_pay_ali_layout) {
            if (mListener != null) {
                mListener.onAliPayListener();
            }
        } else if (id == R.id.order_pay_red_layout) {
            // The red-packet dialog reports to the same host through its own OnPayListener.
            RedPacketPayDialog.getInstance(totalPrice).show(getActivity().getSupportFragmentManager(), "RedPacketPayDialog");
        }
        // Every click, including the close icon, ends here. The red-packet dialog survives this
        // dismiss because it sits on the activity's fragment manager, not this dialog's.
        dismiss();
    }
}
