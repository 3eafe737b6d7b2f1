/*
 * Shows an unpaid order fetched by the id in the launching Intent, and lets the user change the
 * delivery address, cancel the order, or pay it. initView asks the presenter for the order, and
 * loadOrderDetailResult stores it in mReponseCreateOrderBean. Only then does loadInitView fill the
 * header, goods list, footer and countdown, so every handler that reads that field needs a
 * successful load first. The OnPayListener methods build a RequestPayInfoBean and ask the
 * presenter for a WeChat, Alipay or red-packet order; the results return through the
 * CommitOrderView callbacks. A successful payment, reported by an RxBus PayStatueEvent, the Alipay
 * result posted to mHandler, or a red-packet response, opens OrderSuccessActivity and closes this
 * screen.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.request.RequestPayInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.data.remote.event.PayStatueEvent;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.AuthResult;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderContract;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderPresenterImpl;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.OnPayListener;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.PayResult;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.pay.OrderPayDialogFragment;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.success.OrderSuccessActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.OrderTimerUtils;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.baserx.RxBus;
import com.mg.mvp.util.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderDetailActivity extends BaseActivity implements CommitOrderContract.CommitOrderView, OnPayListener {

    /**
     * Request code for the address picker started from the address header; onActivityResult only
     * reacts to results carrying this code.
     */
    public static final int ORDER_ADDRESS_SWITCH = 1200;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;

    @BindView(R.id.order_detail_top_img)
    ImageView orderDetailTopImg;
    @BindView(R.id.order_detail_top_time)
    TextView orderDetailTopTime;
    @BindView(R.id.order_top_name_tv)
    TextView orderTopNameTv;
    @BindView(R.id.order_top_phone_tv)
    TextView orderTopPhoneTv;
    @BindView(R.id.order_top_left_tv)
    TextView orderTopLeftTv;
    @BindView(R.id.order_top_address_tv)
    TextView orderTopAddressTv;
    @BindView(R.id.order_top_left_two_tv)
    TextView orderTopLeftTwoTv;
    @BindView(R.id.order_top_addres_layout)
    AutoRelativeLayout order_top_addres_layout;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.order_pay_cancel_tv)
    TextView orderPayCancelTv;
    @BindView(R.id.order_pay_wish_tv)
    TextView orderPayWishTv;
    @BindView(R.id.order_pay_commit_tv)
    TextView orderPayCommitTv;

    /**
     * Adapter over the order's sub-orders, with footView attached as its footer; assigned inside
     * loadInitView.
     */
    private BaseQuickAdapter mAdapter;
    private View footView;
    /**
     * Footer widgets found inside footView, not bound by ButterKnife, because the footer is
     * inflated by hand after the order loads.
     */
    private TextView item_footer_yu_money;
    private TextView item_footer_goods_money;
    private TextView item_footer_time;
    private EditText item_footer_edittext;
    private TextView item_footer_bottom_money_pay;
    private TextView item_footer_bottom_integral;
    private ArrayList<GoodsShopCarBean> mGoodsInfoList = new ArrayList<>();
    private CommitOrderPresenterImpl mPresenter = null;
    /**
     * Order returned by loadOrderDetail; null until loadOrderDetailResult succeeds, and read by
     * every pay, cancel and success path.
     */
    private ReponseCreateOrderBean mReponseCreateOrderBean;
    @BindView(R.id.order_detail_top_price)
    TextView order_detail_top_price;
    /**
     * Running sum of integral times quantity over all sub-orders; loadInitView adds to it without
     * resetting, so it is correct only if the order is laid out once per instance.
     */
    private int mIntergal = 0;
    /**
     * Address id sent with every payment request; it starts from the order's receive address and
     * is replaced when the user picks another address.
     */
    private String addressId;
    /**
     * Countdown shown in orderDetailTopTime; created in loadInitView and cancelled in onDestroy.
     */
    private OrderTimerUtils orderTimerUtils;
    /**
     * When the countdown ends the user sees a toast and the screen closes, so an expired order can
     * no longer be paid from here.
     */
    private OrderTimerUtils.OnOrderTimer onOrderTimer = new OrderTimerUtils.OnOrderTimer() {
        @Override
        public void onFinish() {
            ToastUtil.showCente("\u8ba2\u5355\u5931\u6548");
            finish();
        }
    };
    /**
     * Order id from the launching Intent's "id" extra; the Alipay failure path relaunches this
     * activity with the same extra.
     */
    private String id;

    @Override
    protected void initPresenter() {
        mPresenter = new CommitOrderPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        // The screen stays empty until loadOrderDetailResult arrives; all layout work waits for
        // the order data.
        mPresenter.loadOrderDetail(id);
        // Subscribes consumer to PayStatueEvent on the bus; the matching unsubscribe is in
        // onDestroy.
        RxBus.getInstance().subscribe(OrderDetailActivity.this, PayStatueEvent.class, consumer);
    }

    private void loadInitView() {
        // Concatenating "" turns the id into a String. Every line here reads getReceiveAddr, so
        // the order must carry a receive address.
        addressId = mReponseCreateOrderBean.getReceiveAddr().getId() + "";
        orderTopNameTv.setText(mReponseCreateOrderBean.getReceiveAddr().getContact() + "");
        orderTopPhoneTv.setText(mReponseCreateOrderBean.getReceiveAddr().getPhone());
        orderTopAddressTv.setText(mReponseCreateOrderBean.getReceiveAddr().getRegion() + mReponseCreateOrderBean.getReceiveAddr().getAddressDetail());
        order_detail_top_price.setText("\u00a5" + mReponseCreateOrderBean.getTotalPrice() + "");
        // getRemainingTime is a string parsed with Long.parseLong, which throws
        // NumberFormatException if it is empty or not numeric; 1000 is the tick interval handed to
        // OrderTimerUtils.
        orderTimerUtils = new OrderTimerUtils(orderDetailTopTime,
                Long.parseLong(mReponseCreateOrderBean.getRemainingTime()), 1000, onOrderTimer);
        orderTimerUtils.start();
        tvTitle.setText("\u8ba2\u5355\u8be6\u60c5");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Rows are the order's sub-orders, bound in the same list the order holds.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<GoodsShopCarBean, BaseViewHolder>(R.layout.item_commint_order_layout, mReponseCreateOrderBean.getSubOrder()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsShopCarBean item) {
                List<GoodsInfo.DataBean.ImagesBean> images = item.getImages();
                // Only the first image is shown; with no images the row's image view is left as it
                // was, which can show a recycled image.
                if (images != null && !images.isEmpty()) {
                    ImageLoader.glideLoader(images.get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, (ImageView) helper.itemView.findViewById(R.id.item_gwc_img));
                }
                helper.setText(R.id.item_gwc_name, item.getTitle());
                helper.setText(R.id.item_gwc_price, "\u00a5" + item.getSellPrice());
                helper.setText(R.id.item_gwc_number, "x" + item.qty);
                helper.setText(R.id.item_gwc_integl, "\u53ef\u83b7\u5f97" + item.getIntegral() + "\u79ef\u5206");

                TextView textView = helper.itemView.findViewById(R.id.item_gwc_old_price);
                // setFlags replaces every paint flag with strike-through, not only adding it.
                textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                helper.setText(R.id.item_gwc_old_price, "\u00a5" + item.getOriginalPrice());

                // Joins attribute values with commas and no trailing comma: for values Red and XL,
                // i=0 appends "Red," and i=1, the last index, appends "XL", giving "Red,XL".
                // Without spec data the line is hidden.
                if (item.detail != null && item.detail.goodsSpec != null) {
                    StringBuffer stringBuffer = new StringBuffer();
                    int i = 0;
                    for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean goodsSpecBean : item.detail.goodsSpec) {
                        if (i == item.detail.goodsSpec.size() - 1) {
                            stringBuffer.append(goodsSpecBean.attrValue);
                        } else {
                            stringBuffer.append(goodsSpecBean.attrValue + ",");
                        }
                        i++;
                    }
                    helper.setText(R.id.item_gwc_spwc, stringBuffer.toString());
                    helper.setVisible(R.id.item_gwc_spwc, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.item_gwc_spwc, View.GONE);
                }

            }
        });

        // Inflated with a null parent, so layout parameters declared on the footer's root are not
        // applied.
        footView = LayoutInflater.from(this).inflate(R.layout.order_detail_footer_layout, null);
        item_footer_yu_money = footView.findViewById(R.id.item_footer_yu_money);
        item_footer_goods_money = footView.findViewById(R.id.item_footer_goods_money);
        item_footer_time = footView.findViewById(R.id.item_footer_time);
        item_footer_edittext = footView.findViewById(R.id.item_footer_edittext);
        item_footer_bottom_money_pay = footView.findViewById(R.id.item_footer_bottom_money_pay);
        item_footer_bottom_integral = footView.findViewById(R.id.item_footer_interal_number);
        mAdapter.addFooterView(footView);
        // Goods total and amount to pay both show the order total; no discount is applied on this
        // screen.
        item_footer_goods_money.setText("\u00a5" + mReponseCreateOrderBean.getTotalPrice());
        item_footer_bottom_money_pay.setText("\u00a5" + mReponseCreateOrderBean.getTotalPrice());
        // Each sub-order's goodsPublish.integral string is parsed with Integer.parseInt and
        // multiplied by qty: integrals "5" with qty 3 and "2" with qty 1 add 17. A non-numeric
        // value throws NumberFormatException.
        if (mReponseCreateOrderBean.getSubOrder() != null && mReponseCreateOrderBean.getSubOrder().size() > 0) {
            for (GoodsShopCarBean stb : mReponseCreateOrderBean.getSubOrder()) {
                mIntergal += Integer.parseInt(stb.goodsPublish.integral) * stb.qty;
            }
        }
        item_footer_bottom_integral.setText(mIntergal + "\u79ef\u5206");
        // createTime arrives as a string, is turned into a long and then formatted for display by
        // UIUtils.
        item_footer_time.setText(UIUtils.dateToStr(UIUtils.stringToLong(mReponseCreateOrderBean.getCreateTime())));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops bus events reaching a destroyed activity, and cancelling the timer
        // stops onFinish from calling finish afterwards.
        RxBus.getInstance().unSubcribe(OrderDetailActivity.this);
        if (orderTimerUtils != null) {
            orderTimerUtils.cancel();
            orderTimerUtils = null;
        }
    }

    @OnClick({R.id.iv_back, R.id.order_pay_cancel_tv, R.id.order_pay_commit_tv,R.id.order_top_addres_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.order_pay_cancel_tv:
                // Sends the server order id; the outcome arrives in cancelOrderResult.
                mPresenter.cancelOrder(mReponseCreateOrderBean.getId());
                break;
            case R.id.order_pay_commit_tv:
                //提交订单
                OrderPayDialogFragment.getInstance(mReponseCreateOrderBean.getTotalPrice()).show(getSupportFragmentManager(), "OrderPayDialogFragment");
                break;
            case R.id.order_top_addres_layout:
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.shop.example/address");
                // Type 1 is passed to the address manager; the chosen address comes back through
                // onActivityResult with ORDER_ADDRESS_SWITCH.
                intent.putExtra("type", 1);
                startActivityForResult(intent, ORDER_ADDRESS_SWITCH);
                break;
        }
    }

    //获取微信字段的回掉
    private Consumer<PayStatueEvent> consumer = new Consumer<PayStatueEvent>() {
        @Override
        public void accept(PayStatueEvent event) throws Exception {
            LogUtil.d("consumer", "======================UpdateShopEvent=========================");
            if (event.result == 0) {
                ToastUtil.showCente("\u652f\u4ed8\u6210\u529f");
                Intent intent = new Intent(OrderDetailActivity.this, OrderSuccessActivity.class);
                intent.putExtra("sellPrice", mReponseCreateOrderBean.getTotalPrice());
                startActivity(intent);
                finish();
            } else {
                ToastUtil.showCente("consumer=====\u300b\u652f\u4ed8\u53d6\u6d88");
            }
        }
    };

    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created during field setup on the main thread, so handleMessage runs on the main looper,
     * where the background Alipay thread's result can safely touch the UI.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showCente("\u652f\u4ed8\u6210\u529f");
                        Intent intent = new Intent(OrderDetailActivity.this, OrderSuccessActivity.class);
                        intent.putExtra("sellPrice", mReponseCreateOrderBean.getTotalPrice());
                        startActivity(intent);
                        finish();
                    } else {
                        // Any other status relaunches this activity for the same order id and
                        // finishes the current one, so the order is loaded again from the server.
                        Intent intent = new Intent(OrderDetailActivity.this, OrderDetailActivity.class);
                        intent.putExtra("id", mReponseCreateOrderBean.getId());
                        startActivity(intent);
                        finish();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(OrderDetailActivity.this,
                                "\u6388\u6743\u6210\u529f\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(OrderDetailActivity.this,
                                "\u6388\u6743\u5931\u8d25" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or any other request leaves the current address unchanged; on
        // RESULT_OK, data must not be null.
        if (requestCode==ORDER_ADDRESS_SWITCH && resultCode==RESULT_OK){
            String addressDetail = data.getStringExtra("addressDetail");
            String contact = data.getStringExtra("contact");
            String id = data.getStringExtra("id");
            String phone = data.getStringExtra("phone");
            String region = data.getStringExtra("region");
            // Only the local addressId and header change here; the new address reaches the server
            // with the next payment request.
            addressId = id;
            orderTopNameTv.setText(contact);
            orderTopPhoneTv.setText(phone);
            orderTopAddressTv.setText(region + addressDetail);
        }
    }

    @Override
    public void createWxOrderResult(ResponseWxPayBean responseWxPayBean) {
        // Builds a WeChat PayReq from the server's prepay fields. packageValue is the fixed value
        // the WeChat SDK expects for app payments. sendReq hands off to the WeChat app without
        // waiting, and this screen reacts to the outcome only through the PayStatueEvent consumer.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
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
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result
        // map is sent to mHandler as SDK_PAY_FLAG for handling on the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                String orderInfo = stringResponse.getData();
                // 构造PayTask 对象
                PayTask alipay = new PayTask(OrderDetailActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    @Override
    public void redPacketOrderResult(StringResponse baseResult) {
        // Code 0 means the payment went through and the success screen opens; otherwise the server
        // message is shown and the order stays open.
        if (baseResult.code == 0) {
            ToastUtil.showCente("\u652f\u4ed8\u6210\u529f");
            Intent intent = new Intent(OrderDetailActivity.this, OrderSuccessActivity.class);
            intent.putExtra("sellPrice", mReponseCreateOrderBean.getTotalPrice());
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showCente(baseResult.message);
        }
    }

    @Override
    public void orderConfirmResult(BaseResult baseResult) {

    }

    @Override
    public void loadOrderDetailResult(ResultBean<ReponseCreateOrderBean> reponseCreateOrderBeanResultBean) {
        // Code 0 stores the order and builds the screen; any other code shows the server message
        // and closes the screen, so no handler runs without order data.
        if (reponseCreateOrderBeanResultBean.getCode() == 0) {
            mReponseCreateOrderBean = reponseCreateOrderBeanResultBean.getData();
            loadInitView();
        } else {
            ToastUtil.showCente(reponseCreateOrderBeanResultBean.getMessage());
            finish();
        }
    }

    @Override
    public void cancelOrderResult(StringResponse baseResult) {
        // Closes the screen only when the cancel succeeds; on failure the user can still pay or
        // retry.
        if (baseResult.code == 0) {
            ToastUtil.showCente("\u8ba2\u5355\u53d6\u6d88\u6210\u529f");
            finish();
        } else {
            ToastUtil.showCente(baseResult.message);
        }
    }

    @Override
    public void createRedPacketOrderResult(BaseResult baseResult) {
        // Same success flow as the other red-packet result, but it also passes type 2 to
        // OrderSuccessActivity.
        if (baseResult.getCode() == 0) {
            ToastUtil.showCente("\u652f\u4ed8\u6210\u529f");
            Intent intent = new Intent(OrderDetailActivity.this, OrderSuccessActivity.class);
            intent.putExtra("sellPrice", mReponseCreateOrderBean.getTotalPrice());
            intent.putExtra("type", 2);
            startActivity(intent);
            finish();
        } else {
            ToastUtil.showCente(baseResult.getMessage());
        }
    }

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorCode, String msg) {

        // Code "401" opens the login screen in a new task and leaves this screen open; any other
        // error shows the message and closes the screen. errorCode must not be null.
        if (errorCode.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else {
            ToastUtil.showCente(msg);
            finish();
        }
    }


    @Override
    public void onRedPacketListener(int j, float redPacketMoney, float totalMoney) {
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        if (redPacketMoney >= totalMoney) {
            //红包支付
            requestPayInfoBean.setPayType(0);
            requestPayInfoBean.setActualPaid("0");
            requestPayInfoBean.setRedEnvelope(redPacketMoney + "");
            mPresenter.createRedPacketOrder(0, GetDeviceId.getIP(this), mReponseCreateOrderBean.getId(), addressId, requestPayInfoBean);
        } else {
            if (j == 0) {
                //红包加微信混合支付
                requestPayInfoBean.setPayType(1);
                requestPayInfoBean.setActualPaid(StringUtils.floatReduce(totalMoney, redPacketMoney) + "");
                requestPayInfoBean.setRedEnvelope(redPacketMoney + "");
                mPresenter.createWxOrder(0, GetDeviceId.getIP(this), mReponseCreateOrderBean.getId(), addressId, requestPayInfoBean);
            } else {
                //红包加支付宝混合支付
                requestPayInfoBean.setPayType(2);
                requestPayInfoBean.setActualPaid(StringUtils.floatReduce(totalMoney, redPacketMoney) + "");
                requestPayInfoBean.setRedEnvelope(redPacketMoney + "");
                mPresenter.createAliOrder(0, GetDeviceId.getIP(this), mReponseCreateOrderBean.getId(), addressId, requestPayInfoBean);
            }
        }
    }

    @Override
    public void onWxPayListener() {
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        // WeChat alone pays the full order total with no red packet, so redEnvelope is "0".
        requestPayInfoBean.setPayType(1);
        requestPayInfoBean.setActualPaid(mReponseCreateOrderBean.getTotalPrice() + "");
        requestPayInfoBean.setRedEnvelope("0");
        mPresenter.createWxOrder(0, GetDeviceId.getIP(this), mReponseCreateOrderBean.getId(), addressId, requestPayInfoBean);
    }

    @Override
    public void onAliPayListener() {
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        // Same as the WeChat path but with payType 2, so the server returns an Alipay order string
        // that goes to createAliOrderResult.
        requestPayInfoBean.setPayType(2);
        requestPayInfoBean.setActualPaid(mReponseCreateOrderBean.getTotalPrice() + "");
        requestPayInfoBean.setRedEnvelope("0");
        mPresenter.createAliOrder(0, GetDeviceId.getIP(this), mReponseCreateOrderBean.getId(), addressId, requestPayInfoBean);

    }
}
