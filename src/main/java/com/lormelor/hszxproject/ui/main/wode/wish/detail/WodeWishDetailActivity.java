/*
 * Shows the progress of a wish order. On start it reads the type and wishId extras, sets up the
 * bottom action bar for that type, and asks WishDetailPresenterImpl for the order detail.
 * orderExpressDetailResult then fills the goods card, the paid-copies counter, the remaining time
 * and the amount still owed, and rebuilds the contributor list. The bottom button either starts
 * the balance payment through the inherited startPay, which ends in paySuccess opening
 * OrderSuccessActivity, or asks the presenter to confirm the order, which ends in
 * orderExpressSuccessResult. mType, read once in initView, and mExpressOrderDetailBean, set by the
 * last result, decide what the button does.
 */
package com.lormelor.hszxproject.ui.main.wode.wish.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.PayBaseActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.success.OrderSuccessActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailContract;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail.WishDetailPresenterImpl;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.lormelor.partner.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class WodeWishDetailActivity extends PayBaseActivity implements WishDetailContract.WishDetailView {


    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ImageView itemGwcImg;
    TextView itemGwcName;
    TextView itemGwcSpwc;
    TextView itemGwcPrice;
    TextView itemGwcOldPrice;
    TextView itemGwcIntegl;
    TextView itemGwcNumber;
    AutoRelativeLayout itemGwcRelate;
    TextView itemPayNumTv;
    TextView itemAllNumTv;
    TextView itemAllRemainTime;
    RecyclerView recycler;
    AutoLinearLayout wish_center_layout;
    AutoLinearLayout wish_center_top_layout;
    TextView wish_detail_pay_tv;//  1需要支付  2确认收货
    AutoLinearLayout end_pay_layout;
    TextView pay_money_number_tv;
    AutoLinearLayout pay_money_layout;

    /**
     * Holds the last detail given to orderExpressDetailResult. It is null until then, and onClick
     * checks for that before paying or confirming.
     */
    private ExpressOrderDetailBean mExpressOrderDetailBean;
    /**
     * Created in initPresenter. initView calls it, so initView relies on this field already being
     * set.
     */
    private WishDetailPresenterImpl mPresenter = null;
    private BaseQuickAdapter mAdapter;
    private int mType;// 0. 表达中   1.需要处理  2确认收货
    private String wishId;

    /**
     * Backing list of the contributor adapter. Its contents are replaced in place, so the adapter
     * built over it keeps seeing the same instance.
     */
    private ArrayList<ExpressOrderDetailBean.ExpressOrder> mGoodsInfoList = new ArrayList<>();

    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WishDetailPresenterImpl(this);
    }

    @Override
    public void paySuccess(int type) {
        ToastUtil.showCente("支付成功 ===> " + type);
        Intent intent = new Intent(WodeWishDetailActivity.this, OrderSuccessActivity.class);
        // totalPrice is not declared in this class, so it is an inherited field. It is sent on as
        // sellPrice, and the payment type received here is passed on unchanged.
        intent.putExtra("sellPrice", (totalPrice));
        intent.putExtra("type", type);
        startActivity(intent);
        // Finishing removes this screen, so Back from the success page does not return to the
        // order that was just paid.
        finish();
    }

    @Override
    protected void initView() {
        super.initView();
        // A missing type extra falls back to 0, which hides the bottom pay bar. Values other than
        // 0, 1 and 2 leave the bar as the layout defines it.
        mType = getIntent().getIntExtra("type", 0);
        wishId = getIntent().getStringExtra("wishId");
        tvTitle.setText("愿望进展");
        // The request is made before the bar is set up. The detail itself is applied later, in
        // orderExpressDetailResult.
        mPresenter.orderExpressDetail(wishId);

        if (mType == 0) {
            end_pay_layout.setVisibility(View.GONE);
        } else if (mType == 1) {
            end_pay_layout.setVisibility(View.VISIBLE);
            wish_detail_pay_tv.setText("支付尾款");
        } else if (mType == 2) {
            // For type 2 only the amount row is hidden. The button stays, and onClick makes it
            // confirm instead of pay.
            pay_money_layout.setVisibility(View.GONE);
            end_pay_layout.setVisibility(View.VISIBLE);
            wish_detail_pay_tv.setText("确认发货");
        }
    }

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_wode_wish_detail;
    }

    @Override
    public void orderExpressDetailResult(ExpressOrderDetailBean expressOrderDetailBean) {
        mExpressOrderDetailBean = expressOrderDetailBean;
        // With no sub-order the goods card keeps its layout defaults, but the counters, the amount
        // and the list are still filled.
        if (expressOrderDetailBean.subOrder != null && expressOrderDetailBean.subOrder.size() > 0) {
            GoodsShopCarBean bean = expressOrderDetailBean.subOrder.get(0);
            if (bean.getImages() != null && bean.getImages().size() > 0) {
                // Only the first image of the first sub-order is shown; the list is cast to
                // GoodsInfo.DataBean.ImagesBean, so an element of another type throws
                // ClassCastException, and an empty list shows no image.
                ImageLoader.glideLoader(((GoodsInfo.DataBean.ImagesBean) bean.getImages().get(0)).url, com.lormelor.hszxproject.R.mipmap.img_empty, com.lormelor.hszxproject.R.mipmap.img_empty, itemGwcImg);
            }
            itemGwcName.setText(bean.getTitle());
            // Spec values are joined with commas and no trailing comma, so values red and XL
            // become red,XL. With no detail or no specs, the spec line is hidden.
            if (bean.detail != null && bean.detail.goodsSpec != null) {
                StringBuffer stringBuffer = new StringBuffer();
                int index = 0;
                for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean goodsSpecBean : bean.detail.goodsSpec) {
                    if (index == bean.detail.goodsSpec.size() - 1) {
                        stringBuffer.append(goodsSpecBean.attrValue);
                    } else {
                        stringBuffer.append(goodsSpecBean.attrValue + ",");
                    }
                    index++;
                }
                itemGwcSpwc.setText(stringBuffer.toString());
            } else {
                itemGwcSpwc.setVisibility(View.GONE);
            }
            itemGwcPrice.setText("¥" + bean.getSellPrice());
            itemGwcNumber.setText("x" + bean.qty);
            itemGwcIntegl.setText("可获得" + bean.getIntegral() + "积分");
            // setFlags replaces the paint's whole flag set with the strike-through flag alone.
            itemGwcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemGwcOldPrice.setText("¥" + bean.getOriginalPrice());
        }
        itemPayNumTv.setText("" + expressOrderDetailBean.paidCount);
        itemAllNumTv.setText("/" + expressOrderDetailBean.copies);
        itemAllRemainTime.setText("" + UIUtils.getHourStr2(expressOrderDetailBean.remainingTime));
        // A positive needPaidMoney is shown as it is. Otherwise the balance is the unpaid copies
        // times the price per copy: copies 10, paidCount 4 and totalPrice 100 give 6 × 10 = 60,
        // formatted by floatTwoFormat. onClick computes the same amount and must stay in step with
        // this.
        if (mExpressOrderDetailBean.needPaidMoney > 0) {
            pay_money_number_tv.setText("" + mExpressOrderDetailBean.needPaidMoney);
        } else {
            pay_money_number_tv.setText("" + StringUtils.floatTwoFormat((expressOrderDetailBean.copies - expressOrderDetailBean.paidCount) * (expressOrderDetailBean.totalPrice / expressOrderDetailBean.copies)));
        }

        // A null or empty expressOrders keeps whatever entries the list already held.
        if (expressOrderDetailBean.expressOrders != null && expressOrderDetailBean.expressOrders.size() > 0) {
            mGoodsInfoList.clear();
            mGoodsInfoList.addAll(expressOrderDetailBean.expressOrders);
        }

        // Each result builds a new layout manager and a new adapter over mGoodsInfoList.
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<ExpressOrderDetailBean.ExpressOrder, BaseViewHolder>(com.lormelor.hszxproject.R.layout.item_wish_user_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, ExpressOrderDetailBean.ExpressOrder item) {

                // Rows without an expressUser set only the amount text.
                if (item.expressUser != null) {
                    ImageLoader.loaderRounded(item.expressUser.headImg, com.lormelor.hszxproject.R.mipmap.img_empty, com.lormelor.hszxproject.R.mipmap.img_empty, (ImageView) helper.itemView.findViewById(com.lormelor.hszxproject.R.id.item_gwc_img));
                    helper.setText(com.lormelor.hszxproject.R.id.item_gwc_name, item.expressUser.userName);
                    helper.setText(com.lormelor.hszxproject.R.id.item_gwc_spwc, "表达" + item.sincerityCount + "份心意");
                    helper.setText(com.lormelor.hszxproject.R.id.item_gwc_integl, UIUtils.dateToStr(item.expressTime));
                }
                helper.setText(com.lormelor.hszxproject.R.id.item_gwc_number, "¥" + item.paidMoneyTotal);
            }
        });
        mAdapter.openLoadAnimation(2);//可选择的Adapter加载动画
        // Turns off load-more paging, since the whole list comes with the one detail.
        mAdapter.setEnableLoadMore(false);
    }

    @Override
    public void orderExpressSuccessResult(BaseResult baseResult) {
        ToastUtil.showCente("订单确认成功");
        // After confirmation the screen closes without reloading the detail.
        finish();
    }

    @Override
    public void showLoading(String text) {
        LoadDialog.show(this, text);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String title, String content) {
        // Any error reported by the presenter hides the content sections and then closes the
        // screen.
        ToastUtil.showCente(content);
        itemGwcRelate.setVisibility(View.GONE);
        wish_center_layout.setVisibility(View.GONE);
        recycler.setVisibility(View.GONE);
        wish_center_top_layout.setVisibility(View.GONE);
        finish();
    }

    /**
     * Called by the view binding for the back icon and the bottom button. No click listener is
     * registered in this class.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.lormelor.hszxproject.R.id.wish_detail_pay_tv:
                // Type 0 hides the bar, so only types 1 and 2 act here. Both need a loaded detail.
                if (mType == 1) {
                    if (mExpressOrderDetailBean != null) {
                        if(mExpressOrderDetailBean.needPaidMoney>0){
                            // Passes the order id, the receiving address id, the amount and 2 to
                            // the inherited startPay. receiveAddr must be non-null here. A
                            // successful payment comes back through paySuccess.
                            startPay(mExpressOrderDetailBean.id, "" + mExpressOrderDetailBean.receiveAddr.getId(), mExpressOrderDetailBean.needPaidMoney, 2);
                        }else{
                            float price=StringUtils.floatTwoFormat((mExpressOrderDetailBean.copies - mExpressOrderDetailBean.paidCount) * (mExpressOrderDetailBean.totalPrice / mExpressOrderDetailBean.copies));
                            startPay(mExpressOrderDetailBean.id, "" + mExpressOrderDetailBean.receiveAddr.getId(), price, 2);
                        }

                    } else {
                        ToastUtil.showCente("数据加载异常");
                    }
                } else if (mType == 2) {
                    if (mExpressOrderDetailBean != null) {
                        // Confirmation uses orderNo rather than the id used for payment. The reply
                        // is handled in orderExpressSuccessResult.
                        mPresenter.orderExpressSuccess(mExpressOrderDetailBean.orderNo);
                    } else {
                        ToastUtil.showCente("数据加载异常");
                    }
                }
                break;
            default:
                break;
        }
    }
}
