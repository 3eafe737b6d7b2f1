/*
 * Shows a marketing summary in which the avatar, name, type label and balance come from the user
 * cached in UserManager, while the activity and red-envelope counts come from the MarketInfoBean
 * the presenter fetches. Progress is shown by the swipe-to-refresh spinner, and the showLoading
 * hooks are left empty. A refresh starts automatically after layout and again on each pull. Taps
 * open MarketThemeActivity, RedPacketFXActivity or MarketRedActivity.
 */
package com.lormelor.hszxproject.ui.main.partnter.market;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MarketInfoBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.partnter.market.red.MarketRedActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.theme.MarketThemeActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.fx.RedPacketFXActivity;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseFragment;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MarketFragment extends BaseFragment implements MarketContract.MarketView, SwipeRefreshLayout.OnRefreshListener{

    private MarketPresenterImpl mPresenter = null;

    /**
     * Bound by MarketFragment_ViewBinding, and null before binding.
     */
    TextView tjTitle;
    ImageView teamTopHeadImg;
    TextView teamTopName;
    TextView teamTopUserName;
    AutoRelativeLayout marketHeadRel;
    ImageView marketBottomOne;
    AutoRelativeLayout marketBottomOneRel;
    ImageView marketBottomTwo;
    AutoRelativeLayout marketBottomTwoRel;
    TextView marketYueTv;
    TextView marketYueTvTitle;

    AutoLinearLayout marketLlRun;
    AutoLinearLayout marketLlRp;
    TextView marketBottomOneTitle;
    TextView marketBottomTwoTitle;
    TextView market_home_act_number;
    TextView market_home_red_number;
    SwipeRefreshLayout swipeLayout;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_market_view;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MarketPresenterImpl(this);
    }
    @Override
    protected void initView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // Posting defers the first refresh until the view is attached, so setRefreshing(true)
        // shows the spinner. onRefresh is then called directly, because setRefreshing does not
        // invoke the listener.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }


    @Override
    public void getMyMarketingInfoResult(MarketInfoBean bean) {
        // Stops the spinner that was started by initView or by a pull.
        swipeLayout.setRefreshing(false);
        // Both fallback image arguments use the resource that StringUtils.getHeadResImg picks for
        // the cached user type.
        ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg, StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), teamTopHeadImg);
        teamTopUserName.setText(UserManager.getInstance().getmUserInfoBean().userName);
        teamTopName.setText(StringUtils.getQuyuName(UserManager.getInstance().getmUserInfoBean().type));

        // The balance comes from the cached user, not from the fetched bean. Appending "" turns
        // each value into text for setText.
        marketYueTv.setText(UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits+"");
        market_home_act_number.setText(bean.activityNum+"");
        market_home_red_number.setText(bean.redEnvelopeNum+"");
    }

    @Override
    public void onResume() {
        super.onResume();
        // While UserManager.isRefreshUserDeposits is set, the balance is re-read from the cached
        // user on every resume. The flag is not reset here.
        if(UserManager.isRefreshUserDeposits)marketYueTv.setText(UserManager.getInstance().getmUserInfoBean().agentAccVo.deposits+"");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String code, String msg) {
        // Also stops the spinner, so a failed fetch does not leave it running.
        ToastUtil.showCente(msg);
        swipeLayout.setRefreshing(false);
    }

    /**
     * The theme button and the run row share one case, so both open MarketThemeActivity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.market_go_redpacket:
                startActivity(new Intent(getActivity(), RedPacketFXActivity.class));
                break;
            case R.id.market_go_theme:
            case R.id.market_ll_run:
                startActivity(new Intent(getActivity(), MarketThemeActivity.class));
                break;
            case R.id.market_ll_rp:
                startActivity(new Intent(getActivity(), MarketRedActivity.class));
                break;
        }
    }


    /**
     * Called once from initView and on each pull gesture. The result arrives in
     * getMyMarketingInfoResult, or in showError on failure.
     */
    @Override
    public void onRefresh() {
        mPresenter.getMyMarketingInfo();
    }
}
