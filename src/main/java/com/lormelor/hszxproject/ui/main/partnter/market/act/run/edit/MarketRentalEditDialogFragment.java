/*
 * Collects a winner count and a prize text for one prize tier, then hands both to the host. The
 * tier index is stored as a "type" argument by getInstance and read in initView, where it picks
 * the label prefix for both input rows. On commit, onClick checks both fields and the count limit
 * for the tier, dismisses, and then reports (type, count, prize) to the listener. The listener is
 * taken in onAttach only when the host Context implements OnMarketRentalJPListener. The view
 * fields are assigned by MarketRentalEditDialogFragment_ViewBinding, which also sends both button
 * clicks to onClick.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.run.edit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.utils.KeyboardUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

public class MarketRentalEditDialogFragment extends BaseDialogFragment {

    /**
     * Tier index 0–4 from the "type" argument; tier 0 gets a stricter count limit in onClick.
     */
    private int mType;
    /**
     * Stays null when the host does not implement the interface; a valid commit then only
     * dismisses the dialog.
     */
    private OnMarketRentalJPListener mListener;
    TextView marketRunTitle;
    EditText marketRunEditEd;
    TextView marketRunJpTitle;
    EditText marketRunJpEd;
    TextView marketRunEditCancel;
    TextView marketRunEditCommit;

    public MarketRentalEditDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the bare constructor; without the argument, initView falls back
     * to tier 0.
     */
    public static MarketRentalEditDialogFragment getInstance(int type) {
        MarketRentalEditDialogFragment fragment = new MarketRentalEditDialogFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied on every start, so the window size is set again when the dialog comes back; the
        // width is the screen width minus 120 px and the height wraps the content.
        android.util.DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        android.util.DisplayMetrics d = new android.util.DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(d);
        getDialog().getWindow().setLayout(dm.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_run_edit;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // A missing argument gives 0, which is the tier capped at 3 winners.
        mType = getArguments().getInt("type", 0);
        // For example, type 2 gives the prefix 三等奖; a type outside 0–4 leaves only the suffix.
        marketRunTitle.setText(getTypeTitle(mType) + "人数:");
        marketRunJpTitle.setText(getTypeTitle(mType) + "奖品:");
    }

    @Override
    public void dismiss() {
        // Each input is checked for null so that a dismiss after the bindings are cleared does not
        // throw.
        if (marketRunEditEd != null)
            KeyboardUtils.hideKeyboard(marketRunEditEd);
        if (marketRunJpEd != null)
            KeyboardUtils.hideKeyboard(marketRunJpEd);
        super.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_run_edit_cancel:
                dismiss();
                break;
            case R.id.market_run_edit_commit:
                // Checks run in this order: empty count, empty prize, count of zero or below, then
                // the tier cap; the first failure shows a toast and returns with the dialog still
                // open.
                String number = marketRunEditEd.getText().toString().trim();
                if (StringUtils.isEmpty(number)) {
                    ToastUtil.showCente("人数不能为空");
                    return;
                }

                String jp = marketRunJpEd.getText().toString().trim();
                if (StringUtils.isEmpty(jp)) {
                    ToastUtil.showCente("奖品不能为空");
                    return;
                }

                int n = StringUtils.parseInt(number);
                if (n <= 0) {
                    ToastUtil.showCente("人数输入有误");
                    return;
                } else {
                    // Tier 0 allows at most 3 and every other tier allows at most 100; for
                    // example, n = 5 is rejected for type 0 but accepted for type 1.
                    if (mType == 0) {
                        if (n > 3) {
                            ToastUtil.showCente("一等奖人数不能超过3个!");
                            return;
                        }
                    } else {
                        if (n > 100) {
                            ToastUtil.showCente(getTypeTitle(mType) + "人数不能超过" + 100 + "个!");
                            return;
                        }
                    }
                }
                // The dialog is dismissed before the callback, so the listener runs while the
                // dialog is already closing.
                dismiss();
                if (mListener != null)
                    mListener.onMarketRentalJp(mType, n, jp);
                break;
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnMarketRentalJPListener) {
            mListener = (OnMarketRentalJPListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Dropping the reference keeps the dialog from holding the host after detach.
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * Maps 0–4 to prize-tier labels; any other value gives an empty string.
     */
    private String getTypeTitle(int type) {
        String title = "";
        if (type == 0) {
            title = "一等奖";
        } else if (type == 1) {
            title = "二等奖";
        } else if (type == 2) {
            title = "三等奖";
        } else if (type == 3) {
            title = "四等奖";
        } else if (type == 4) {
            title = "五等奖";
        }
        return title;

    }

    /**
     * Implemented by the host Context to receive the tier, the count and the prize text.
     */
    public interface OnMarketRentalJPListener {
        void onMarketRentalJp(int type, int p, String jp);
    }
}
