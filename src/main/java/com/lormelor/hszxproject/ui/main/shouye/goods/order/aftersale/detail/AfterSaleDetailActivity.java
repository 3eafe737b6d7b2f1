/*
 * Shows one after-sale record: it reads an "id" extra from the launching intent, asks the
 * presenter to load that record, and fills the product row, the reason text and a status label
 * when the result comes back. The view fields are filled in by the companion binding class, which
 * also sends clicks on the back icon and the bottom action text to onClick. The bottom action
 * opens a confirmation dialog whose confirm button opens the phone dialer. The presenter drives
 * the loading dialog and the error callback, and error code "401" opens the login screen instead
 * of showing a toast.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.AfterSaleDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.List;

public class AfterSaleDetailActivity extends BaseActivity implements AfterSaleDetailContract.AfterSaleView {
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    View line2;
    ImageView itemGwcImg;
    TextView itemGwcName;
    TextView itemGwcSpwc;
    TextView itemGwcPrice;
    TextView itemGwcOldPrice;
    TextView itemGwcIntegl;
    TextView itemGwcNumber;
    AutoRelativeLayout itemGwcRelate;
    View line4;
    TextView afterSaleStateTv;
    View line5;
    AutoRelativeLayout afterSaleStateLayout;
    TextView afterSaleQuestionTitle;
    TextView afterSaleMessageEdit;
    TextView afterSaleMessageNumber;
    AutoRelativeLayout bottomEdit;
    View line7;
    TextView afterSaleCommitTv;
    /**
     * Created in initPresenter and used at once in initView, so the base class must call
     * initPresenter first or initView throws a NullPointerException.
     */
    private AfterSaleDetailPresenterImpl mPresenter = null;
    private String id;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale_detail;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new AfterSaleDetailPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Passed on unchecked; if the extra is missing the request is made with a null id.
        id=getIntent().getStringExtra("id");
        tvTitle.setText("售后详情");
        mPresenter.afterSaleDetail(id);

    }


    /**
     * Reached only through the listeners the binding class sets on the back icon and the commit
     * text; any other view id does nothing.
     */
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.after_sale_commit_tv) {
            callServicePhone();
        } else if (viewId == com.lormelor.partner.R.id.iv_back) {
            finish();
        }
    }
    /**
     * Cancel only closes the dialog. Confirm fires ACTION_DIAL, which opens the dialer with the
     * number filled in and does not place the call itself.
     */
    private void callServicePhone() {

        ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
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
                        // 用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-555-0100"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }
    @Override
    public void afterSaleDetailResult(AfterSaleDetailBean data) {
        // With no sub-order the product row keeps its layout defaults, but the reason and status
        // below are still set.
        if(data.subOrder!=null){
            GoodsShopCarBean goodsShopCarBean = data.subOrder;
            List<GoodsInfo.DataBean.ImagesBean> images = goodsShopCarBean.getImages();
            // Only the first image is shown, and img_empty serves as both placeholder and error
            // image; with no images the view is left unchanged.
            if(images!=null && !images.isEmpty()) {
                ImageLoader.glideLoader(goodsShopCarBean.getImages().get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, itemGwcImg);
            }
            itemGwcName.setText(goodsShopCarBean.getTitle());
            itemGwcPrice.setText("¥" + goodsShopCarBean.getSellPrice());
            itemGwcNumber.setText("x" + goodsShopCarBean.qty);
            itemGwcIntegl.setText(goodsShopCarBean.getIntegral() + "积分");
            // Strikes through the original price so it reads as the old price next to the selling
            // price.
            itemGwcOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            itemGwcOldPrice.setText("¥" + goodsShopCarBean.getOriginalPrice());
            if (goodsShopCarBean.detail != null && goodsShopCarBean.detail.goodsSpec != null) {
                // Joins each spec's attrValue with commas and no trailing comma, so values "Red"
                // and "XL" give "Red,XL"; an empty list gives an empty string and the view stays
                // visible.
                StringBuffer spec = new StringBuffer();
                int index = 0;
                for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean bean : goodsShopCarBean.detail.goodsSpec) {
                    if (index == goodsShopCarBean.detail.goodsSpec.size() - 1) {
                        spec.append(bean.attrValue);
                    } else {
                        spec.append(bean.attrValue + ",");
                    }
                    index++;
                }
                itemGwcSpwc.setText(spec.toString());
            } else {
                itemGwcSpwc.setVisibility(View.GONE);
            }
        }
        afterSaleMessageEdit.setText(data.reason);
        // Only status 1 shows the pending label; any other value, including unknown ones, shows
        // the processed label.
        afterSaleStateTv.setText(data.status==1?"待处理":"已处理");
    }
    @Override
    public void showLoading(String title) {
        LoadDialog.show(this, title);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code,String errorMsg) {
        // "401" goes to login and its message is not shown; every other code shows the server
        // message as a centred toast.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else {
            ToastUtil.showCente(errorMsg);
        }
    }

}
