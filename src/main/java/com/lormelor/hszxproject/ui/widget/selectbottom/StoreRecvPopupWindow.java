/*
 * Shows a bottom popup where a shop user picks a rate percentage, asks the presenter to
 * recalculate the price for that rate, and hands the latest CalculatePriceBean to a listener on
 * confirm. build creates the window with a listener. show then stores the bean, shop id and price,
 * derives the starting percent, installs a soft-keyboard listener and creates the presenter. The
 * minus and plus buttons and keyboard edits change percent and call calculatePrice.
 * calculatePriceResult replaces the stored bean and redraws the texts, and dismiss destroys the
 * presenter.
 */
package com.lormelor.hszxproject.ui.widget.selectbottom;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.ktbean.CalculatePriceBean;
import com.lormelor.hszxproject.data.remote.ktbean.SubmitPayResponseBean;
import com.lormelor.hszxproject.ui.store.shop.collect.ShopMeetRecvivableContract;
import com.lormelor.hszxproject.ui.store.shop.collect.ShopMeetRecvivablePresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.SoftKeyBoardListener;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;

public class StoreRecvPopupWindow extends BottomPushPopupWindow<Void> implements ShopMeetRecvivableContract.ShopMeetRecvivableView, View.OnClickListener {

    /**
     * Callback that receives whichever bean was stored when confirm was pressed.
     */
    public interface onStoreRecvListener {
        void onStoreRecv(CalculatePriceBean calculatePriceBean);
    }

    public onStoreRecvListener mListener;

    // 比例
    private int percent = 10;

    private View root;

    private TextView pop_store_recv_center_number;
    private TextView pop_store_recv_bottom_integral;
    private TextView pop_store_recv_bottom_integral_delete;
    private ShopMeetRecvivablePresenterImpl mPresenter = null;

    /**
     * Starts as the bean given to show and is replaced on every calculatePriceResult, so confirm
     * always reports the most recent server result.
     */
    private CalculatePriceBean mCalculatePriceBean;
    private String mShopId;
    private double mPrice;

    /**
     * No custom data is needed, so null is passed as the Void argument.
     */
    private StoreRecvPopupWindow(Context context) {
        super(context, null);
    }

    /**
     * Routes the close, minus, plus and commit views to onClick, and caches the three text views
     * that show and calculatePriceResult rewrite.
     */
    protected View generateCustomView(Void c) {
        root = View.inflate(context, R.layout.popup_store_recv_layout, null);
        root.findViewById(R.id.pop_store_recv_top_close).setOnClickListener(this);
        root.findViewById(R.id.pop_store_recv_center_number_jian).setOnClickListener(this);

        root.findViewById(R.id.pop_store_recv_center_number_jia).setOnClickListener(this);
        root.findViewById(R.id.pop_store_recv_bottom_integral_commit).setOnClickListener(this);

        pop_store_recv_center_number = (TextView) root.findViewById(R.id.pop_store_recv_center_number);
        pop_store_recv_bottom_integral = (TextView) root.findViewById(R.id.pop_store_recv_bottom_integral);
        pop_store_recv_bottom_integral_delete = (TextView) root.findViewById(R.id.pop_store_recv_bottom_integral_delete);
        return root;
    }

    // 设置显示的值和listener
    public void show(final Activity ac, CalculatePriceBean calculatePriceBean, String shopId, double price, final onStoreRecvListener listener) {
        super.show(ac);
        // Replaces any listener given to build.
        this.mListener = listener;
        mCalculatePriceBean = calculatePriceBean;
        mShopId = shopId;
        mPrice = price;
        // 如果调整比例不为空则显示调整比例
        if (mCalculatePriceBean.getAdjustedShopRate() != null && mCalculatePriceBean.getAdjustedShopRate() > 0) {
            double msgShopRate = mCalculatePriceBean.getAdjustedShopRate();
            percent = (int) Math.round(msgShopRate * 100);
            double szPointAmount = mCalculatePriceBean.getPointAmount() + mCalculatePriceBean.getUpPointAmount();
            pop_store_recv_bottom_integral_delete.setText("- ¥" + szPointAmount);
        } else {
            double msgShopRate = mCalculatePriceBean.getShopRate();
            percent = (int) Math.round(msgShopRate * 100);
            pop_store_recv_bottom_integral_delete.setText("- ¥" + mCalculatePriceBean.getPointAmount());
        }

        pop_store_recv_bottom_integral.setText(mCalculatePriceBean.getTotalPonit() + "积分");

        pop_store_recv_center_number.setText(percent + "%");

        // While the keyboard is up the percent sign is dropped so the user edits a bare number;
        // when it hides, the typed text is read back as the new percent.
        SoftKeyBoardListener.setListener(ac, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                pop_store_recv_center_number.setText("" + percent);
            }

            @Override
            public void keyBoardHide(int height) {
                // 整数
                String percentString = pop_store_recv_center_number.getText().toString();
                int inputPercent = StringUtils.parseInt(percentString);

                // Only 1 to 100 is accepted; e.g. typing 150 shows a toast and restores the
                // previous percent text without calling the presenter.
                if (inputPercent > 100 || inputPercent < 1) {
                    ToastUtil.showCente("比例不能超出100和小于0");
                    pop_store_recv_center_number.setText(percent + "%");
                } else {
                    percent = inputPercent;
                    // The rate is sent as a decimal string, e.g. percent 25 gives "0.25" because
                    // the division is done in double.
                    mPresenter.calculatePrice(mShopId, "" + mPrice, "" + percent / 100.0);
                }
            }
        });


        // The click handlers and keyboard callback both use mPresenter, which is only assigned
        // here, so show must run before either fires.
        mPresenter = new ShopMeetRecvivablePresenterImpl(this);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The presenter exists only after show, so a window dismissed before show skips this.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    //  建造者模式
    public static StoreRecvPopupWindow build(Context context, onStoreRecvListener listener) {
        StoreRecvPopupWindow moreCameraWindow = new StoreRecvPopupWindow(context);
        moreCameraWindow.mListener = listener;
        return moreCameraWindow;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_store_recv_top_close://关闭
                dismiss();
                break;
            case R.id.pop_store_recv_center_number_jian://减
                if (percent < 1) {
                    ToastUtil.showCente("已经是最低值了!");
                    return;
                }

                // e.g. 10 becomes 9 and the presenter is asked for rate "0.09".
                percent--;

                pop_store_recv_center_number.setText(percent + "%");
                mPresenter.calculatePrice(mShopId, "" + mPrice, "" + percent / 100.0);

                break;
            case R.id.pop_store_recv_center_number_jia://加
                // Plus stops at 100, matching the upper bound used for typed input.
                if (percent == 100) {
                    ToastUtil.showCente("已经是最大值了!");
                    return;
                }

                percent++;

                pop_store_recv_center_number.setText(percent + "%");

                mPresenter.calculatePrice(mShopId, "" + mPrice, "" + percent / 100.0);

                break;

            case R.id.pop_store_recv_bottom_integral_commit://确认
                // This is the bean from the last finished calculation; a request still running
                // when confirm is pressed is not reflected.
                if (mListener != null) {
                    mListener.onStoreRecv(mCalculatePriceBean);
                }
                dismiss();
                break;

        }
    }

    @Override
    public void calculatePriceResult(CalculatePriceBean bean) {
        // The shown percent is rebuilt from the returned rates, but the percent field itself is
        // not changed here.
        mCalculatePriceBean = bean;

        pop_store_recv_bottom_integral.setText(bean.getTotalPonit() + "积分");
        pop_store_recv_bottom_integral_delete.setText("- ￥" + bean.getRateAmount());
        // Falls back to shopRate when the adjusted rate is missing or zero, e.g. adjusted 0 and
        // shopRate 0.3 give 30%.
        Double shopRate = (bean.getAdjustedShopRate() == null || bean.getAdjustedShopRate() == 0) ? bean.getShopRate() : bean.getAdjustedShopRate();

        double szshopRate = shopRate * 100;
        int sz = (int) Math.round(szshopRate);

        pop_store_recv_center_number.setText(sz + "%");
    }

    @Override
    public void submitPaymentResult(SubmitPayResponseBean bean) {

    }

    @Override
    public void showLoading(String message) {
        LoadDialog.show(context, message);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(context);
    }

    @Override
    public void showError(String code, String message) {
        // Only the message is shown; the error code is ignored.
        ToastUtil.showCente(message);
    }
}
