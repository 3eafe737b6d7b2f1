/*
 * Shows one order's detail: the receiver address, one list row per sub-order, and a footer with
 * payment totals, payment type, order number and creation time. initView reads the "id" extra and
 * asks the presenter to load the order. On success, loadInitView builds every view from the
 * returned bean. Each row's buttons depend on the sub-order status and open confirm dialogs that
 * call the presenter to cancel or confirm receipt, or open the after-sale screen. A successful
 * load, cancel or confirm result comes back through the CommitOrderView callbacks, and successful
 * cancels and confirms close the screen.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.detail;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.data.remote.bean.response.ReponseCreateOrderBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseWxPayBean;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderContract;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.CommitOrderPresenterImpl;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.AfterSaleActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderPendDeliveryActivity extends BaseActivity implements CommitOrderContract.CommitOrderView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;

    @BindView(R.id.order_top_left_tv)
    TextView orderTopLeftTv;

    @BindView(R.id.order_top_name_tv)
    TextView orderTopNameTv;

    @BindView(R.id.order_top_phone_tv)
    TextView orderTopPhoneTv;

    @BindView(R.id.order_top_left_two_tv)
    TextView orderTopLeftTwoTv;

    @BindView(R.id.order_top_address_tv)
    TextView orderTopAddressTv;


    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Stays null until a successful load reaches loadInitView, which creates it.
     */
    private BaseQuickAdapter mAdapter;
    private View footView;
    private TextView footOrderTrade, footTime;
    /**
     * Set only in loadOrderDetailResult on code 0. loadInitView and every row button read it, so
     * none of them run before a successful load.
     */
    private ReponseCreateOrderBean mReponseCreateOrderBean;
    private CommitOrderPresenterImpl mPresenter = null;
    private String id;

    @Override
    protected void initPresenter() {
        // initView calls mPresenter, so this must already have run by then.
        mPresenter = new CommitOrderPresenterImpl(this);
    }

    @Override
    protected void initView() {
        UserManager.isRefreshNumber = true;
        // A missing extra yields null, which is passed to the presenter unchanged.
        id = getIntent().getStringExtra("id");
        mPresenter.loadOrderDetail(id);
    }


    /**
     * Precondition: mReponseCreateOrderBean and its receive address are non-null, because both are
     * dereferenced without checks.
     */
    private void loadInitView() {
        // Concatenation turns the contact into a String. A null contact therefore shows as the
        // text "null" instead of failing.
        orderTopNameTv.setText(mReponseCreateOrderBean.getReceiveAddr().getContact() + "");
        orderTopPhoneTv.setText(mReponseCreateOrderBean.getReceiveAddr().getPhone());
        // Region and detail are joined with no separator. For example, region "A" plus detail "B"
        // displays "AB".
        orderTopAddressTv.setText(mReponseCreateOrderBean.getReceiveAddr().getRegion() + mReponseCreateOrderBean.getReceiveAddr().getAddressDetail());

        tvTitle.setText("订单详情");

        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The sub-order list is the adapter's data, so each sub-order becomes one row bound by
        // convert().
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<GoodsShopCarBean, BaseViewHolder>(R.layout.item_pend_delivery_layout, mReponseCreateOrderBean.getSubOrder()) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsShopCarBean item) {

                // Only the first image is shown, and only when the list has one.
                if (item.getImages() != null && !item.getImages().isEmpty()) {
                    // Each image entry is cast to GoodsInfo.DataBean.ImagesBean, so an entry of
                    // another type throws ClassCastException. img_empty serves as both the
                    // placeholder and the error image.
                    ImageLoader.glideLoader(((GoodsInfo.DataBean.ImagesBean) item.getImages().get(0)).url, R.mipmap.img_empty, R.mipmap.img_empty, ((ImageView) helper.itemView.findViewById(R.id.item_gwc_img)));
                }

                helper.setText(R.id.item_gwc_name, item.getTitle());
                helper.setText(R.id.item_gwc_price, "¥" + item.getSellPrice());
                // Both price views receive the same sell price.
                helper.setText(R.id.item_gwc_price_two, "¥" + item.getSellPrice());
                helper.setText(R.id.item_gwc_number, "x" + item.qty);
                helper.setText(R.id.item_gwc_integl, item.getIntegral() + "积分");

                TextView textView = helper.itemView.findViewById(R.id.item_gwc_old_price);
                // 16 is Paint.STRIKE_THRU_TEXT_FLAG, which strikes through the old price. setFlags
                // replaces all of the paint's flags rather than adding this one.
                textView.getPaint().setFlags(16);
                helper.setText(R.id.item_gwc_old_price, "¥" + item.getOriginalPrice());


                //规格
                if (item.detail != null && item.detail.goodsSpec != null) {
                    // Joins attribute values with commas and skips the comma after the last one by
                    // comparing the counter with size-1. For example, "Red" and "XL" become
                    // "Red,XL". An empty spec list yields empty text that stays visible.
                    StringBuffer buffer = new StringBuffer();
                    int i = 0;
                    for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean bean1 : item.detail.goodsSpec) {
                        if (i == item.detail.goodsSpec.size() - 1) {
                            buffer.append(bean1.attrValue);
                        } else {
                            buffer.append(bean1.attrValue + ",");
                        }
                        i++;
                    }
                    helper.setText(R.id.item_gwc_spwc, buffer.toString());
                    helper.setVisible(R.id.item_gwc_spwc, View.VISIBLE);
                } else {
                    helper.setVisible(R.id.item_gwc_spwc, View.GONE);
                }

                // Status codes, by their labels: 1 awaiting payment, 2 awaiting shipment, 3
                // cancelled, 4 awaiting receipt, 5 completed, 6 expired. A status outside 1–6
                // changes none of these views, so a recycled row keeps what the previous item set.
                if (item.status == 2) {
                    helper.setText(R.id.item_right_one_btn, "联系客服");
                    helper.setText(R.id.item_right_two_btn, "取消订单");
                    helper.setVisible(R.id.item_right_one_btn, View.VISIBLE);
                    helper.setVisible(R.id.item_right_two_btn, View.VISIBLE);
                    helper.setVisible(R.id.item_right_three_btn, View.GONE);
                    helper.setText(R.id.item_pend_state_tv, "待发货");
                } else if (item.status == 4) {
                    helper.setText(R.id.item_right_one_btn, "确认收货");
                    helper.setText(R.id.item_right_two_btn, "申请售后");
                    helper.setText(R.id.item_right_three_btn, "查看物流");
                    helper.setVisible(R.id.item_right_one_btn, View.VISIBLE);
                    helper.setVisible(R.id.item_right_two_btn, View.VISIBLE);
                    helper.setVisible(R.id.item_right_three_btn, View.GONE);
                    helper.setText(R.id.item_pend_state_tv, "待收货");
                } else if (item.status == 5) {
                    helper.setText(R.id.item_right_one_btn, "申请售后");
                    helper.setVisible(R.id.item_right_one_btn, View.VISIBLE);
                    helper.setVisible(R.id.item_right_two_btn, View.GONE);
                    helper.setVisible(R.id.item_right_three_btn, View.GONE);
                    helper.setText(R.id.item_pend_state_tv, "已完成");
                } else if (item.status == 1) {
                    helper.setText(R.id.item_pend_state_tv, "待付款");
                    helper.setVisible(R.id.item_right_one_btn, View.GONE);
                    helper.setVisible(R.id.item_right_two_btn, View.GONE);
                    helper.setVisible(R.id.item_right_three_btn, View.GONE);
                } else if (item.status == 3) {
                    helper.setText(R.id.item_pend_state_tv, "已取消");
                    helper.setVisible(R.id.item_right_one_btn, View.GONE);
                    helper.setVisible(R.id.item_right_two_btn, View.GONE);
                    helper.setVisible(R.id.item_right_three_btn, View.GONE);
                } else if (item.status == 6) {
                    helper.setText(R.id.item_pend_state_tv, "已失效");
                    helper.setVisible(R.id.item_right_one_btn, View.GONE);
                    helper.setVisible(R.id.item_right_two_btn, View.GONE);
                    helper.setVisible(R.id.item_right_three_btn, View.GONE);
                }

                // The listeners are replaced on every bind and read the captured item's status at
                // click time. Status 2 offers a call, 4 confirms receipt of this sub-order under
                // the parent order id, and 5 opens after-sale. For other statuses the button is
                // hidden.
                helper.setOnClickListener(R.id.item_right_one_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.status == 2) {
                            callServicePhone();
                        } else if (item.status == 4) {
                            commitGetOrder(mReponseCreateOrderBean.getId(), item.id);
                        } else if (item.status == 5) {
                            gotoBackService(item);
                        }
                    }
                });
                // For status 2 this cancels the whole order by the parent id, not the sub-order.
                // For 4 and 5 it opens after-sale for this sub-order.
                helper.setOnClickListener(R.id.item_right_two_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.status == 2) {
                            cancelOrder(mReponseCreateOrderBean.getId());
                        } else if (item.status == 4) {
                            gotoBackService(item);
                        } else if (item.status == 5) {
                            gotoBackService(item);
                        }
                    }
                });
                helper.setOnClickListener(R.id.item_right_three_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                // When logistics is null, both the carrier row and the tracking-number row are
                // hidden together.
                if (item.logistics == null) {
                    helper.setVisible(R.id.item_wuliu_company_layout, View.GONE);
                    helper.setVisible(R.id.item_wuliu_order_layout, View.GONE);
                } else {
                    helper.setVisible(R.id.item_wuliu_company_layout, View.VISIBLE);
                    helper.setVisible(R.id.item_wuliu_order_layout, View.VISIBLE);
                    helper.setText(R.id.item_wuliu_company, item.logistics.expressCompany);
                    helper.setText(R.id.item_wuliu_order, item.logistics.expressNumber);
                }
            }
        });

        // Inflating with a null parent means the layout params on the footer's XML root are
        // ignored.
        footView = LayoutInflater.from(this).inflate(R.layout.order_pend_detail_footer_layout, null);

        footOrderTrade = footView.findViewById(R.id.item_footer_yu_order_name);
        footTime = footView.findViewById(R.id.item_footer_create_time);

        TextView footRedPay = footView.findViewById(R.id.item_footer_red_pay);
        TextView footPayType = footView.findViewById(R.id.item_footer_pay_type);
        TextView footAct = footView.findViewById(R.id.item_footer_act);

        // Red envelope and actual paid amounts are shown as "¥" followed by the value.
        footRedPay.setText("¥" + mReponseCreateOrderBean.getRedEnvelope());
        // A null pay type, or a value other than "rp", "1" or "2", leaves the default layout text.
        if ("rp".equals(mReponseCreateOrderBean.getPayType())) {
            footPayType.setText("红包支付");
        } else if ("1".equals(mReponseCreateOrderBean.getPayType())) {
            footPayType.setText("微信支付");
        } else if ("2".equals(mReponseCreateOrderBean.getPayType())) {
            footPayType.setText("支付宝支付");
        }
        footAct.setText("¥" + mReponseCreateOrderBean.getActualPaid());
        footOrderTrade.setText(mReponseCreateOrderBean.getOrderNo());
        // The createTime string is converted to a long by UIUtils.stringToLong, then formatted for
        // display by UIUtils.dateToStr.
        footTime.setText(UIUtils.dateToStr(UIUtils.stringToLong(mReponseCreateOrderBean.getCreateTime())));
        // The footer is added to the adapter created just above, so each load attaches exactly one
        // footer to its own adapter.
        mAdapter.addFooterView(footView);
    }

    /**
     * Hands the selected sub-order bean and the parent order number to AfterSaleActivity under the
     * extras "shopBean" and "orderNo".
     */
    private void gotoBackService(GoodsShopCarBean bean) {
        Intent intent = new Intent(OrderPendDeliveryActivity.this, AfterSaleActivity.class);
        intent.putExtra("shopBean", bean);
        intent.putExtra("orderNo", mReponseCreateOrderBean.getOrderNo());
        startActivity(intent);
    }

    /**
     * The presenter is called only from the confirm button, after the dialog is dismissed.
     * Cancelling just closes the dialog.
     */
    private void cancelOrder(String id) {

        ComfirmDialogHelper helper = new ComfirmDialogHelper(OrderPendDeliveryActivity.this);

        helper.setTitle("取消订单")
                .setContent("是否确认取消这笔订单？")
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        helper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper.dismiss();
                        mPresenter.cancelOrder(id);
                    }
                });

        helper.setGravity(Gravity.CENTER);
        helper.show();

    }

    /**
     * Confirms receipt of one sub-order. Both the parent order id and the sub-order id go to the
     * presenter only after the user confirms.
     */
    private void commitGetOrder(String id, String subOrderId) {
        ComfirmDialogHelper helper = new ComfirmDialogHelper(OrderPendDeliveryActivity.this);

        helper.setTitle("确认订单")
                .setContent("是否确认收货?")
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        helper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper.dismiss();
                        mPresenter.orderConfirm(id, subOrderId);
                    }
                });

        helper.setGravity(Gravity.CENTER);
        helper.show();


    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call
     * itself.
     */
    private void callServicePhone() {

        ComfirmDialogHelper helper = new ComfirmDialogHelper(OrderPendDeliveryActivity.this);

        helper.setTitle("拨打电话")
                .setContent("是否拨打400-555-0100")
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        helper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-555-0100"));
                        // NEW_TASK lets the dialer start in its own task.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });

        helper.setGravity(Gravity.CENTER);
        helper.show();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pend_delivery;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * On code 0 the order is stored and the whole screen is built. Any other code shows the server
     * message and closes the screen.
     */
    @Override
    public void loadOrderDetailResult(ResultBean<ReponseCreateOrderBean> bean) {
        if (bean.getCode() == 0) {
            mReponseCreateOrderBean = bean.getData();
            loadInitView();
        } else {
            ToastUtil.showCente(bean.getMessage());
            finish();
        }
    }

    @Override
    public void cancelOrderResult(StringResponse response) {
        // A successful cancel closes the screen. A failure leaves it open and shows the server
        // message.
        if (response.code == 0) {
            ToastUtil.showCente("订单取消成功");
            finish();
        } else {
            ToastUtil.showCente(response.message);
        }
    }

    @Override
    public void createWxOrderResult(ResponseWxPayBean bean) {

    }

    @Override
    public void createAliOrderResult(StringResponse response) {

    }

    @Override
    public void createRedPacketOrderResult(BaseResult result) {

    }

    @Override
    public void redPacketOrderResult(StringResponse response) {

    }

    @Override
    public void orderConfirmResult(BaseResult result) {
        // A successful receipt confirmation closes the screen. A failure shows the message and
        // stays on this screen.
        if (result.getCode() == 0) {
            ToastUtil.showCente("订单确认成功");
            finish();
        } else {
            ToastUtil.showCente(result.getMessage());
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

    /**
     * Precondition: code is non-null, since equals is called on it. "401" opens the login screen
     * without closing this one. Any other code only shows msg.
     */
    @Override
    public void showError(String code, String msg) {
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
