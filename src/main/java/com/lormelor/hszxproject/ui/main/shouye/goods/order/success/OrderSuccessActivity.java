/*
 * Shows a payment confirmation screen. The amount paid and the payment channel arrive as intent
 * extras, and both the back arrow and the right-hand "完成" button close the screen.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

public class OrderSuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_order_success;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // Missing extras default to 0, so a launch without "type" reads as WeChat. The channel
        // codes match the pay dialog's: 0 is WeChat, 1 is Alipay, and any other value is red
        // packet. A sellPrice of 12.5 is shown as ¥12.5.
        type = getIntent().getIntExtra("type", 0);
        sellNumber = getIntent().getFloatExtra("sellPrice", 0);
        orderSuccessNumber.setText("¥" + sellNumber);
        tvRight.setText("完成");
        tvRight.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.GONE);
        if (type == 0) {
            pay_type_tv.setText("微信支付");
        } else if (type == 1) {
            pay_type_tv.setText("支付宝支付");
        } else {
            pay_type_tv.setText("红包支付");
        }
    }

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    TextView orderSuccessNumber;
    TextView pay_type_tv;
    AutoRelativeLayout llQueryOrder;
    AutoRelativeLayout llQueryIntegral;
    private float sellNumber = 0;
    private int type = 0;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                finish();
                break;
            // Other clickable views bound to this handler, such as the amount and the two query
            // rows, land here and do nothing.
            default:
                break;
        }
    }
}
