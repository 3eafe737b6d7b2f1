/*
 * Shows a dialog that lists gift options and lets the user pick one, then reports it to the
 * hosting activity. initPresenter creates the presenter, and initView sets up the list and starts
 * the load. The presenter calls showLoading, getSubConfigListResult and hideLoading or showError.
 * Tapping a row's check image moves selectIndex. Commit passes the selected item to
 * OnRunGiftSelectListener and closes the dialog, and cancel only closes it.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act.gift.goods;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.addapp.pickers.util.ScreenUtils;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.RunGiftBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseDialogFragment;

import java.util.ArrayList;

public class RunGiftSelectDialogFragment extends BaseDialogFragment implements RunGiftSelectContract.RunGiftSelectView {
    RecyclerView runGiftRecycle;
    TextView runGiftCancel;
    TextView runGiftCommit;
    /**
     * This is the same list instance the adapter draws from, so results are copied into it in
     * place.
     */
    private ArrayList<RunGiftBean> mRunIntegralList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Starts at 0, so the first row shows as checked once data arrives.
     */
    private int selectIndex = 0;
    private RunGiftSelectPresenterImpl mPresenter = null;
    private OnRunGiftSelectListener mListener;

    /**
     * Read from the "type" argument. It is 0 when getInstance was not used.
     */
    private int mType;

    /**
     * Stores type in the arguments so it survives re-creation of the fragment.
     */
    public static RunGiftSelectDialogFragment getInstance(int type) {
        RunGiftSelectDialogFragment fragment = new RunGiftSelectDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_run_gift_select;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog width is the screen width minus 120 pixels, and its height wraps its content.
        DisplayMetrics dm = ScreenUtils.displayMetrics(getActivity());
        DisplayMetrics dm2 = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm2);
        getDialog().getWindow().setLayout(dm.widthPixels - 120, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here, which getInstance ensures.
        mType = getArguments().getInt("type", 0);
        runGiftRecycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<RunGiftBean, BaseViewHolder>(R.layout.item_run_gift_select, mRunIntegralList) {
            @Override
            protected void convert(BaseViewHolder helper, RunGiftBean item) {
                // Any failure while binding a row, such as an item with no images, is printed; the
                // image is loaded last so the text and check icon are already bound.
                try {
                    helper.setText(R.id.item_gwc_name, item.title);
                    helper.setText(R.id.item_gwc_price, "￥" + item.price);
                    // Each row compares its own position with selectIndex, so exactly one visible
                    // row is checked whenever the list holds one.
                    if (helper.getAdapterPosition() == selectIndex) {
                        helper.setImageResource(R.id.item_tiqu_check_img, R.mipmap.tiqu_check);
                    } else {
                        helper.setImageResource(R.id.item_tiqu_check_img, R.mipmap.tiqu_uncheck);
                    }
                    helper.setOnClickListener(R.id.item_tiqu_check_img, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Redrawing every row is what clears the old row's check. Updating
                            // only the tapped row would leave two rows checked.
                            selectIndex = helper.getAdapterPosition();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                    ImageLoader.glideLoader(item.images.get(0).url, ((ImageView) helper.itemView.findViewById(R.id.item_gwc_img)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        runGiftRecycle.setAdapter(mAdapter);
        // Relies on initPresenter having set mPresenter before initView runs.
        mPresenter.getSubConfigList();
    }

    @Override
    public void initPresenter() {
        mPresenter = new RunGiftSelectPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is set only if the hosting Activity implements the interface. Otherwise
        // commit just closes the dialog.
        if (context instanceof OnRunGiftSelectListener) {
            mListener = (OnRunGiftSelectListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
    }

    @Override
    public void getSubConfigListResult(ArrayList<RunGiftBean> bean) {
        // Replaces rather than appends, so a repeated load does not duplicate rows. selectIndex is
        // not reset here.
        mRunIntegralList.clear();
        mRunIntegralList.addAll(bean);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String title) {
        LoadDialog.show(getActivity(), title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(getActivity());
    }

    /**
     * Only the message is shown. The error code is ignored.
     */
    @Override
    public void showError(String errorCode, String msg) {
        ToastUtil.showCente(msg);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.run_gift_commit:
                // The bounds check covers an empty list: with size 0 and selectIndex 0, no
                // callback is made.
                if (mListener != null && selectIndex >= 0 && selectIndex < mRunIntegralList.size()) mListener.onRunGiftSelect(mRunIntegralList.get(selectIndex));
            // With no break, the commit case falls through into this one, so commit also dismisses
            // the dialog.
            case R.id.run_gift_cancel:
                dismiss();
                break;
        }
    }

    //定义监听回调接口
    public interface OnRunGiftSelectListener {
        /**
         * Receives the item from the row selected when commit was tapped.
         */
        void onRunGiftSelect(RunGiftBean bean);
    }
}
