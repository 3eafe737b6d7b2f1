/*
 * Carries a wish-order payment from startPay to the subclass's paySuccess. startPay stores the
 * order, address, amount and pre-pay type, then opens the pay dialog. The dialog's OnPayListener
 * callback builds a RequestPayInfoBean and asks the presenter for a WeChat, Alipay or red-packet
 * order. The presenter answers through createWxOrderResult, createAliOrderResult or
 * createRedPacketOrderResult. WeChat is launched and its outcome comes back later as a
 * PayStatueEvent on RxBus; Alipay runs on a worker thread and posts back through mHandler; red
 * packets settle from the server reply alone. initPresenter must have run before any pay callback,
 * because every callback uses mPayPresenter.
 */
package com.lormelor.hszxproject.ui.main;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.event.PayStatueEvent;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderContract;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderPresenterImpl;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.OnPayListener;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.PayResult;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.pay.OrderPayDialogFragment;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.baserx.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Base of the screens that pay for a wish order. startPay opens the order-pay dialog; the channel
 * chosen there (OnPayListener) goes through the pay calls of CommitOrderContract with the pre-pay
 * type given to startPay (1 wish share, 2 wish balance). paySuccess gets 0 WeChat, 1 Alipay,
 * 2 red packet.
 */
public abstract class PayBaseActivity extends BaseActivity implements OnPayListener, CommitOrderContract.CommitOrderView {

    /**
     * The amount of the running payment.
     */
    protected float totalPrice;
    /**
     * orderId, addressId and payType are set by startPay and sent unchanged with every order
     * request that follows. payType is the pre-pay type, not the pay channel.
     */
    private String orderId;
    private String addressId;
    private int payType;
    private CommitOrderPresenterImpl mPayPresenter = null;

    /**
     * Tags the Alipay result message so that mHandler can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Called on the main thread right after the success toast. Its argument numbers the channels
     * differently from RequestPayInfoBean's pay type, which uses 0 for red packet, 1 for WeChat
     * and 2 for Alipay.
     */
    public abstract void paySuccess(int payType);

    /**
     * Subclasses call this more than once; the pay presenter and the WeChat result subscription are
     * made only the first time.
     */
    @Override
    protected void initPresenter() {
        if (mPayPresenter == null) {
            mPayPresenter = new CommitOrderPresenterImpl(this);
            RxBus.getInstance().subscribe(this, PayStatueEvent.class, payConsumer);
        }
    }

    @Override
    protected void initView() {

    }

    /**
     * Must be called before any pay callback, because the callbacks read these fields. A second
     * call replaces the previous order's values.
     */
    protected void startPay(String orderId, String addressId, float money, int type) {
        this.orderId = orderId;
        this.addressId = addressId;
        this.totalPrice = money;
        this.payType = type;
        OrderPayDialogFragment.getInstance(money).show(getSupportFragmentManager(), "OrderPayDialogFragment");
    }

    /**
     * WeChat reports its result only through WXPayEntryActivity's PayStatueEvent; 0 is paid.
     */
    private Consumer<PayStatueEvent> payConsumer = new Consumer<PayStatueEvent>() {
        @Override
        public void accept(PayStatueEvent event) throws Exception {
            if (event.result == 0) {
                ToastUtil.showCente("支付成功");
                paySuccess(0);
            } else {
                ToastUtil.showCente("支付失败");
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the RxBus subscription that initPresenter registered under this activity.
        RxBus.getInstance().unSubcribe(this);
    }

    @Override
    public void onWxPayListener() {
        // Pays the whole amount by WeChat with no red packet: pay type 1, and the price as text.
        // For example, 12.5f becomes "12.5" and 10f becomes "10.0".
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        requestPayInfoBean.setPayType(1);
        requestPayInfoBean.setActualPaid("" + totalPrice);
        requestPayInfoBean.setRedEnvelope("0");
        mPayPresenter.createWxOrder(payType, GetDeviceId.getIP(this), orderId, addressId, requestPayInfoBean);
    }

    @Override
    public void onAliPayListener() {
        // Same request as the WeChat one, but with pay type 2 for Alipay.
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        requestPayInfoBean.setPayType(2);
        requestPayInfoBean.setActualPaid("" + totalPrice);
        requestPayInfoBean.setRedEnvelope("0");
        mPayPresenter.createAliOrder(payType, GetDeviceId.getIP(this), orderId, addressId, requestPayInfoBean);
    }

    /**
     * Same split as CommitOrderActivity: red packets covering the price pay it all (payType 0),
     * otherwise the channel (0 WeChat, 1 Alipay) pays the rest.
     */
    @Override
    public void onRedPacketListener(int channel, float redPacketPrice, float paperPrice) {
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        requestPayInfoBean.setRedEnvelope("" + redPacketPrice);
        // Worked case: redPacketPrice 15 with paperPrice 12 takes this branch and sends ActualPaid
        // "0" and RedEnvelope "15.0". With redPacketPrice 5, the chosen channel pays the amount
        // from StringUtils.floatReduce(paperPrice, redPacketPrice).
        if (redPacketPrice >= paperPrice) {
            requestPayInfoBean.setPayType(0);
            requestPayInfoBean.setActualPaid("0");
            mPayPresenter.createRedPacketOrder(payType, GetDeviceId.getIP(this), orderId, addressId, requestPayInfoBean);
        } else if (channel == 0) {
            requestPayInfoBean.setPayType(1);
            requestPayInfoBean.setActualPaid("" + StringUtils.floatReduce(paperPrice, redPacketPrice));
            mPayPresenter.createWxOrder(payType, GetDeviceId.getIP(this), orderId, addressId, requestPayInfoBean);
        } else {
            requestPayInfoBean.setPayType(2);
            requestPayInfoBean.setActualPaid("" + StringUtils.floatReduce(paperPrice, redPacketPrice));
            mPayPresenter.createAliOrder(payType, GetDeviceId.getIP(this), orderId, addressId, requestPayInfoBean);
        }
    }

    @Override
    public void createWxOrderResult(ResponseWxPayBean responseWxPayBean) {
        // Fills PayReq from the signed pre-pay fields the server returned; packageValue is the
        // fixed value that WeChat app payment uses. sendReq only hands the request to WeChat, and
        // the result arrives later through payConsumer.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        request.appId = responseWxPayBean.getAppid();
        request.partnerId = responseWxPayBean.getPartnerid();
        request.prepayId = responseWxPayBean.getPrepayid();
        request.nonceStr = responseWxPayBean.getNoncestr();
        request.timeStamp = responseWxPayBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = responseWxPayBean.getSign();
        request.extData = "APP";
        msgApi.sendReq(request);
    }

    @Override
    public void createAliOrderResult(StringResponse stringResponse) {
        final String orderInfo = stringResponse.getData();
        // payV2 blocks until the user finishes, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayBaseActivity.this);
                // payV2 returns the SDK's result map; passing true lets the SDK show its own
                // loading view while it waits.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result is posted to mHandler so that the toast and paySuccess run on the
                // main thread instead of this worker thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Built with the no-argument constructor while the activity is being constructed, so it is
     * bound to the main thread's Looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only result status "9000" counts as paid. Any other status shows the failure
                // toast, and paySuccess is not called.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    ToastUtil.showCente("支付成功");
                    paySuccess(1);
                } else {
                    ToastUtil.showCente("支付失败");
                }
            }
        }
    };

    @Override
    public void createRedPacketOrderResult(BaseResult response) {
        // A red-packet order settles on the server, so code 0 is final here. Any other code shows
        // the server's message as it is.
        if (response.getCode() == 0) {
            ToastUtil.showCente("支付成功");
            paySuccess(2);
        } else {
            ToastUtil.showCente(response.getMessage());
        }
    }

    @Override
    public void loadOrderDetailResult(ResultBean<ReponseCreateOrderBean> response) {

    }

    @Override
    public void cancelOrderResult(StringResponse response) {

    }

    @Override
    public void orderConfirmResult(BaseResult response) {

    }

    @Override
    public void redPacketOrderResult(StringResponse response) {

    }
}
