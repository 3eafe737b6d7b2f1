/*
 * Shows a one-field edit dialog that is prefilled with a value. When commit is tapped, it checks
 * the entered text against a type code and hands it back to the host activity through
 * OnSetTitleListener. The host passes the type and starting text through getInstance, initView
 * reads them back from the arguments, and onAttach takes the listener from the attaching context.
 * Type 1 must be a positive decimal, type 2 a positive whole number, and any other type only needs
 * to be non-empty.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.red.edit;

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
import com.lormelor.hszxproject.utils.KeyboardUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

public class MarketRededitDialogFragment extends BaseDialogFragment {

    EditText marketRunEditEd;
    TextView marketRunEditCancel;
    TextView marketRunEditCommit;

    private int mType = 0;
    private String title;

    /**
     * Stores the type and text in the fragment arguments instead of fields, so they are still
     * there when the system recreates the fragment and initView reads them.
     */
    public static MarketRededitDialogFragment getInstance(int type,String title){
        MarketRededitDialogFragment fragment = new MarketRededitDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type",type);
        bundle.putString("title",title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the dialog to the screen width less 120 pixels, with wrapping height; on a
        // 1080-pixel-wide screen the dialog is 960 pixels wide.
        DisplayMetrics metrics = ScreenUtils.displayMetrics(getActivity());

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        window.setLayout(metrics.widthPixels-120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // A missing type falls back to 0, which skips both numeric checks in onClick.
        mType = getArguments().getInt("type",0);
        title = getArguments().getString("title");
        marketRunEditEd.setText(title);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_run_edit_cancel:
                dismiss();
                break;
            case R.id.market_run_edit_commit:
                // The trimmed text shadows the field of the same name, so input made only of
                // spaces counts as empty.
                String title = marketRunEditEd.getText().toString().trim();
                if (StringUtils.isEmpty(title)) {
                    ToastUtil.showCente("内容不能为空");
                    return;
                }
                // A value that parses to 0 or less is rejected with a toast and the dialog stays
                // open for another try.
                if(mType == 1){
                    if(StringUtils.parseFloat(title)<=0){
                        ToastUtil.showCente("金额输入有误!");
                        return;
                    }
                }else if(mType == 2){
                    if(StringUtils.parseInt(title)<=0){
                        ToastUtil.showCente("人数输入有误!");
                        return;
                    }
                }
                // The dialog closes and hides the keyboard before the listener gets the value;
                // with no listener attached the value is dropped.
                dismiss();
                if (mListener != null)
                    mListener.onSetTitle(mType,title);
                break;
        }

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_red_edit;
    }

    @Override
    public void dismiss() {
        // The null check covers a dismiss before the views have been bound.
        if (marketRunEditEd != null) KeyboardUtils.hideKeyboard(marketRunEditEd);
        super.dismiss();
    }

    private OnSetTitleListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnSetTitleListener receives results; the reference is
        // dropped again in onDetach, so a detached dialog does not keep the activity.
        if (context instanceof OnSetTitleListener){
            mListener = (OnSetTitleListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) mListener = null;
    }

    public interface OnSetTitleListener{
        void onSetTitle(int type,String title);
    }
}
