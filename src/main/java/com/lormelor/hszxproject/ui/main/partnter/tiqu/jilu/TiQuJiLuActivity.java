/*
 * Shows the signed-in user's withdrawal records as a paged list with pull-to-refresh and
 * load-more. Swipe and load-more callbacks set pageIndex and ask the presenter for that page.
 * Results come back through getWithdrawCashLogPageResult and errors through showError, both on the
 * main thread. The list, adapter and swipe layout are shared between these callbacks. Each row
 * maps the record's numeric status and type codes to a label and colour.
 */
package com.lormelor.hszxproject.ui.main.partnter.tiqu.jilu;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.TiQuJIluBean;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

/**
 * 提取记录
 */
public class TiQuJiLuActivity extends BaseActivity implements TiQuJiLuContract.GongGaoView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;

    private BaseQuickAdapter mAdapter;//适配器
    private ArrayList<TiQuJIluBean.TiQuJIluSonBean> mGoodsInfoList = new ArrayList<>();//列表

    /**
     * Page numbers start at 1; onRefresh resets to 1, onLoadMoreRequested increments first, and
     * showError rolls a failed increment back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private TiQuJiLuPresenterImpl mPresenter = null;

    @Override
    public void initPresenter() {
        mPresenter = new TiQuJiLuPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tiqu_jilu;
    }

    @Override
    protected void initView() {
        tvTitle.setText("提取记录");

        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        // 设置垂直布局
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads from mGoodsInfoList directly, so updating that list and notifying the
        // adapter is enough to change what is shown.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<TiQuJIluBean.TiQuJIluSonBean, BaseViewHolder>(R.layout.item_tiqu_jilu_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, TiQuJIluBean.TiQuJIluSonBean item) {
                //提取时间
                helper.setText(R.id.item_publisher_username, UIUtils.dateToStr5(item.createTime));
                //提取金额
                helper.setText(R.id.item_publisher_address, "+" + item.money);
                //状态
                if (item.status == 0) {
                    helper.setText(R.id.item_publisher_status, "待审核");
                    helper.setBackgroundRes(R.id.item_publisher_status, R.drawable.radius_yellow_4);
                    helper.setTextColor(R.id.item_publisher_address, TiQuJiLuActivity.this.getResources().getColor(R.color.color_ffd633));
                } else if (item.status == 1) {
                    helper.setText(R.id.item_publisher_status, "已通过");
                    helper.setBackgroundRes(R.id.item_publisher_status, R.drawable.radius_2fc35c_4);
                    helper.setTextColor(R.id.item_publisher_address, TiQuJiLuActivity.this.getResources().getColor(R.color.color_2fc35c));
                } else {
                    helper.setText(R.id.item_publisher_status, "已拒绝");
                    helper.setBackgroundRes(R.id.item_publisher_status, R.drawable.radius_ff3333_4);
                    helper.setTextColor(R.id.item_publisher_address, TiQuJiLuActivity.this.getResources().getColor(R.color.color_ff3333));
                }

                // Types 1 to 5 each get a fixed label; any other type sets empty text so a reused
                // row does not keep the previous item's label.
                if (item.type == 1) {
                    //1总账户提取到股东账户
                    helper.setText(R.id.item_publisher_time, "总账户提取到股东账户");
                } else if (item.type == 2) {
                    //股东账户提取到个人账户
                    helper.setText(R.id.item_publisher_time, "股东账户提取到个人账户");
                } else if (item.type == 3) {
                    //个人账户提取
                    helper.setText(R.id.item_publisher_time, "个人账户提取");
                } else if (item.type == 4) {
                    //个人账户提取到商城账户
                    helper.setText(R.id.item_publisher_time, "个人账户提取到商城账户");
                } else if (item.type == 5) {
                    //个人账户提取到红包券
                    helper.setText(R.id.item_publisher_time, "个人账户提取到红包券");
                } else {
                    helper.setText(R.id.item_publisher_time, "");
                }

            }
        });
        mAdapter.openLoadAnimation(2);//列表加载动画
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);

        // Posted to the view's queue so the refresh spinner is set after the layout is attached;
        // the first page is only requested when a login token is present, otherwise the list stays
        // empty.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    //添加数据
    @Override
    public void getWithdrawCashLogPageResult(TiQuJIluBean data) {
        // Hands the new page together with the current page index and size to the shared helper,
        // which updates the list, the adapter's load-more state and the spinner.
        UIUtils.onRefreshOperation(data.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    /**
     * 显示错误
     *
     * @param code    错误码
     * @param message 错误消息
     */
    @Override
    public void showError(String code, String message) {
        try {

            //如果请求失败，显示弹框， 同时，如果是下拉刷新则隐藏下加载动画，如果上拉加载则加载页数减一
            ToastUtil.showCente(message);
            swipeLayout.setRefreshing(false);
            // Undoes the increment from onLoadMoreRequested, so the next load-more asks for the
            // same page again; for example, a failed request for page 3 leaves pageIndex at 2, and
            // the retry asks for 3. A failed refresh leaves it at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Ends the adapter's load-more state on any error, including a failed refresh.
            mAdapter.loadMoreEnd();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Reset before the request so that the result handler treats the reply as a fresh first
        // page.
        pageIndex = 1;
        mPresenter.getWithdrawCashLogPage(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        mPresenter.getWithdrawCashLogPage(pageIndex, pageSize);
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Called by the back button's click listener, which is set up in the view binding.
     */
    public void onClick() {
        finish();
    }
}
