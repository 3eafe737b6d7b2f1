/*
 * Shows an after-sale request screen for one item of an order and submits the customer's text to
 * the server. initView reads the order number and a serialized item bean from the launching
 * intent, fills the item card and wires a character counter to the message box. A click on the
 * commit view passes the text, the item's id and the cached phone to the presenter, which later
 * calls back applyOrderResult, showLoading, hideLoading or showError. The two choice views only
 * swap colours and backgrounds with each other and do not change what is sent.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AfterSaleActivity extends BaseActivity implements AfterSaleContract.AfterSaleView {
    ImageView ivBack;
    TextView tvTitle;
    TextView afterSaleThTv;
    TextView afterSaleHhTv;
    EditText afterSaleMessageEdit;
    TextView afterSaleMessageNumber;
    TextView afterSaleCommitTv;
    ImageView itemGwcImg;
    TextView itemGwcName;
    TextView itemGwcSpwc;
    TextView itemGwcPrice;
    TextView itemGwcOldPrice;
    TextView itemGwcIntegl;
    TextView itemGwcNumber;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    View line1;
    View line2;
    AutoRelativeLayout itemGwcRelate;
    TextView afterSaleQuestionTitle;
    AutoLinearLayout afterSaleTitleLayout;


    private AfterSalePresenterImpl mPresenter = null;
    private String orderNo;


    /**
     * Read from the "shopBean" intent extra in initView; its id is sent as the sub-order id on
     * submit.
     */
    private GoodsShopCarBean mGoodsShopBean;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Shows the current length against 50, so 12 typed characters give "12/50"; it reads
            // the EditText rather than s, which hold the same text here.
            afterSaleMessageNumber.setText(afterSaleMessageEdit.getText().length() + "/" + 50);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AfterSalePresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("售后服务");

        // orderNo is passed on as is, even if absent, but the bean is dereferenced straight away,
        // so callers must supply a "shopBean" extra.
        orderNo = getIntent().getStringExtra("orderNo");
        mGoodsShopBean = (GoodsShopCarBean) getIntent().getSerializableExtra("shopBean");

        // Only the first image is loaded, and img_empty is passed for both fallback images.
        if (mGoodsShopBean.getImages() != null && !mGoodsShopBean.getImages().isEmpty()) {
            ImageLoader.glideLoader(mGoodsShopBean.getImages().get(0).url,
                    R.mipmap.img_empty, R.mipmap.img_empty, itemGwcImg);
        }

        itemGwcName.setText(mGoodsShopBean.getTitle());
        itemGwcPrice.setText("¥" + mGoodsShopBean.getSellPrice());
        itemGwcNumber.setText("x" + mGoodsShopBean.qty);
        itemGwcIntegl.setText(mGoodsShopBean.getIntegral() + "积分");
        itemGwcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        itemGwcOldPrice.setText("¥" + mGoodsShopBean.getOriginalPrice());

        // Joins each spec's attrValue with commas and no trailing comma: values red and XL give
        // "red,XL". An empty list gives an empty string with the view still shown; only a missing
        // detail or spec list hides it.
        if (mGoodsShopBean.detail != null && mGoodsShopBean.detail.goodsSpec != null) {
            int i = 0;
            StringBuffer buffer = new StringBuffer();
            for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean bean : mGoodsShopBean.detail.goodsSpec) {
                if (i == mGoodsShopBean.detail.goodsSpec.size() - 1) {
                    buffer.append(bean.attrValue);
                } else {
                    buffer.append(bean.attrValue + ",");
                }
                i++;
            }
            itemGwcSpwc.setText(buffer.toString());
        } else {
            itemGwcSpwc.setVisibility(View.GONE);
        }

        // The counter changes only on an edit, so until the first keystroke it shows whatever text
        // the layout gives it.
        afterSaleMessageEdit.addTextChangedListener(textWatcher);

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.after_sale_commit_tv:
                String string = afterSaleMessageEdit.getText().toString();
                // Blocks an empty message with a toast; text made only of spaces is not empty and
                // is sent.
                if (string.isEmpty()) {
                    ToastUtil.showCente("请说明您需要的服务!");
                    return;
                }
                mPresenter.applyOrder(orderNo, string, mGoodsShopBean.id, UserManager.getInstance().getPhone());
                break;
            // These two cases mirror each other: the clicked view gets the _FF5100 colour and
            // highlight drawable and the other the grey pair, so exactly one looks chosen after
            // any click.
            case R.id.after_sale_hh_tv:
                afterSaleHhTv.setTextColor(getResources().getColor(R.color._FF5100));
                afterSaleHhTv.setBackground(getResources().getDrawable(R.drawable.shape_white_d6542c_3));
                afterSaleThTv.setTextColor(getResources().getColor(R.color._666666));
                afterSaleThTv.setBackground(getResources().getDrawable(R.drawable.shape_white_666666));
                break;
            case R.id.after_sale_th_tv:
                afterSaleThTv.setTextColor(getResources().getColor(R.color._FF5100));
                afterSaleThTv.setBackground(getResources().getDrawable(R.drawable.shape_white_d6542c_3));
                afterSaleHhTv.setTextColor(getResources().getColor(R.color._666666));
                afterSaleHhTv.setBackground(getResources().getDrawable(R.drawable.shape_white_666666));
                break;

            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;

        }
    }

    @Override
    public void applyOrderResult(BaseResult baseResult) {
        // Code 0 counts as success and closes the screen; any other code shows the server's
        // message and keeps the form open.
        if (baseResult.getCode() == 0) {
            ToastUtil.showCente("提交成功");
            finish();
        } else {
            ToastUtil.showCente(baseResult.getMessage());
        }
    }

    @Override
    public void showLoading(String showLoading) {
        LoadDialog.show(this, showLoading);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        // Code "401" opens the login screen in a new task and leaves this screen open; every other
        // code shows errorMsg.
        if (errorCode.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(errorMsg);
        }
    }
}
