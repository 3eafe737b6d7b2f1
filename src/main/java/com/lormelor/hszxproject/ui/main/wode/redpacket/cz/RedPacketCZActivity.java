/*
 * Recharges the red-packet balance. onClick validates the amount and asks the presenter for a
 * WeChat or Alipay order. The WeChat order is handed to the WeChat app, whose outcome returns as a
 * PayStatueEvent on RxBus. The Alipay order is paid on a worker thread and its result posted back
 * to mHandler. Both paths end in payResult, which on success raises UserManager.isRefreshRedpacket
 * and closes the screen; the RxBus subscription taken in initView is released in onDestroy.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.cz;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.event.PayStatueEvent;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.PayResult;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.baserx.RxBus;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Red-packet recharge: the amount typed is paid through WeChat or Alipay and credited to the
 * red-packet balance.
 */
public class RedPacketCZActivity extends BaseActivity implements RedPacketCZContract.RedPacketView, View.OnClickListener {

    /**
     * Tags the Alipay result message so mHandler can tell it apart.
     */
    private static final int SDK_PAY_FLAG = 1;

    private EditText moneyEt;
    private RadioButton wxRb;
    private RedPacketCZPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packet_cz;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RedPacketCZPresenterImpl(this);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("红包充值");
        moneyEt = (EditText) findViewById(R.id.red_cz_money_et);
        wxRb = (RadioButton) findViewById(R.id.red_cz_wx_rb);
        // WeChat is the default; whenever wxRb is unchecked the order is treated as Alipay.
        wxRb.setChecked(true);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.red_cz_commit_tv).setOnClickListener(this);
        // WeChat reports its result only through WXPayEntryActivity's PayStatueEvent.
        RxBus.getInstance().subscribe(this, PayStatueEvent.class, new Consumer<PayStatueEvent>() {
            @Override
            public void accept(PayStatueEvent event) throws Exception {
                // A result of 0 counts as paid; any other value counts as failed.
                payResult(event.result == 0);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getInstance().unSubcribe(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.red_cz_commit_tv) {
            String money = moneyEt.getText().toString().trim();
            float amount;
            try {
                // Empty or non-numeric text gives 0 and negatives stay negative, so both are
                // rejected below; e.g. "abc", "" and "-5" fail while "12.50" passes.
                amount = TextUtils.isEmpty(money) ? 0 : Float.parseFloat(money);
            } catch (NumberFormatException e) {
                amount = 0;
            }
            if (amount <= 0) {
                ToastUtil.showCente("充值金额输入有误");
                return;
            }
            // The whole amount is paid by the channel and credited as red packets.
            RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
            // The trimmed text itself, e.g. "12.50", is sent, not the parsed float.
            requestPayInfoBean.setActualPaid(money);
            requestPayInfoBean.setRedEnvelope(money);
            if (wxRb.isChecked()) {
                // Pay type 1 is WeChat and 2 is Alipay; the device IP goes with either order.
                requestPayInfoBean.setPayType(1);
                mPresenter.createWxOrder(GetDeviceId.getIP(this), requestPayInfoBean);
            } else {
                requestPayInfoBean.setPayType(2);
                mPresenter.createAliOrder(GetDeviceId.getIP(this), requestPayInfoBean);
            }
        }
    }

    private void payResult(boolean paid) {
        if (paid) {
            ToastUtil.showCente("充值成功");
            // The flag is static on UserManager, so it outlives this activity.
            UserManager.isRefreshRedpacket = true;
            finish();
        } else {
            ToastUtil.showCente("充值失败");
        }
    }

    @Override
    public void createWxOrderResult(ResponseWxPayBean responseWxPayBean) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        PayReq request = new PayReq();
        // These values are copied unchanged from the server's prepay reply, along with its sign;
        // only packageValue and extData are fixed here.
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
                // The second argument asks the Alipay SDK to show its own loading view. The
                // returned map goes into a Message because payResult touches the UI.
                Map<String, String> result = new PayTask(RedPacketCZActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Created with the activity on the main thread, so it runs handleMessage there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult result = new PayResult((Map<String, String>) msg.obj);
                // "9000" is the only status treated as paid; a null map or a missing status counts
                // as failed.
                payResult(TextUtils.equals(result.getResultStatus(), "9000"));
            }
        }
    };

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code, String msg) {
        // 401 sends the user to the login screen; other codes only show the message.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }
}
