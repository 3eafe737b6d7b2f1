/*
 * Shows a balance read from the server and opens four other screens from it.
 * RedPacketActivity_ViewBinding fills the view fields and sends their clicks to onClick. At setup
 * the activity asks RedPacketPresenterImpl for the agent user. The presenter answers through the
 * RedPacketView methods, which write the redEnvelope value into tv_amount_number and show or hide
 * a loading dialog or a centred toast. The static UserManager.isRefreshRedpacket flag lets another
 * screen ask for a reload the next time this one resumes.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.ResponseAccountBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.ui.main.partnter.market.red.MarketRedActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.cz.RedPacketCZActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.detail.RedPacketDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.fx.RedPacketFXActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;

public class RedPacketActivity extends BaseActivity implements RedPacketContract.RedPacketView {
    /**
     * Must be set by initPresenter before initView or onResume use it, or those calls fail on a
     * null field.
     */
    private RedPacketPresenterImpl mPresenter = null;

    @Override
    protected void initPresenter() {
        mPresenter = new RedPacketPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Loads the balance once at setup; the value arrives later through getAgentUserResult.
        mPresenter.getAgentUser();
    }

    // Views are bound by RedPacketActivity_ViewBinding
    ImageView ivBack;//后退按钮
    TextView tvTitle;
    TextView tvRedCz;//充值
    TextView tvRedFx;
    TextView tvRedSzmx;
    TextView tvRedDhhl;
    TextView tvRedChdl;
    TextView tvRedAxcs;
    TextView tvRedZqhbj;
    TextView tvWodeshoucang;
    /**
     * Both result callbacks write the balance text here.
     */
    TextView tv_amount_number;

    /**
     * The binding class makes this the click handler of the clickable views. Each screen case
     * starts one activity with an explicit Intent and keeps this one running underneath.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            // back_shop and iv_back come from two different R classes but share one branch, so
            // either button closes the screen.
            case R.id.back_shop:
            case com.lormelor.partner.R.id.iv_back://导航栏，后退按钮
                finish();
                break;
            case R.id.tv_red_cz://充值
                startActivity(new Intent(this, RedPacketCZActivity.class));
                break;
            case R.id.tv_red_hbjmx://红包进明细
                startActivity(new Intent(this, MarketRedActivity.class));
                break;
            case R.id.tv_red_fx:
                startActivity(new Intent(this, RedPacketFXActivity.class));
                break;
            case R.id.tv_red_szmx://明细
                startActivity(new Intent(this, RedPacketDetailActivity.class));
                break;

        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The static flag is shared across screens. Setting it to true makes the next resume
        // reload the balance, and clearing it right after gives one request per setting, not one
        // per resume.
        if (UserManager.isRefreshRedpacket) {
            mPresenter.getAgentUser();
            UserManager.isRefreshRedpacket = false;
        }
    }

    @Override
    public void userCardDetailResult(ResponseAccountBean result) {
        // Appending an empty string turns the value into text, so setText never reads a number as
        // a string resource id.
        tv_amount_number.setText(result.getRedEnvelope() + "");
    }

    @Override
    public void getAgentUserResult(UserInfoBean userInfoBean) {
        // Reads agentAccVo.redEnvelope directly, so a response without agentAccVo throws here.
        tv_amount_number.setText(userInfoBean.agentAccVo.redEnvelope + "");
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
    public void showError(String errorCode, String errorMsg) {
        // Only the message reaches the user; the error code is not shown.
        ToastUtil.showCente(errorMsg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_redpacket;
    }


}
