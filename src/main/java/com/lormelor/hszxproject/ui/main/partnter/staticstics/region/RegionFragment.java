/*
 * Fragment that shows a region's total earnings, today's earnings and balance, lets the user
 * choose which region name is shown, and opens two detail activities with the region list. A
 * refresh on first layout, on swipe, or on resume while UserManager.isRefreshUserDeposits is set
 * asks the presenter for the bean. The result is cached in mRegionTotalEarnBean and on
 * UserManager, and later clicks read from that cache. The chosen region id is saved under
 * "region_local_id" in SharePreferenceUtil, and the view fields are filled by
 * RegionFragment_ViewBinding.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer.RegionConsumerActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit.RegionProfitActivity;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseFragment;
import com.netease.nim.uikit.common.ui.dialog.CustomAlertDialog;
import com.zhy.autolayout.AutoRelativeLayout;

public class RegionFragment extends BaseFragment implements RegionContract.RegionView, SwipeRefreshLayout.OnRefreshListener {


    AutoRelativeLayout headLinearLayout;
    TextView regionTopTitle;
    TextView regionTopAllSy;
    TextView regionTopAllSyNumber;
    TextView regionTopTodaySy;
    TextView regionTopTodaySyNumber;
    TextView regionTopYe;
    TextView regionTopYeNumber;
    TextView regionHomeWholeName;
    TextView regionHomeTouchJoinTv;
    TextView regionHomeSwitchQy;
    ImageView regionHomeXfzImg;
    ImageView regionHomeSyImg;
    SwipeRefreshLayout swipeLayout;
    ScrollView srcollview;
    TextView tvDingwei;
    TextView tvRightTv;
    private RegionPresenterImpl mPresenter = null;


    private MyRegionTotalEarnBean mRegionTotalEarnBean;
    /**
     * Region id whose name is shown; when it matches no entry in regionVoList, getLocArea falls
     * back to the bean's own regionVo.
     */
    private String mId = "";//当前选中的区域id

    @Override
    public void initPresenter() {
        mPresenter = new RegionPresenterImpl(this);
    }



    @Override
    protected void initView() {
        mId= SharePreferenceUtil.getInstance().getString("region_local_id");

        swipeLayout.setOnRefreshListener(this);
        // Posting delays the spinner and the first load until the layout's message queue runs,
        // instead of starting them in the middle of initView.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();
        // The flag is static and is not cleared here, so every resume reloads for as long as it
        // stays true.
        if (UserManager.isRefreshUserDeposits) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_region_view;
    }


    /**
     * Called by the binding class for five views; clicks on tv_right_tv and
     * region_home_touch_join_tv match no case and do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.region_home_switch_qy://切换区域
                showSelectDis();
                break;
            case R.id.region_home_sy_img://收益按钮
                // Both detail screens need the region list, so a click made before a load has
                // succeeded only shows a toast.
                if (mRegionTotalEarnBean != null && mRegionTotalEarnBean.regionVoList != null) {
                    Intent intent = new Intent(getActivity(), RegionConsumerActivity.class);
                    intent.putExtra("regionVoList", mRegionTotalEarnBean.regionVoList);
                    intent.putExtra("regivoId", mId);
                    startActivity(intent);
                } else {
                    ToastUtil.showCente("数据获取异常,请刷新后重试");
                }


                break;
            case R.id.region_home_xfz_img://新消费者按钮
                if (mRegionTotalEarnBean != null && mRegionTotalEarnBean.regionVoList != null) {
                    Intent intent = new Intent(getActivity(), RegionProfitActivity.class);
                    intent.putExtra("regionVoList", mRegionTotalEarnBean.regionVoList);
                    intent.putExtra("regivoId", mId);
                    startActivity(intent);
                } else {
                    ToastUtil.showCente("数据获取异常,请刷新后重试");
                }
                break;
        }

    }

    /**
     * Builds one dialog item per region. Choosing an item changes mId, saves it, and relabels the
     * two name views; the earnings figures are not reloaded.
     */
    private void showSelectDis() {
        if (mRegionTotalEarnBean == null || mRegionTotalEarnBean.regionVoList == null) {
            ToastUtil.showCente("数据获取异常,请刷新后重试");
            return;
        }
        final CustomAlertDialog dialog = new CustomAlertDialog(getActivity());
        dialog.setTitle("选择要切换的区域");
        for (final MyRegionTotalEarnBean.RegionVo regionVo : mRegionTotalEarnBean.regionVoList) {
            dialog.addItem(regionVo.areaName, new CustomAlertDialog.onSeparateItemClickListener() {
                @Override
                public void onClick() {
                    mId=regionVo.id;
                    SharePreferenceUtil.getInstance().putValue("region_local_id",mId);
                    // Looks up the chosen id again; with duplicate ids the first matching entry
                    // wins.
                    MyRegionTotalEarnBean.RegionVo regionVo = getLocArea(mId);
                    tvRightTv.setText(regionVo.areaName);
                    regionHomeWholeName.setText(regionVo.areaName);
                }
            });
        }
        dialog.show();
    }

    /**
     * Linear search by id that returns the first match. Example: with mId still "" and no entry
     * having that id, the bean's top-level regionVo is returned.
     */
    private MyRegionTotalEarnBean.RegionVo getLocArea(String id) {
        for (MyRegionTotalEarnBean.RegionVo regionVo : mRegionTotalEarnBean.regionVoList) {
            if (regionVo.id.equals(id)) {
                return regionVo;
            }
        }
        return mRegionTotalEarnBean.regionVo;
    }

    /**
     * The bean is stored before any view is set, so even if a later line throws, the click
     * handlers still get the new data.
     */
    private void loadData(MyRegionTotalEarnBean data) {
        try {
            mRegionTotalEarnBean = data;
            UserManager.getInstance().mRegionTotalEarnBean = data;
            // The "" prefix turns each number into a String; passing an int to setText would be
            // read as a string resource id. Example: totalEarnings 12.5 shows "12.5".
            regionTopAllSyNumber.setText("" + data.totalEarnings);
            regionTopTodaySyNumber.setText("" + data.totalTodayEarnings);
            regionTopYeNumber.setText("" + data.deposits);
            tvRightTv.setText(getLocArea(mId).areaName);
            regionHomeWholeName.setText(getLocArea(mId).areaName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        mPresenter.getMyRegionTotalEarnings();
    }

    /**
     * Left empty on purpose: the swipe spinner is the loading indicator, and it is stopped in the
     * result and error callbacks below.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyRegionTotalEarningsResult(MyRegionTotalEarnBean data) {
        // The scroll view is made visible only here, so it remains in whatever state it had until
        // a load succeeds.
        srcollview.setVisibility(View.VISIBLE);
        swipeLayout.setRefreshing(false);
        loadData(data);
    }

    @Override
    public void showError(String errorCode, String msg) {
        // On error the spinner stops, and any figures from an earlier load stay on screen.
        ToastUtil.showCente(msg);
        swipeLayout.setRefreshing(false);
    }


}
