/*
 * Shows one region's earnings on a pull-to-refresh list. A header carries the region's total,
 * today's and balance figures, plus an optional shareholder section with a
 * withdrawable-versus-unearned pie chart; a paged list of earnings entries sits beneath it. A
 * refresh asks the presenter for the region summary, and that result rebuilds the header and list
 * adapter and requests the detail page. Later pages come from load-more. Results and errors return
 * through the view callbacks, and pageIndex is the state shared by refresh, load-more, error
 * rollback and the list update.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.MyEarningsDetail;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;

import java.util.ArrayList;

public class RegionConsumerFragment extends BaseFragment implements RegionConsumerContract.RegionConsumerView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initPresenter and given this fragment as its view.
     */
    private RegionConsumerPresenterImpl mPresenter = null;
    /**
     * Region id read from the arguments set by instance; every request made here is scoped to it.
     */
    private String mId;

    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;
    private View headView;
    /**
     * Backing list handed to every adapter built in loadHomeRecycleView and to
     * UIUtils.onRefreshOperation with each new page.
     */
    private ArrayList<MyEarningsDetail.Earnings> mHomeList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Number of the detail page to request, starting at 1; reset to 1 on refresh and stepped back
     * when a load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Use this factory rather than the constructor: onAttach reads the "id" argument, and
     * getArguments() would otherwise be null.
     */
    public static RegionConsumerFragment instance(String id) {
        RegionConsumerFragment regionConsumerFragment = new RegionConsumerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        regionConsumerFragment.setArguments(bundle);
        return regionConsumerFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mId = getArguments().getString("id");
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_consumer;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegionConsumerPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // The first refresh is posted to the SwipeRefreshLayout so the spinner is set after the
        // view is laid out; onRefresh then starts the summary request.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Runs on each summary result: inflates a new header, fills it from the bean, builds a fresh
     * list adapter carrying that header and asks for the current detail page. Numbers are
     * concatenated with "" to turn them into text.
     */
    private void loadHeadView(MyRegionTotalEarnByIdBean regionBacnVO) {
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_statics_consumer, null);
        TextView regionTitleTv = (TextView) headView.findViewById(R.id.region_top_title);
        TextView regionTopAllSyTv = (TextView) headView.findViewById(R.id.region_top_all_sy_number);
        TextView regionTopTodaySyTv = (TextView) headView.findViewById(R.id.region_top_today_sy_number);
        TextView regionTopYeTv = (TextView) headView.findViewById(R.id.region_top_ye_number);

        TextView regionTwoTitleTv = (TextView) headView.findViewById(R.id.region_two_title);
        TextView regionTwoRatioTv = (TextView) headView.findViewById(R.id.region_two_ratio);
        TextView profitTotalContentTv = (TextView) headView.findViewById(R.id.profit_total_content);
        TextView profitTodayContentTv = (TextView) headView.findViewById(R.id.profit_today_content);
        TextView profitTeamZjTv = (TextView) headView.findViewById(R.id.profit_team_zj_number_tv);
        TextView profitTeamJjTv = (TextView) headView.findViewById(R.id.profit_team_jj_number_tv);
        PieChart chart = (PieChart) headView.findViewById(R.id.pic_chart);
        TextView profitCanEarningsTv = (TextView) headView.findViewById(R.id.profit_can_earnings);
        TextView profitUnreadEarningsTv = (TextView) headView.findViewById(R.id.profit_unread_earnings);
        regionTitleTv.setText(regionBacnVO.regionVo.areaName + "总账户");
        regionTopAllSyTv.setText("" + regionBacnVO.totalEarnings);
        regionTopTodaySyTv.setText("" + regionBacnVO.totalTodayEarnings);
        regionTopYeTv.setText("" + regionBacnVO.deposits);

        // Without a shareholder account, the second section keeps its layout defaults and no chart
        // data is set.
        if (regionBacnVO.shareholderAccVo != null) {
            regionTwoTitleTv.setText(regionBacnVO.regionVo.areaName + "股东账户");
            regionTwoRatioTv.setText(regionBacnVO.shareholderAccVo.ratio);
            profitTotalContentTv.setText("" +regionBacnVO.shareholderAccVo.totalIncome);
            profitTodayContentTv.setText("" +regionBacnVO.shareholderAccVo.totalTodayEarnings);
            profitTeamZjTv.setText("" +regionBacnVO.shareholderAccVo.directIncome);
            profitTeamJjTv.setText("" +regionBacnVO.shareholderAccVo.indirectIncome);
            profitCanEarningsTv.setText("" + regionBacnVO.shareholderAccVo.deposits);
            profitUnreadEarningsTv.setText("" + regionBacnVO.shareholderAccVo.totalUnearnedEarnings);

            // Chooses the chart split as percentages summing to 100. No unearned earnings gives
            // 100/0, even when the balance is also 0, which keeps the division below from dividing
            // by zero. A zero balance with unearned earnings gives 0/100. Otherwise, e.g. deposits
            // 25 and unearned 75: 25 / 100 * 100 = 25, drawn as 25 and 75.
            if (regionBacnVO.shareholderAccVo.totalUnearnedEarnings == 0) {
                loadChart(chart, 100, 0);
            } else if (regionBacnVO.shareholderAccVo.deposits == 0) {
                loadChart(chart, 0, 100);
            } else {
                // The cast makes the division run in floating point, so partial percentages are
                // kept.
                float ratio = (float) regionBacnVO.shareholderAccVo.deposits / (regionBacnVO.shareholderAccVo.deposits + regionBacnVO.shareholderAccVo.totalUnearnedEarnings) * 100;
                loadChart(chart, ratio, 100 - ratio);
            }
        }

        headView.findViewById(R.id.statics_profit_red_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), RedPacketActivity.class));
            } //跳转红包
        });

        // The adapter must exist before the header can be attached, so the list is built first.
        loadHomeRecycleView();
        mAdapter.addHeaderView(headView);
        // Requests detail page pageIndex for this region; after a refresh that is page 1.
        mPresenter.getEarningsDetail(pageIndex, pageSize,mId,false);
    }

    /**
     * 收益明细
     */
    private void loadHomeRecycleView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter over mHomeList replaces any previous one, so the header added afterwards
        // in loadHeadView is the only one it holds.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<MyEarningsDetail.Earnings, BaseViewHolder>(R.layout.item_profit_layout, mHomeList) {
            @Override
            protected void convert(BaseViewHolder helper, final MyEarningsDetail.Earnings item) {
                ImageLoader.loaderRounded(item.headImg, R.mipmap.type_xfz_headimg, (ImageView) helper.itemView.findViewById(R.id.item_profit_image));

                helper.setText(R.id.item_profit_username, item.userName);
                helper.setText(R.id.item_profit_time, item.createTime);
                helper.setText(R.id.item_profit_title, item.reason);
                helper.setText(R.id.item_profit_content, "+" + item.earning);
                helper.setText(R.id.item_profit_status, item.status);
                // type "1" gets the "我的" label on a red background; any other value gets "管理" on
                // black. type and status must be non-null here.
                if (item.type.equals("1")) {
                    helper.setText(R.id.item_profit_zj, "我的");
                    helper.setBackgroundRes(R.id.item_profit_zj,R.drawable.radius_ff3333_1);
                } else {
                    helper.setText(R.id.item_profit_zj, "管理");
                    helper.setBackgroundRes(R.id.item_profit_zj,R.drawable.radius_000000_1);
                }

                // Entries whose status is "未到账" show amount and status in one colour; all others
                // use a second colour.
                if (item.status.equals("未到账")) {
                    helper.setTextColor(R.id.item_profit_content,getResources().getColor(R.color.color_f97036));
                    helper.setTextColor(R.id.item_profit_status,getResources().getColor(R.color.color_f97036));
                }else{
                    helper.setTextColor(R.id.item_profit_content,getResources().getColor(R.color.color_ff8bd18c));
                    helper.setTextColor(R.id.item_profit_status,getResources().getColor(R.color.color_ff8bd18c));
                }

                helper.setOnClickListener(R.id.item_profit_message, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat account id joins a fixed prefix with the publisher's type and
                        // id; e.g. type 2 and id 15 give "hs_2_15".
                        String p2pAccId = "hs_" + item.publicUserType + "_" + item.publicUserId;
                        NimUIKit.startP2PSession(getActivity(), p2pAccId); //跳转聊天
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(2);
        // Reaching the list end calls onLoadMoreRequested on this fragment.
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        mPresenter.getEarningsDetail(pageIndex, pageSize,mId,false);
    }


    //-------图表-------------
    public static final int[] PIE_COLORS = {
            Color.rgb(231, 63, 54),
            Color.rgb(249, 99, 39)
    };

    /**
     * Draws a two-slice doughnut in which withdrawableStatics and noStatics are percentages. The
     * first is also shown as the centre text, e.g. 25.0 gives "25.0%" above the caption. Slice
     * labels and values are drawn in a transparent colour, so only the slices and centre text are
     * visible.
     */
    private void loadChart(PieChart chart, float withdrawableStatics, float noStatics) {
        chart.setUsePercentValues(true);//已使用百分比
        chart.getDescription().setEnabled(false);//图标描述文字
        chart.setExtraOffsets(5.f, 10.f, 5.f, 5.f);//饼状图距离上下左右的偏移量

        chart.setDragDecelerationFrictionCoef(0.95f); //设置阻尼系数

        chart.setCenterText(withdrawableStatics + "%\n可提现");
        chart.setCenterTextColor(Color.rgb(247, 55, 52));
        chart.setCenterTextSize(18f);

        chart.setDrawHoleEnabled(true);//空心
        chart.setHoleColor(Color.TRANSPARENT);//设置空心颜色

        chart.setTransparentCircleColor(Color.WHITE);//半透明空心颜色
        chart.setTransparentCircleAlpha(110);//半透明空心的范围
        chart.setHoleRadius(58f);//半径
        chart.setTransparentCircleRadius(61f);//半透明空心的半径

        chart.setDrawCenterText(true);//中间文字
        chart.setRotationAngle(270);//初始旋转角度

        // enable rotation of the chart by touch
        chart.setRotationEnabled(true);//能否拖拽
        chart.setHighlightPerTapEnabled(true);//点击突出

        // Animates the slices in over 1400 ms along the quadratic ease-in-out curve defined below.
        chart.animateY(1400, EaseInOutQuad);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);//可设置图表位置
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is positioned but then switched off.
        l.setEnabled(false);

        // entry label styling
        chart.setEntryLabelColor(Color.TRANSPARENT);
        chart.setEntryLabelTextSize(12f);


        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(withdrawableStatics, "可提现"));
        entries.add(new PieEntry(noStatics, "未到账"));
        setData(chart, entries);
        // Highlighting must follow setData, which clears highlights. Slice 0, the withdrawable
        // one, starts raised, and tap highlighting is turned off next so that selection stays
        // fixed.
        chart.highlightValue(new Highlight(0f, 0, 0));//一开始选中
        chart.setHighlightPerTapEnabled(false);
    }

    private void setData(PieChart chart, ArrayList<PieEntry> entries) {
        // The dataset label is not drawn because the legend is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");
        dataSet.setDrawIcons(false);
        dataSet.setSliceSpace(0f);//各个饼状图间隔
        dataSet.setIconsOffset(new MPPointF(0, 40));//图标偏移
        dataSet.setSelectionShift(5f);//突出图块扩大多少
        // Colours are applied in entry order: the first to the withdrawable slice, the second to
        // the unearned one.
        dataSet.setColors(PIE_COLORS);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());//显示格式
        data.setValueTextSize(11f);//字体大小
        data.setValueTextColor(Color.TRANSPARENT);//字体颜色
        chart.setData(data);
        chart.highlightValues(null);
        chart.invalidate();
    }

    /**
     * Quadratic ease-in-out: speeds up over the first half of the time and slows over the second,
     * symmetric about 0.5; e.g. 0.25 gives 0.125 and 0.75 gives 0.875.
     */
    private static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2;
            if (input < 1) {
                return 0.5f * input * input;
            }
            // --input runs before (input - 2) is evaluated, so both use the shifted value. For
            // 0.75: input 1.5 becomes 0.5, 0.5 × -1.5 = -0.75, minus 1 = -1.75, times -0.5 =
            // 0.875.
            return -0.5f * ((--input) * (input - 2) - 1);
        }
    };


    @Override
    public void onRefresh() {
        // Refresh restarts from page 1 and reloads the summary; the detail list is requested from
        // loadHeadView once the summary arrives.
        pageIndex = 1;
        mPresenter.getMyRegionTotalEarningsById(mId);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advances the page before requesting it. If the request fails, showError steps it back,
        // so the same page is requested again next time.
        pageIndex++;
        mPresenter.getEarningsDetail(pageIndex, pageSize, mId,false);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String code, String msg) {
        // Any exception while resetting the UI is printed and swallowed.
        try {
            ToastUtil.showCente(msg);
            swipeLayout.setRefreshing(false);
            // Only load-more advances pageIndex, so the rollback never goes below page 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mAdapter.loadMoreComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getMyRegionTotalEarningsByIdResult(MyRegionTotalEarnByIdBean bean) {
        loadHeadView(bean);
    }

    @Override
    public void getEarningsDetailResult(MyEarningsDetail myEarningsDetail) {
        // Hands the new entries, the backing list, the paging position, the adapter and the
        // refresh layout to the shared helper UIUtils.onRefreshOperation.
        UIUtils.onRefreshOperation(myEarningsDetail.list, mHomeList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }
}
