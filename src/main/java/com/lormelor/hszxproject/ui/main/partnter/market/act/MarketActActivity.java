/*
 * Shows a paged, pull-to-refresh list of the partner's marketing activities for the theme activity
 * id taken from the launching intent, and sends taps on each row to a screen chosen by the
 * activity type. Paging state lives in pageIndex and pageSize: onRefresh and onLoadMoreRequested
 * set the page and ask the presenter, which answers through getActivityPageResult or showError.
 * The start button calls gameStart, and its outcome comes back to gameStartResult as a toast.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.act;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MarketActivityPageBean;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.duobao.DuoBaoActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.act.run.setting.MarketRentalSetting;
import com.lormelor.hszxproject.ui.main.partnter.market.red.start.MarketRedStartActivity;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class MarketActActivity extends BaseActivity implements MarketActContract.MarketActView,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The adapter is built over this same list, and row clicks look entries up in it by adapter
     * position.
     */
    private ArrayList<MarketActivityPageBean.MarketActivitySonPageBean> mGoodsInfoList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private int activityId;
    /**
     * One-based page counter: onRefresh resets it to 1, each load-more adds one, and showError
     * steps it back while it is above 1. A failed page 3 returns it to 2, so the next load-more
     * asks for page 3 again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private MarketActPresenterImpl mPresenter = null;
    private long themeActivityId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_act;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketActPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Defaults to 0 when the intent carries no themeActivityId, and the id is passed on to
        // every detail screen opened from a row.
        themeActivityId = getIntent().getLongExtra("themeActivityId",0);

        tvTitle.setText("我的活动");

        swipeLayout.setColorSchemeResources(R.color.colorAccent);

        swipeLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(this));

        recycler.setAdapter(mAdapter = new BaseQuickAdapter<MarketActivityPageBean.MarketActivitySonPageBean, BaseViewHolder>(R.layout.item_market_act_layout,mGoodsInfoList) {

            @Override
            protected void convert(final BaseViewHolder helper, final MarketActivityPageBean.MarketActivitySonPageBean item) {
                helper.setText(R.id.item_publisher_time,item.title);//标题
                helper.setText(R.id.item_publisher_username,"活动时间:"+UIUtils.dateToStr(item.startTime,"yyyy年MM月dd号"));//时间
                helper.setText(R.id.item_content_time,UIUtils.dateToStr(item.startTime,"HH:mm")+"场");//场次

                // A status other than 0, 1 or 2 leaves the label empty.
                String status ="" ;
                if (item.status == 0){
                    helper.setTextColor(R.id.item_publisher_address,getResources().getColor(R.color.color_2fc35c));
                    status = "报名中";
                }else if (item.status == 1){
                    helper.setTextColor(R.id.item_publisher_address,getResources().getColor(R.color.color_ff3333));
                    status = "正在进行";
                }else if (item.status == 2){
                    helper.setTextColor(R.id.item_publisher_address,getResources().getColor(R.color.black));
                    status = "已结束(完成)";
                }
                helper.setText(R.id.item_publisher_address,status);//状态

                //夺宝 //type:合伙人活动(1,租赁抽奖 2 ,拆红包 3, 夺宝)
                if (item.type == 3 && item.status == 0){//报名中 开始游戏
                    helper.setVisible(R.id.item_publisher_start,View.VISIBLE);
                }else {
                    helper.setVisible(R.id.item_publisher_start,View.GONE);
                }

                helper.setOnClickListener(R.id.item_publisher_start, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the captured row's id as a string, and the presenter brackets this
                        // request with the loading dialog.
                        mPresenter.gameStart(item.id + "");
                    }
                });

                helper.setOnClickListener(R.id.item_gwc_relate, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the bean at the holder's current adapter position instead of the
                        // captured item, so the click follows whatever entry sits in that row now.
                        MarketActivityPageBean.MarketActivitySonPageBean bean = mGoodsInfoList.get(helper.getAdapterPosition());
                        if (bean.type == 1){
                            Intent intent = new Intent(MarketActActivity.this,MarketRentalSetting.class);
                            intent.putExtra("activityId",bean.id);
                            intent.putExtra("themeActivityId",themeActivityId);
                            startActivity(intent);
                        }else if (bean.type == 2){
                            // An ended red-packet activity only gets a toast and opens nothing.
                            // Other types open whatever their status, and types outside 1 to 3 do
                            // nothing.
                            if (bean.status==2){//type: 合伙人活动(1, 租赁抽奖 2, 拆红包 3, 夺宝)
                                ToastUtil.showCente("红包活动已经结束!");
                                return;
                            }
                            Intent intent = new Intent(MarketActActivity.this,MarketRedStartActivity.class);
                            intent.putExtra("activityId",bean.id);
                            intent.putExtra("themeActivityId",themeActivityId);
                            startActivity(intent);
                        }else if (bean.type == 3){
                            Intent intent = new Intent(MarketActActivity.this,DuoBaoActivity.class);
                            intent.putExtra("activityId",bean.id);
                            intent.putExtra("themeActivityId",themeActivityId);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);

        // Posting to the refresh layout runs the first load from the message queue after initView
        // returns. With no stored token nothing loads until the user pulls to refresh.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())){
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });

    }

    @Override
    public void getActivityPageResult(MarketActivityPageBean bean) {
        // All list and paging updates for a loaded page go to UIUtils.onRefreshOperation, which
        // receives the page items, the shared list, the current page index and size, the adapter
        // and the refresh layout.
        UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    @Override
    public void gameStartResult(BaseResult result) {
        if (result.getCode() == 0){
            ToastUtil.showCente("操作成功");
        }else {
            ToastUtil.showCente(result.getMessage());
        }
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
    public void showError(String errorCode, String errorMsg) {
        // Serves failures of both page loads and game start. It stops the spinner, rolls back the
        // page counter, ends load-more, and prints any exception these UI calls throw instead of
        // rethrowing it.
        try {
            ToastUtil.showCente(errorMsg);
            swipeLayout.setRefreshing(false);
            if (pageIndex > 1) pageIndex--;
            mAdapter.loadMoreEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // The theme id is narrowed from long to int for the presenter.
        pageIndex = 1;
        mPresenter.getActivityPage(pageIndex,pageSize,(int)themeActivityId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter moves forward before the request so getActivityPageResult sees the page
        // being loaded, and showError moves it back on failure.
        pageIndex++;
        mPresenter.getActivityPage(pageIndex,pageSize,(int)themeActivityId);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // Both title-bar views are routed here, and only the back arrow acts, by finishing the
        // activity.
        if (view.getId() == com.lormelor.partner.R.id.iv_back) {
            finish();
        }
    }

}
