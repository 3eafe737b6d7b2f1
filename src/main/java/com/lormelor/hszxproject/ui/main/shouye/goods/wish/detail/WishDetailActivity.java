/*
 * Shows one wish order and lets the user pay for part of it. The detail is loaded by the wishId
 * intent extra and fills in the sharer's avatar, the first sub-order's goods and the share
 * comment. The user picks a copy count from 1 to the order's copies, and payment goes through
 * startPay. The per-copy price onePayMoney is set once when the detail arrives, and the shown
 * total is recomputed from the count text on each change. After payment succeeds, the order's user
 * is added as a friend through the NIM FriendService and OrderSuccessActivity opens.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.PayBaseActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.success.OrderSuccessActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;
import com.netease.nim.uikit.common.util.sys.NetworkUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 许愿单详情
 */

public class WishDetailActivity extends PayBaseActivity implements WishDetailContract.WishDetailView {
    @BindView(com.lormelor.partner.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.head_image)
    ImageView head_image;
    @BindView(R.id.share_message_tv)
    TextView shareMessageTv;

    @BindView(R.id.item_gwc_img)
    ImageView itemGwcImg;
    @BindView(R.id.item_gwc_name)
    TextView itemGwcName;
    @BindView(R.id.item_gwc_spwc)
    TextView itemGwcSpwc;
    @BindView(R.id.item_gwc_price)
    TextView itemGwcPrice;
    @BindView(R.id.item_gwc_old_price)
    TextView itemGwcOldPrice;
    @BindView(R.id.item_gwc_integl)
    TextView itemGwcIntegl;
    @BindView(R.id.item_gwc_number)
    TextView itemGwcNumber;
    @BindView(R.id.item_gwc_delete)
    TextView itemGwcDelete;
    @BindView(R.id.goods_person_number_tv)
    TextView goodsPersonNumberTv;
    @BindView(R.id.item_gwc_add)
    TextView itemGwcAdd;
    @BindView(R.id.wish_detail_cancel_tv)
    TextView wishDetailCancelTv;
    @BindView(R.id.wish_detail_pay_tv)
    TextView wishDetailPayTv;
    @BindView(R.id.pay_money_number_tv)
    TextView pay_money_number_tv;
    private WishDetailPresenterImpl mPresenter = null;
    /**
     * Null until orderExpressDetailResult runs; the add and pay clicks return early while it is
     * null.
     */
    private ExpressOrderDetailBean mExpressOrderDetailBean;
    /**
     * Price of one copy, totalPrice divided by copies; it stays 0 until the detail arrives.
     */
    private double onePayMoney;
    private String wishId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_detail;
    }


    @Override
    protected void initPresenter() {
        super.initPresenter();
        mPresenter = new WishDetailPresenterImpl(this);
    }

    @Override
    public void paySuccess(int payType) {
        // The friend account is built from the order's user, e.g. userType 2 and id 15 give
        // "hs_2_15". It is skipped if the detail or its user is missing.
        if (mExpressOrderDetailBean != null && mExpressOrderDetailBean.user != null) {
            doAddFriend("hs_" + mExpressOrderDetailBean.user.userType + "_" + mExpressOrderDetailBean.user.id, "我发起了表白", true);
        }
        Intent intent = new Intent(WishDetailActivity.this, OrderSuccessActivity.class);
        // sellPrice carries the inherited totalPrice field, not the detail's totalPrice.
        intent.putExtra("sellPrice", totalPrice);
        intent.putExtra("type", payType);
        startActivity(intent);
        // Finishing here keeps back navigation from the success screen from returning to this paid
        // order.
        finish();
    }

    @Override
    protected void initView() {
        super.initPresenter();
        // The detail request uses the "wishId" extra, and its answer arrives in
        // orderExpressDetailResult.
        wishId = getIntent().getStringExtra("wishId");
        mPresenter.orderExpressDetail(wishId);
    }


    @OnClick({com.lormelor.partner.R.id.iv_back, R.id.item_gwc_add, R.id.item_gwc_delete, R.id.wish_detail_cancel_tv, R.id.wish_detail_pay_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.item_gwc_add:
                if (mExpressOrderDetailBean == null) {
                    return;
                }
                // The count lives only in the displayed text, so it is parsed back on each click.
                // With copies 3, a count of 2 becomes 3, and a count of 3 shows the limit toast.
                int num = StringUtils.parseInt(goodsPersonNumberTv.getText().toString());
                if (num >= mExpressOrderDetailBean.copies) {
                    ToastUtil.showCente("份数不能超过最大值");
                    return;
                } else {
                    goodsPersonNumberTv.setText("" + (++num));
                    // The total is recomputed from the text just set, e.g. onePayMoney 12.5 and
                    // count 3 give 37.5 before formatting.
                    pay_money_number_tv.setText("" + StringUtils.floatTwoFormat(((float) onePayMoney) * StringUtils.parseInt(goodsPersonNumberTv.getText().toString())));
                }
                break;
            case R.id.item_gwc_delete:
                // Unlike add, decrement needs no loaded detail, only the lower bound of 1.
                int num2 = StringUtils.parseInt(goodsPersonNumberTv.getText().toString());
                if (num2 <= 1) {
                    ToastUtil.showCente("份数不能小于1");
                    return;
                } else {
                    goodsPersonNumberTv.setText("" + (--num2));
                    pay_money_number_tv.setText("" + StringUtils.floatTwoFormat(((float) onePayMoney) * StringUtils.parseInt(goodsPersonNumberTv.getText().toString())));
                }
                break;
            case R.id.wish_detail_cancel_tv:
                finish();
                break;
            case R.id.wish_detail_pay_tv:
                if (mExpressOrderDetailBean == null) {
                    return;
                }
                // Both bounds are checked again before paying because the text is the only record
                // of the count.
                if (StringUtils.parseInt(goodsPersonNumberTv.getText().toString()) > mExpressOrderDetailBean.copies) {
                    ToastUtil.showCente("份数不能超过最大值");
                    return;
                }

                if (StringUtils.parseInt(goodsPersonNumberTv.getText().toString()) < 1) {
                    ToastUtil.showCente("份数不能小于1份");
                    return;
                }

                // Payment gets the order id, the receive address id as a string, and the formatted
                // amount count × onePayMoney.
                startPay(mExpressOrderDetailBean.id, mExpressOrderDetailBean.receiveAddr.getId() + "", StringUtils.floatTwoFormat((float) (StringUtils.parseInt(goodsPersonNumberTv.getText().toString()) * onePayMoney)), 1);

                break;
        }
    }


    /**
     * Part of WishDetailView; this screen does nothing with the result.
     */
    @Override
    public void orderExpressSuccessResult(BaseResult result) {

    }

    @Override
    public void orderExpressDetailResult(ExpressOrderDetailBean expressOrderDetailBean) {
        // Stored first so the add and pay clicks become active even if later filling stops early.
        mExpressOrderDetailBean = expressOrderDetailBean;
        if (expressOrderDetailBean.user != null) {
            ImageLoader.glideLoader(expressOrderDetailBean.user.headImg, R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, head_image);
        }
        ArrayList<GoodsShopCarBean> shopCarBeans = expressOrderDetailBean.subOrder;
        // Only the first sub-order is shown; with none, the goods views keep their layout
        // defaults.
        if (expressOrderDetailBean.subOrder != null && shopCarBeans.size() > 0) {
            GoodsShopCarBean shopCarBean = shopCarBeans.get(0);
            if (shopCarBean.getImages() != null) {
                // Only the first image is loaded, cast to ImagesBean.
                ImageLoader.glideLoader(((GoodsInfo.DataBean.ImagesBean) shopCarBean.getImages().get(0)).url, R.mipmap.img_empty, R.mipmap.img_empty, itemGwcImg);
            }
            itemGwcName.setText(shopCarBean.getTitle());
            if (shopCarBean.detail != null && shopCarBean.detail.goodsSpec != null) {
                int i = 0;
                // Joins the spec attrValues with commas and no trailing comma, e.g. "red" and "XL"
                // give "red,XL". With no spec, the line is hidden.
                StringBuffer specWords = new StringBuffer();
                for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean spec : shopCarBean.detail.goodsSpec) {
                    if (i == shopCarBean.detail.goodsSpec.size() - 1) {
                        specWords.append(spec.attrValue);
                    } else {
                        specWords.append(spec.attrValue + ",");
                    }
                    i++;
                }
                itemGwcSpwc.setText(specWords.toString());
            } else {
                itemGwcSpwc.setVisibility(View.GONE);
            }
            itemGwcPrice.setText("¥" + shopCarBean.getSellPrice());
            itemGwcNumber.setText("" + shopCarBean.qty);
            itemGwcIntegl.setText("可获得" + shopCarBean.getIntegral() + "积分");

            //中划线
            itemGwcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemGwcOldPrice.setText("¥" + shopCarBean.getOriginalPrice());
        }

        shareMessageTv.setText(expressOrderDetailBean.shareComment);

        // E.g. totalPrice 30 and copies 3 give 10 per copy.
        onePayMoney = expressOrderDetailBean.totalPrice / expressOrderDetailBean.copies;


        // The first total uses whatever count the layout's text holds at load.
        pay_money_number_tv.setText("" + StringUtils.floatTwoFormat(((float) onePayMoney) * StringUtils.parseInt(goodsPersonNumberTv.getText().toString())));
    }


    @Override
    public void showLoading(String title) {
        LoadDialog.show(this, title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    /**
     * The first argument is the error code. "401" opens the login screen in a new task; any other
     * code shows the message as a centered toast.
     */
    @Override
    public void showError(String errorMsg, String errorMsg1) {
        if (errorMsg.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(errorMsg1);
        }
    }


    /**
     * 添加好友
     *
     * @param account   要添加好友的用户帐号
     * @param postscript 要添加好友所带的文字信息
     * @param directAdd 是否是直接加为好友，而不求认证
     */
    private void doAddFriend(String account, String postscript, boolean directAdd) {
        // With no network, a toast is shown and no request is made.
        if (!NetworkUtil.isNetAvailable(this)) {
            Toast.makeText(this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
            return;
        }

        // Adding yourself is skipped when the account equals the cached own account.
        if (!TextUtils.isEmpty(account) && account.equals(DemoCache.getAccount())) {
            return;
        }

        // true gives DIRECT_ADD, which adds without a verification request; paySuccess always
        // passes true.
        final VerifyType verifyType = directAdd ? VerifyType.DIRECT_ADD : VerifyType.VERIFY_REQUEST;
        NIMClient.getService(FriendService.class).addFriend(new AddFriendData(account, verifyType, postscript))
                .setCallback(new RequestCallback<Void>() {
                    @Override
                    public void onSuccess(Void param) {
                        // The toast depends on whether the friend was added or a request was only
                        // sent.
                        if (VerifyType.DIRECT_ADD == verifyType) {
                            Toast.makeText(WishDetailActivity.this, "添加好友成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WishDetailActivity.this, "添加好友请求发送成功", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailed(int code) {
                        DialogMaker.dismissProgressDialog();
                        // Code 408 is shown as no network; other codes are shown raw.
                        if (code == 408) {
                            Toast.makeText(WishDetailActivity.this, R.string.network_is_not_available, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(WishDetailActivity.this, "on failed:" + code, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onException(Throwable exception) {
                        // An exception only dismisses the progress dialog, with no message.
                        DialogMaker.dismissProgressDialog();
                    }
                });
    }
}
