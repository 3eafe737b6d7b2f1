/*
 * Shows a dialog form for adding a bank card, checks the fields locally and hands them to
 * AddCardPresenterImpl. The presenter drives the loading dialog and reports back through
 * createBankCardResult or showError. On success the dialog closes and notifies the hosting context
 * if that context implements OnAddCardListener. The presenter is created in initPresenter and
 * released in onDestroyView.
 */
package com.lormelor.hszxproject.ui.main.partnter.card.add;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.AccountValidatorUtil;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

public class AddCardDialogFragment extends BaseDialogFragment implements AddCardContract.AddCardView{

    /**
     * Created in initPresenter, and both onClick and onDestroyView dereference it, so they rely on
     * initPresenter having run first.
     */
    private AddCardPresenterImpl mPresenter = null;

    /**
     * Filled in by AddCardDialogFragment_ViewBinding, and null before binding and after unbind.
     */
    EditText addCardName;
    EditText addCardNo;
    EditText addCardPhone;
    EditText addCardCode;
    TextView addCardGetCodeTv;
    TextView addCardCancel;
    TextView addCardCommit;

    /**
     * Always attaches an empty argument Bundle, and the shown code reads no arguments from it.
     */
    public static AddCardDialogFragment getInstance() {
        AddCardDialogFragment pickerFragment = new AddCardDialogFragment();
        Bundle bundles = new Bundle();
        pickerFragment.setArguments(bundles);
        return pickerFragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        /**
         * 设置弹出页面的宽和高
         */
        DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);
        Window dialogWindow = getDialog().getWindow();
        // The width is the screen width minus 100 pixels, so 1080 becomes 980, and the height
        // follows the content. This is done in onStart, when the dialog and its window already
        // exist.
        dialogWindow.setLayout(dm.widthPixels - 100, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    @Override
    public void initPresenter() {
        mPresenter = new AddCardPresenterImpl(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes a create-card request still in flight, so its result does not reach a dialog
        // that is gone.
        mPresenter.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_add_card;
    }

    /**
     * The view binding wires this to the three clickable views. The commit branch checks, in
     * order, that the name is present, the card number is present, the phone is present, the phone
     * format is valid and the bank name is present. The first failure shows a toast and returns
     * without sending a request. For example, a filled name with an empty card number toasts only
     * about the card number.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_card_get_code_tv:
                break;
            case R.id.add_card_cancel:
                dismiss();
                break;
            case R.id.add_card_commit:
                //添加提现银行卡
                String checkerName = addCardName.getText().toString();
                String checkerNo = addCardNo.getText().toString();
                String checkerPhone = addCardPhone.getText().toString();
                // The bank name is read from the addCardCode field.
                String bankName = addCardCode.getText().toString();

                if (StringUtils.isEmpty(checkerName)) {
                    ToastUtil.showCente("开户姓名不能为空");
                    return;
                }
                if(StringUtils.isEmpty(checkerNo)){
                    ToastUtil.showCente("银行卡号不能为空");
                    return;
                }
                if(StringUtils.isEmpty(checkerPhone)){
                    ToastUtil.showCente("手机号不能为空");
                    return;
                }
                if(!AccountValidatorUtil.isMobile(checkerPhone)){
                    ToastUtil.showCente("手机号码输入有误");
                    return;
                }
                if(StringUtils.isEmpty(bankName)){
                    ToastUtil.showCente("开户银行不能为空");
                    return;
                }

                // The argument order matches the contract: bank name, card number, holder name,
                // phone.
                mPresenter.createBankCard(bankName,checkerNo,checkerName,checkerPhone);
                break;
        }
    }



    @Override
    public void createBankCardResult(BaseResult result) {
        // A code of 0 counts as success. The dialog is dismissed first, and then the listener
        // captured in onAttach, if any, is told.
        if (result.getCode() == 0) {
            ToastUtil.showCente("添加成功");
            dismiss();
            if (mListener != null) mListener.onCreadCardListener();
        } else {
            ToastUtil.showCente(result.getMessage());
        }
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
        ToastUtil.showCente(msg);
    }

    /**
     * Set only when the attaching context implements OnAddCardListener. Otherwise it stays null
     * and success skips the callback.
     */
    private OnAddCardListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnAddCardListener) {
            mListener = (OnAddCardListener) context;
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach so the dialog keeps no reference to a context it has left.
        if (mListener != null) {
            mListener = null;
        }
    }

}
