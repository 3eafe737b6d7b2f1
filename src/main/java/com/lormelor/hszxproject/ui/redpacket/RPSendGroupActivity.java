/*
 * Collects a group red packet's count, amount and optional greeting, then asks the presenter to
 * create the packet through redPacketShare. On success, redPacketShareResult hands the returned
 * RedPacketShareBean back to the caller with RESULT_OK and closes the screen. A separate button
 * opens a help page in SingleWebActivity. Loading and error callbacks show a dialog or a centred
 * toast.
 */
package com.lormelor.hszxproject.ui.redpacket;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketGetBean;
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketShareBean;
import com.lormelor.hszxproject.ui.main.wode.redpacket.fx.RedPacketFXContract;
import com.lormelor.hszxproject.ui.main.wode.redpacket.fx.RedPacketFXPresenterImpl;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 描述：发送群红包
 */
public class RPSendGroupActivity extends BaseActivity implements RedPacketFXContract.RedPacketView{
    @BindView(com.lormelor.partner.R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.et_peak_amount)
    EditText etPeakAmount;
    //红包个数
    @BindView(R.id.et_peak_num)
    EditText etPeakNum;
    @BindView(R.id.tv_peak_type)
    TextView tvPeakType;
    @BindView(R.id.tv_group_member_num)
    TextView tvGroupMemberNum;
    @BindView(R.id.ll_peak_amount_layout)
    LinearLayout llPeakAmountLayout;
    @BindView(R.id.tv_peak_amount_icon)
    TextView tvPeakAmountIcon;
    @BindView(R.id.tv_amount_forshow)
    TextView tvAmountForShow;
    @BindView(R.id.pop_message)
    TextView popMessage;
    @BindView(R.id.et_peak_message)
    EditText etPeakMessage;
    @BindView(R.id.ll_peak_num_layout)
    LinearLayout llPeakNumLayout;
    @BindView(R.id.btn_putin)
    Button btnPutin;

    /**
     * Created in initPresenter and used only when the submit button is pressed.
     */
    private RedPacketFXPresenterImpl mPresenter;
    @Override
    protected int getLayoutId() {
        return R.layout.jrmf_rp_activity_send_group_peak;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new RedPacketFXPresenterImpl(this);
    }


    @Override
    protected void initView() {
        UIUtils.setPricePoint(etPeakAmount, tvAmountForShow);

    }


    /**
     * A single handler serves three buttons; the back button's id comes from
     * com.lormelor.partner.R, the others from com.lormelor.hszxproject.R.
     */
    @OnClick({com.lormelor.partner.R.id.iv_back, R.id.btn_redpacket_detail, R.id.btn_putin})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case R.id.btn_redpacket_detail:
                // The help page is opened with a fixed URL and title passed as extras.
                Intent intent = new Intent(this, SingleWebActivity.class);
                intent.putExtra("url", "https://agent.redshop.example/walletIntro");
                intent.putExtra("title", "红包劵说明");
                startActivity(intent);
                break;
            case R.id.btn_putin:

                // The count is checked only for being empty and is passed on as the raw text.
                String peakTotalNumStr = etPeakNum.getText().toString();
                if(peakTotalNumStr.isEmpty()){
                    ToastUtil.showCente("红包数量输入错误");
                    return;
                }
                String peakPriceStr = etPeakAmount.getText().toString();
                if(peakPriceStr.isEmpty()){
                    ToastUtil.showCente("红包金额输入错误");
                    return;
                }
                // "12.5" passes the check below, while "0" parses to 0.0 and is rejected with a
                // toast, so no request is sent.
                Float peakPrice = Float.parseFloat(peakPriceStr);
                if (peakPrice <= 0) {
                    ToastUtil.showCente("红包金额输入错误");
                } else {

                    String message = etPeakMessage.getText().toString();
                    // An empty greeting is replaced by a default, so the presenter always gets a
                    // non-empty message.
                    if (message.isEmpty()) {
                        message = "恭喜发财,大吉大利!";
                    }

                    // The count goes to the presenter as the raw string and the amount as the
                    // parsed Float.
                    mPresenter.redPacketShare(peakTotalNumStr, peakPrice,message);

                }
                break;
        }
    }
    /**
     * Receipt lists are not used on this screen.
     */
    @Override
    public void redPacketGetResult(ArrayList<RedPacketGetBean> data) {

    }

    /**
     * The caller must read the result under the key "redPacketShareBean" after checking for
     * RESULT_OK.
     */
    @Override
    public void redPacketShareResult(RedPacketShareBean data) {
        Intent intent = new Intent();
        intent.putExtra("redPacketShareBean", data);
        setResult(Activity.RESULT_OK, intent);
        finish();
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
    public void showError(String code, String msg) {
        // Only the message is shown, and the error code is ignored.
        ToastUtil.showCente(msg);
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            tvAmountForShow.setText(s);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

}
