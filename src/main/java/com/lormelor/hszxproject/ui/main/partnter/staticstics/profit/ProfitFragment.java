/*
 * Shows the user's profit summary above a paged list of earnings. A refresh resets the page to 1
 * and asks the presenter for the summary. Its result builds a header with the totals and a
 * two-slice pie chart, then builds a fresh list adapter, attaches the header and requests earnings
 * page 1. Later pages come from the adapter's load-more callback, which raises pageIndex;
 * showError lowers it again so that a failed page is requested again. The chart's selection
 * callbacks are left empty.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.profit;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.mikephil.charting.animation.EasingFunction;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

import butterknife.BindView;

public class ProfitFragment extends BaseFragment implements OnChartValueSelectedListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, ProfitContract.ProfitView {

    protected final String[] parties = new String[] {
            "可提现", "未到账"
    };

    private View headView;
    /**
     * Slice colors in entry order: the first goes to the 可提现 slice and the second to 未到账.
     */
    public static final int[] PIE_COLORS = {
            Color.rgb(231, 63, 54),
            Color.rgb(249, 99, 39)
    };
    private BaseQuickAdapter mAdapter;
    /**
     * Every adapter built by loadHomeRecycleView uses this same list, and each earnings page is
     * handed to UIUtils.onRefreshOperation together with it.
     */
    private ArrayList<MyEarningsDetail.Earnings> mHomeList = new ArrayList<>();
    /**
     * The 1-based number of the page last requested. onRefresh sets it to 1, onLoadMoreRequested
     * raises it and showError lowers it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Quadratic ease-in-out for the chart animation, slow at both ends. An input of 0.25 doubles
     * to 0.5 and gives 0.5*0.25 = 0.125. An input of 0.75 doubles to 1.5, drops to 0.5, and gives
     * -0.5*(0.5*-1.5 - 1) = 0.875.
     */
    private static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2.0F;
            if (input < 1.0F) {
                return 0.5F * input * input;
            } else {
                --input;
                return -0.5F * (input * (input - 2.0F) - 1.0F);
            }
        }
    };

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_profit_view;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }


    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Set in initPresenter; every summary and earnings request in this fragment goes through it.
     */
    private ProfitPresenterImpl mPresenter = null;

    @Override
    public void initPresenter() {
        mPresenter = new ProfitPresenterImpl(this);
    }

    @Override
    protected void initView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // Posting waits until the layout is attached so that the spinner can show. onRefresh is
        // called directly because setRefreshing(true) does not fire the refresh listener.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    private void loadHeadView(MyProfitBean data) {
        // A new header is inflated for every summary result and goes onto the new adapter built
        // below, so repeated refreshes do not pile up old headers.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_statics_profit_head, null);
        AutoLinearLayout profitTeamBottomLinear = headView.findViewById(R.id.profit_team_bottom_linear);
        ImageView profitNormalTopImg = headView.findViewById(R.id.profit_normal_top_img);
        ImageView profitTeamTopImg = headView.findViewById(R.id.profit_team_top_img);
        TextView profitTeamZjNumberTv = headView.findViewById(R.id.profit_team_zj_number_tv);
        TextView profitTeamJjNumberTv = headView.findViewById(R.id.profit_team_jj_number_tv);
        // A user of type 1 gets the plain top image and no bottom row. Any other type gets the
        // team image and the direct and indirect income figures.
        if (UserManager.getInstance().getmUserInfoBean().type == 1){
            profitTeamBottomLinear.setVisibility(View.GONE);
            profitNormalTopImg.setVisibility(View.VISIBLE);
            profitTeamTopImg.setVisibility(View.GONE);
        }else {
            profitTeamBottomLinear.setVisibility(View.VISIBLE);
            profitNormalTopImg.setVisibility(View.GONE);
            profitTeamTopImg.setVisibility(View.VISIBLE);
            profitTeamZjNumberTv.setText(""+data.agentAccVo.directIncome);
            profitTeamJjNumberTv.setText(""+data.agentAccVo.indirectIncome);
        }
        PieChart pieChart = headView.findViewById(R.id.pic_chart);
        TextView profit_total_content = headView.findViewById(R.id.profit_total_content);
        TextView profit_today_content = headView.findViewById(R.id.profit_today_content);
        profit_total_content.setText(data.agentAccVo.totalIncome + "");
        profit_today_content.setText(data.totalTodayEarnings + "");
        // With nothing unearned, the chart is 100% available. This branch also catches the case
        // where both values are zero, so the division below never runs with a zero sum.
        if (data.totalUnearnedEarnings == 0) {
            loadChart(pieChart, 100, 0);
        } else if (data.agentAccVo.deposits == 0) {
            loadChart(pieChart, 0, 100);
        } else {
            // The available share is deposits divided by deposits plus unearned. For example,
            // deposits 300 and unearned 100 give a = 0.75, b = 75, and slices of 75 and 25.
            float a = (float) data.agentAccVo.deposits / (float) (data.agentAccVo.deposits + data.totalUnearnedEarnings);
            float b = 100f * a;
            loadChart(pieChart, b, 100f - b);
        }

        TextView profit_can_earnings = headView.findViewById(R.id.profit_can_earnings);
        TextView profit_unread_earnings = headView.findViewById(R.id.profit_unread_earnings);
        profit_can_earnings.setText("" + data.agentAccVo.deposits);
        profit_unread_earnings.setText("" + data.totalUnearnedEarnings);
        ImageView profitHeadRedImg= headView.findViewById(R.id.profit_head_red_img);
        profitHeadRedImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
            }
        });

        // The adapter is built only once the header is ready, and building it also requests
        // earnings page 1.
        loadHomeRecycleView();
        mAdapter.addHeaderView(headView);
    }

    private void loadHomeRecycleView() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each call makes a new adapter on the shared mHomeList and replaces the RecyclerView's
        // previous adapter.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<MyEarningsDetail.Earnings, BaseViewHolder>(R.layout.item_profit_layout, mHomeList) {
            @Override
            protected void convert(BaseViewHolder helper, MyEarningsDetail.Earnings earnings) {
                ImageView img = helper.getView(R.id.item_profit_image);
                ImageLoader.loaderRounded(earnings.headImg, R.mipmap.type_xfz_headimg, img);
                helper.setText(R.id.item_profit_time, earnings.createTime)
                        .setText(R.id.item_profit_username, earnings.userName)
                        .setText(R.id.item_profit_title, earnings.reason)
                        .setText(R.id.item_profit_content, earnings.earning)
                        .setText(R.id.item_profit_status, earnings.status);
                // Earnings of type "1" get the 我的 label and one background; every other type gets
                // 管理 and a different background.
                if (earnings.type.equals("1")) {
                    helper.setText(R.id.item_profit_zj, "我的");
                    helper.setBackgroundRes(R.id.item_profit_zj, R.drawable.radius_ff3333_1);
                } else {
                    helper.setText(R.id.item_profit_zj, "管理");
                    helper.setBackgroundRes(R.id.item_profit_zj, R.drawable.radius_000000_1);
                }
                // The color choice needs an exact match on the status text 未到账; any other status
                // gets the second color.
                if (earnings.status.equals("未到账")) {
                    helper.setTextColor(R.id.item_profit_content, getResources().getColor(R.color.color_f97036));
                    helper.setTextColor(R.id.item_profit_status, getResources().getColor(R.color.color_f97036));
                } else {
                    helper.setTextColor(R.id.item_profit_content, getResources().getColor(R.color.color_ff8bd18c));
                    helper.setTextColor(R.id.item_profit_status, getResources().getColor(R.color.color_ff8bd18c));
                }
                helper.setOnClickListener(R.id.item_profit_message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat id is hs_, then the publisher's user type, an underscore and
                        // the publisher's id; type 2 and id 15 give hs_2_15. It opens a one-to-one
                        // NimUIKit session with that account.
                        String otherUserId = "hs_"+earnings.publicUserType+"_"+earnings.publicUserId;
                        NimUIKit.startP2PSession(getActivity(), otherUserId);
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        // The first request for earnings uses the current pageIndex, which onRefresh has just set
        // to 1.
        mPresenter.getEarningsDetail(pageIndex, pageSize);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * weijiezhang is the 可提现 percentage and jiezhang the 未到账 percentage, and the two add up to
     * 100. Because the value is a float, 75 appears in the center text as "75.0%".
     */
    private void loadChart(PieChart mChart, float weijiezhang, float jiezhang) {
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        String tvCenter = weijiezhang + "%\n可提现";
        mChart.setCenterText(tvCenter);
        mChart.setCenterTextColor(Color.rgb(247, 55, 52));
        mChart.setCenterTextSize(18f);

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.TRANSPARENT);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);

        // An angle of 270 starts the first slice at the top of the circle.
        mChart.setRotationAngle(270);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);

        mChart.animateY(1400, EaseInOutQuad);
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is hidden, and entry labels and value text are transparent. The shares
        // therefore appear only as slice sizes and in the center text.
        l.setEnabled(false);
        mChart.setEntryLabelColor(Color.TRANSPARENT);

        mChart.setEntryLabelTextSize(12f);

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(weijiezhang, "可提现"));
        entries.add(new PieEntry(jiezhang, "未到账"));
        setData(mChart, entries);
        // Highlights the first slice (x 0 in dataset 0), which the 5f selection shift pushes out.
        // Tap highlighting is then turned off so a tap cannot move or clear it. This must come
        // after setData, which clears all highlights.
        mChart.highlightValue(new Highlight(0, 0, 0));
        mChart.setHighlightPerTapEnabled(false);
    }

    private void setData(PieChart mChart, ArrayList<PieEntry> entries) {
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);
        dataSet.setColors(PIE_COLORS);
        PieData data = new PieData(dataSet);
        // The formatter appends a percent sign to values that setUsePercentValues has already
        // turned into percentages.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.TRANSPARENT);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    @Override
    public void getMyProfitDataResult(MyProfitBean data) {
        // Any exception while building the header, for example from a missing agentAccVo, is
        // printed and the spinner is stopped. In that case no new adapter is built and no earnings
        // page is requested.
        try {
            loadHeadView(data);
        } catch (Exception e) {
            e.printStackTrace();
            swipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void getEarningsDetailResult(MyEarningsDetail data) {
        // The new rows are passed together with the current pageIndex, pageSize, the shared list,
        // the adapter and the spinner, so the utility can handle the page against the list.
        UIUtils.onRefreshOperation(data.list, mHomeList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    @Override
    public void showError(String errorCode, String msg) {
        // mAdapter is still null if the summary request fails before the first header is built.
        // The catch absorbs the resulting exception from loadMoreComplete.
        try {
            ToastUtil.showCente(msg);
            swipeLayout.setRefreshing(false);
            // Steps back after a failed load-more so the next request asks for the same page
            // again. For example, a failure on page 3 returns pageIndex to 2, and the next
            // load-more asks for 3 again. Page 1 is never lowered.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mAdapter.loadMoreComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Only the summary is requested here; earnings page 1 follows from loadHeadView once the
        // summary arrives.
        pageIndex = 1;
        mPresenter.getMyProfitData();
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is raised before the request, and showError undoes the raise if the request
        // fails.
        pageIndex++;
        mPresenter.getEarningsDetail(pageIndex, pageSize);
    }

}
