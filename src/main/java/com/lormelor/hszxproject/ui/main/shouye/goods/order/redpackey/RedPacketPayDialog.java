/*
 * Lets the user pay part of an order from their red packet balance. getInstance stores the amount
 * due in the arguments, and initView reads it back, shows it and asks the presenter for the user's
 * account. The answer arrives in userCardDetailResult, which fills in the balance and a suggested
 * amount. A click on commit checks the entered amount against that balance and the amount due. It
 * then reports the chosen channel and the amounts to the host activity, if that activity
 * implements OnPayListener.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.redpackey;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.OnPayListener;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketContract;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketPresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

public class RedPacketPayDialog extends BaseDialogFragment implements RedPacketContract.RedPacketView {

    /**
     * 红包抵扣的时候输入的金额必须小于或等于需要支付的金额
     */


    ImageView redPacketDismiss;
    TextView tvRedPayPrice, tvRedAllPrice, tvPeakAmountIcon, dialogRedPacketCommit;
    EditText etPeakAmount;
    LinearLayout llPeakAmountLayout;
    RadioButton redPacketReadioWechat, redPacketRadioAli;
    RadioGroup redPacketRadiogroup;
    private RedPacketPresenterImpl mPresenter = null;

    private float needPayPrice = 0f;//需要支付的金额
    private OnPayListener mListener = null;
    /**
     * 拿到获取到的账户信息实体类
     */
    private ResponseAccountBean mResPonseAcconut;

    /**
     * The key "allPrice" must match the one read in initView. Arguments are kept when the fragment
     * is re-created, which a constructor parameter would not be.
     */
    public static RedPacketPayDialog getInstance(float needPayPrice) {
        RedPacketPayDialog mRedPacketPayDialog = new RedPacketPayDialog();
        Bundle bundle = new Bundle();
        bundle.putFloat("allPrice", needPayPrice);
        mRedPacketPayDialog.setArguments(bundle);
        return mRedPacketPayDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);
        // Sets the window to the screen width minus 150 pixels with wrapping height. This is done
        // in onStart because the dialog and its window exist by then.
        getDialog().getWindow().setLayout(dm.widthPixels - 150, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initPresenter() {
        mPresenter = new RedPacketPresenterImpl(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_red_packet;
    }

    @Override
    protected void initView() {
        // Falls back to 0 when no "allPrice" argument was set, for example when the fragment was
        // built without getInstance.
        needPayPrice = getArguments().getFloat("allPrice", 0.0f);
        tvRedPayPrice.setText(needPayPrice + "");
        // The account comes back through userCardDetailResult; until that runs, mResPonseAcconut
        // is null.
        mPresenter.userCardDetail(UserManager.getInstance().getUserId() + "");
        // WeChat is preselected, so the channel code sent on commit is 0 unless the user picks the
        // other button.
        redPacketReadioWechat.setChecked(true);
        redPacketRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {

            }
        });
    }

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(getActivity(), msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(getActivity());
    }

    @Override
    public void showError(String code, String msg) {
        // A "401" code opens the login screen as a new task. Any other code only shows the message
        // in a centered toast.
        if (code.equals("401")) {
            Intent intent = new Intent(getActivity(), LoginForActivity.class);
            intent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements OnPayListener receives the payment callback;
        // otherwise a valid commit does nothing.
        if (context instanceof OnPayListener) {
            mListener = (OnPayListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.red_packet_dismiss:
                dismiss();
                break;
            case R.id.dialog_red_packet_commit:
                try {
                    String etstr = etPeakAmount.getText().toString();
                    if (etstr.isEmpty()) {
                        ToastUtil.showCente("金额不能为空");
                        return;
                    }
                    // The checks run in order: empty text, then balance, then amount due. For
                    // example, with 30 due and a balance of 20, an entry of 25 is rejected as over
                    // the balance before the amount-due check is reached.
                    float editRedPacket = Float.parseFloat(etstr);
                    if (editRedPacket > mResPonseAcconut.getRedEnvelope()) {
                        ToastUtil.showCente("红包余额不足");
                        return;
                    }
                    if (editRedPacket > needPayPrice) {
                        ToastUtil.showCente("红包金额不能大于消费金额");
                        return;
                    }
                    if (mListener != null) {
                        // The channel code is 0 for WeChat and 1 for any other choice, followed by
                        // the red packet amount and the full amount due. The dialog is not
                        // dismissed here.
                        mListener.onRedPacketListener(redPacketReadioWechat.isChecked() ? 0 : 1, editRedPacket, needPayPrice);
                    }


                } catch (Exception e) {
                    // Any exception ends in this generic data-error toast, for example text that
                    // is not a number or a click before the account result has arrived.
                    ToastUtil.showCente("数据错误");
                }
                break;
        }
    }

    @Override
    public void getAgentUserResult(UserInfoBean mUserInfoBean) {

    }

    @Override
    public void userCardDetailResult(ResponseAccountBean mResPonseAcconut) {
        this.mResPonseAcconut = mResPonseAcconut;

        tvRedAllPrice.setText(this.mResPonseAcconut.getRedEnvelope() + "");

        // Suggests the smaller of the balance and the amount due, so the prefilled amount never
        // exceeds what is owed. With 30 due, a balance of 50 fills in 30.0 and a balance of 20
        // fills in 20.0.
        if (this.mResPonseAcconut.getRedEnvelope() >= needPayPrice) {
            //账户金额大于支付金额 应该设置红包金额等于  支付的金额
            etPeakAmount.setText(needPayPrice + "");
        } else {
            etPeakAmount.setText(this.mResPonseAcconut.getRedEnvelope() + "");
        }
    }
}
