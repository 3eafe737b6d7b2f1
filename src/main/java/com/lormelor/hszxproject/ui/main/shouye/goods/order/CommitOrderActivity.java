/*
 * Confirms an order and takes payment for it. initView reads an already created order from the
 * intent, fills the address header, the goods list and a footer with totals and summed points, and
 * subscribes to PayStatueEvent. Tapping pay opens OrderPayDialogFragment, and the OnPayListener
 * methods build a RequestPayInfoBean with the current addressId for the presenter to create a
 * red-packet, WeChat or Alipay order. The presenter's results launch the WeChat SDK, run Alipay on
 * a worker thread whose result returns through mHandler, or open the success screen directly. A
 * successful payment opens OrderSuccessActivity; failed event and Alipay results open
 * OrderDetailActivity.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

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
import com.lormelor.hszxproject.data.cache.UserManager;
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
import com.lormelor.hszxproject.ui.main.shouye.goods.order.detail.OrderDetailActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.pay.OrderPayDialogFragment;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.success.OrderSuccessActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.GetDeviceId;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.baserx.RxBus;
import com.mg.mvp.util.LogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * 提交订单界面
 */
public class CommitOrderActivity extends BaseActivity implements OnPayListener,CommitOrderContract.CommitOrderView {

    ImageView ivBack;
    AutoRelativeLayout titleBar;
    TextView tvRight;
    RecyclerView recycler;

    TextView gwcBottomAllPrice;
    TextView gwcBottomAllIntegal;
    AutoLinearLayout gwcBottomMoneyLinear;
    TextView orderPayCommitTv;//红包支付及支付
    TextView orderPayWishTv;//我们仨的祝愿

    TextView tvTitle;
    TextView orderTopLeftTv;
    TextView orderTopLeftTwoTv;
    TextView orderTopNameTv;
    TextView orderTopPhoneTv;
    TextView orderTopAddressTv;
    AutoRelativeLayout order_top_addres_layout;
    private BaseQuickAdapter mAdapter;
    private View footView;


    private TextView item_footer_yu_money;
    private TextView item_footer_goods_money;//商品总额
    private TextView item_footer_time;//下单时间
    private EditText item_footer_edittext;//留言
    private TextView item_footer_jifen_velue;//积分
    /**
     * Request code for the address picker. onActivityResult only accepts results that carry it.
     */
    public static  final  int ORDER_ADDRESS_SWITCH = 1000;


    /**
     * The order from the intent. Every payment request and every result screen reads its id or
     * total price from this bean.
     */
    private ReponseCreateOrderBean mReponseCreateOrderBean;//订单详情
    /**
     * Starts as the order's own address and is replaced when the user picks another one. Payment
     * requests send whichever value is current.
     */
    private String addressId;//地址ID
    private CommitOrderPresenterImpl mPresenter = null;
    /**
     * Sum of points over all sub-orders, built once in initView.
     */
    private int mIntergal = 0;
    @Override
     protected void initPresenter() {
        mPresenter = new CommitOrderPresenterImpl(this);

    }

    @Override
    protected void initView() {

        UserManager.isRefreshNumber = true;
        // The starting activity must pass the order under "reponseCreateOrderBean". Without it,
        // the lines below fail on null.
        mReponseCreateOrderBean = (ReponseCreateOrderBean) getIntent().getSerializableExtra("reponseCreateOrderBean");

        orderTopNameTv.setText(""+mReponseCreateOrderBean.getReceiveAddr().getContact());
        orderTopPhoneTv.setText(mReponseCreateOrderBean.getReceiveAddr().getPhone());
        orderTopAddressTv.setText(mReponseCreateOrderBean.getReceiveAddr().getRegion()+mReponseCreateOrderBean.getReceiveAddr().getAddressDetail());
        addressId = ""+mReponseCreateOrderBean.getReceiveAddr().getId();

        tvTitle.setText("确认订单");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // One row per sub-order in the order bean.
        mAdapter = new BaseQuickAdapter<GoodsShopCarBean,BaseViewHolder>(R.layout.item_commint_order_layout,
                mReponseCreateOrderBean.getSubOrder()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsShopCarBean item) {
                if (item.getImages()!=null && !item.getImages().isEmpty())
                ImageLoader.glideLoader(item.getImages().get(0).url,R.mipmap.img_empty,R.mipmap.img_empty,(ImageView)helper.getView(R.id.item_gwc_img));
                helper.setText(R.id.item_gwc_name,item.getTitle());
                helper.setText(R.id.item_gwc_price,"¥"+item.getSellPrice());
                helper.setText(R.id.item_gwc_number,"x"+item.qty);
                helper.setText(R.id.item_gwc_integl,"可获得"+item.getIntegral()+"积分");

                TextView view = helper.getView(R.id.item_gwc_old_price);
                // Sets the strike-through flag on the paint, so the original price is shown
                // crossed out.
                view.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                helper.setText(R.id.item_gwc_old_price,"¥"+item.getOriginalPrice());

                // Joins spec values with commas and no trailing comma: specs "red" and "XL" give
                // "red,XL". Without spec data the view is GONE, which frees its space.
                if (item.detail!=null  && item.detail.goodsSpec!=null){
                    int i=0;
                    StringBuffer buffer = new StringBuffer();
                    for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean bean:item.detail.goodsSpec){

                        if (i==item.detail.goodsSpec.size()-1)
                        buffer.append(bean.attrValue);
                        else buffer. append(bean.attrValue+",");
                        i++;
                    }
                    helper.setText(R.id.item_gwc_spwc,buffer.toString());
                    helper.setVisible(R.id.item_gwc_spwc,View.VISIBLE);
                }else {
                    helper.setVisible(R.id.item_gwc_spwc,View.GONE);

                }
            }
        };
        // The footer is inflated with no parent and added before the adapter is attached. Its
        // views are looked up here once because they belong to no item row.
        footView = LayoutInflater.from(this).inflate(R.layout.order_footer_layout,null);
        item_footer_yu_money= (TextView)footView.findViewById(R.id.item_footer_yu_money);
        item_footer_goods_money = (TextView)footView.findViewById(R.id.item_footer_goods_money);
        item_footer_time= (TextView) footView.findViewById(R.id.item_footer_time);
        item_footer_edittext= (EditText) footView.findViewById(R.id.item_footer_edittext);
        item_footer_jifen_velue= (TextView) footView.findViewById(R.id.item_footer_jifen_velue);
        mAdapter.addFooterView(footView);
        recycler.setAdapter(mAdapter);

        item_footer_goods_money.setText("¥"+mReponseCreateOrderBean.getTotalPrice());
        // The same total feeds the footer and the bottom bar, and later the payment dialog and the
        // success screen.
        gwcBottomAllPrice.setText("¥"+mReponseCreateOrderBean.getTotalPrice());
        // createTime is converted to a long and then to display text by UIUtils.
        item_footer_time.setText(""+ UIUtils.dateToStr(UIUtils.stringToLong(mReponseCreateOrderBean.getCreateTime())));
        if (mReponseCreateOrderBean.getSubOrder()!=null && mReponseCreateOrderBean.getSubOrder().size()>0){

            for (GoodsShopCarBean bean:mReponseCreateOrderBean.getSubOrder()){
                // Each sub-order adds its points times its quantity. For example, points "5" with
                // qty 2 plus points "3" with qty 1 gives 13. A points string that is not an
                // integer makes parseInt throw NumberFormatException, and initView stops here.
                mIntergal += Integer.parseInt(bean.getIntegral())*bean.qty;
            }
        }
        item_footer_jifen_velue.setText(""+mIntergal+"积分");
        // Paired with the unsubscribe in onDestroy. Payment results posted as PayStatueEvent
        // through RxBus reach this screen through consumer.
        RxBus.getInstance().subscribe(this, PayStatueEvent.class, consumer);
    }

    private Consumer<PayStatueEvent> consumer = new Consumer<PayStatueEvent>() {
        @Override
        public void accept(PayStatueEvent loginEvent) throws Exception {
            LogUtil.d("consumer","======================UpdateShopEvent=========================");

            // A result of 0 counts as success. Any other value sends the user to the order detail.
            // Both branches finish this activity, so it leaves the back stack.
            if(loginEvent.result==0){
                ToastUtil.showCente("支付成功");

                Intent intent = new Intent(CommitOrderActivity.this, OrderSuccessActivity.class);
                intent.putExtra("sellPrice",mReponseCreateOrderBean.getTotalPrice());
                // This path passes type 0 to OrderSuccessActivity; the Alipay path passes 1 and
                // the red-packet paths pass 2.
                intent.putExtra("type",0);
                startActivity(intent);
                finish();
            }else{
                Intent intent = new Intent(CommitOrderActivity.this, OrderDetailActivity.class);
                intent.putExtra("id",mReponseCreateOrderBean.getId());
                startActivity(intent);
                finish();
            }

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is destroyed.
        RxBus.getInstance().unSubcribe(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_order;
    }



    /**
     * Handles taps on the back icon, the pay button, the wish button and the address header.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.order_pay_commit_tv:
                // The dialog receives the order total. The OnPayListener methods below are the
                // callbacks this activity offers for the chosen method.
                OrderPayDialogFragment.getInstance(mReponseCreateOrderBean.getTotalPrice()).show(getSupportFragmentManager(), "OrderPayDialogFragment");
                break;
            case R.id.order_pay_wish_tv:
                ToastUtil.showCente("敬请期待！");
                break;
            case R.id.order_top_addres_layout:
                //跳转地址
                Intent intent = new Intent(this, AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/address");
                intent.putExtra("type", 1);
                // The picked address comes back in onActivityResult under ORDER_ADDRESS_SWITCH.
                this.startActivityForResult(intent, ORDER_ADDRESS_SWITCH);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //添加或者修改地址  需要重新加载地址
        if (requestCode == ORDER_ADDRESS_SWITCH && resultCode == RESULT_OK) {

            // Runs only on RESULT_OK, and then expects data carrying these extras. The new id
            // becomes addressId, so later payment requests use the picked address while the order
            // bean keeps the old one.
            String addressDetail = data.getStringExtra("addressDetail");
            String contact = data.getStringExtra("contact");
            String id = data.getStringExtra("id");
            String phone = data.getStringExtra("phone");
            String region = data.getStringExtra("region");

            addressId = id;
            //刷新地址信息
            orderTopNameTv.setText(contact);
            orderTopPhoneTv.setText(phone);
            orderTopAddressTv.setText(region+addressDetail);
        }
    }

    @Override
    public void onRedPacketListener(int channel,float redPacketPrice,float paperPrice) {
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        // The red packet pays alone when it is equal to or larger than the price. For example, 30
        // against 30 takes this branch, with actualPaid "0" and payType 0. Otherwise payType
        // follows channel, with 0 for WeChat and any other value for Alipay. actualPaid is then
        // the result of StringUtils.floatReduce(paperPrice, redPacketPrice).
        if (redPacketPrice>=paperPrice){
            requestPayInfoBean.setPayType(0);
            requestPayInfoBean.setActualPaid("0");
            requestPayInfoBean.setRedEnvelope(""+redPacketPrice);
            // The outcome arrives in createRedPacketOrderResult.
            mPresenter.createRedPacketOrder(0,GetDeviceId.getIP(this),mReponseCreateOrderBean.getId(),addressId,requestPayInfoBean);
        }else{
            //红包金额小于商品金额，选择
            if (channel==0){
                //微信支付
                requestPayInfoBean.setPayType(1);
                requestPayInfoBean.setActualPaid(""+ StringUtils.floatReduce(paperPrice,redPacketPrice));
                requestPayInfoBean.setRedEnvelope(""+redPacketPrice);
                mPresenter.createWxOrder(0,GetDeviceId.getIP(this),mReponseCreateOrderBean.getId(),addressId,requestPayInfoBean);
            }else{
                //支付宝支付
                requestPayInfoBean.setPayType(2);
                requestPayInfoBean.setActualPaid(""+StringUtils.floatReduce(paperPrice,redPacketPrice));
                requestPayInfoBean.setRedEnvelope(""+redPacketPrice);
                mPresenter.createAliOrder(0,GetDeviceId.getIP(this),mReponseCreateOrderBean.getId(),addressId,requestPayInfoBean);
            }
        }
    }

    /**
     * Pays the full order total with no red packet, as payType 1.
     */
    @Override
    public void onWxPayListener() {
        //微信支付
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        requestPayInfoBean.setPayType(1);
        requestPayInfoBean.setActualPaid(""+mReponseCreateOrderBean.getTotalPrice());
        requestPayInfoBean.setRedEnvelope("0");
        mPresenter.createWxOrder(0,GetDeviceId.getIP(this),mReponseCreateOrderBean.getId(),addressId,requestPayInfoBean);
    }

    /**
     * Pays the full order total with no red packet, as payType 2.
     */
    @Override
    public void onAliPayListener() {
        //阿里支付
        RequestPayInfoBean requestPayInfoBean = new RequestPayInfoBean();
        requestPayInfoBean.setPayType(2);
        requestPayInfoBean.setActualPaid(""+mReponseCreateOrderBean.getTotalPrice());
        requestPayInfoBean.setRedEnvelope("0");
        mPresenter.createAliOrder(0,GetDeviceId.getIP(this),mReponseCreateOrderBean.getId(),addressId,requestPayInfoBean);

    }
    @Override
    public void createWxOrderResult(ResponseWxPayBean responseWxPayBean) {
        // Copies the server-prepared fields into a PayReq; packageValue is the fixed "Sign=WXPay"
        // that WeChat app payment uses. sendReq only hands the request to WeChat, so this method
        // does not learn the outcome.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");

        PayReq request = new PayReq();
        request.appId = responseWxPayBean.getAppid();
        request.partnerId = responseWxPayBean.getPartnerid();
        request.prepayId= responseWxPayBean.getPrepayid();
        request.nonceStr = responseWxPayBean.getNoncestr();
        request.timeStamp = responseWxPayBean.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = responseWxPayBean.getSign();
        request.extData = "APP";

        msgApi.sendReq(request);

    }

    @Override
    public void createAliOrderResult(StringResponse stringResponse) {

        // payV2 blocks until Alipay finishes, so it runs on a new thread. The result map is posted
        // to mHandler, so the screen change happens on the main thread.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                String orderInfo = stringResponse.getData();
                PayTask alipay = new PayTask(CommitOrderActivity.this);
                Map<String,String> result = alipay.payV2(orderInfo,true);
                android.os.Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void cancelOrderResult(StringResponse stringResponse) {

    }

    @Override
    public void orderConfirmResult(BaseResult stringResponse) {
    }

    @Override
    public void redPacketOrderResult(StringResponse stringResponse) {
        // Code 0 means success. Otherwise the server message is shown and the user stays on this
        // screen.
        if (stringResponse.code==0){
            ToastUtil.showCente("支付成功");
            Intent intent = new Intent(this, OrderSuccessActivity.class);
            intent.putExtra("sellPrice",mReponseCreateOrderBean.getTotalPrice());
            intent.putExtra("type",2);
            startActivity(intent);
            finish();
        }else{
            ToastUtil.showCente(stringResponse.message);
        }
    }

    @Override
    public void loadOrderDetailResult(ResultBean<ReponseCreateOrderBean> result) {

    }
    private static final int SDK_PAY_FLAG = 1;

    private static final int SDK_AUTH_FLAG = 2;

    /**
     * Created as a field while the activity is constructed on the main thread. The no-argument
     * Handler is therefore tied to the main looper, and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if(TextUtils.equals(resultStatus, "9000")){
                        //支付成功
                        ToastUtil.showCente("支付成功");
                        Intent intent = new Intent(CommitOrderActivity.this, OrderSuccessActivity.class);
                        intent.putExtra("sellPrice",mReponseCreateOrderBean.getTotalPrice());
                        // Type 1 marks the Alipay success path.
                        intent.putExtra("type",1);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(CommitOrderActivity.this, OrderDetailActivity.class);
                        intent.putExtra("id",mReponseCreateOrderBean.getId());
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
                    if (TextUtils.equals(resultStatus, "9000")
                            && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(CommitOrderActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(CommitOrderActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    @Override
    public void createRedPacketOrderResult(BaseResult stringResponse) {

        // Same success and failure handling as redPacketOrderResult, but reads code and message
        // through getters.
        if (stringResponse.getCode()==0){
            ToastUtil.showCente("支付成功");
            Intent intent = new Intent(this, OrderSuccessActivity.class);
            intent.putExtra("sellPrice",mReponseCreateOrderBean.getTotalPrice());
            intent.putExtra("type",2);
            startActivity(intent);
            finish();
        }else{
            ToastUtil.showCente(stringResponse.getMessage());
        }
    }
    @Override
    public void showLoading(String title) {

        LoadDialog.show(this,title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code, String msg) {
        // code must not be null. "401" opens the login screen in a new task without finishing this
        // activity, and other codes only show the message.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }else{
            ToastUtil.showCente(msg);
        }
    }
}
