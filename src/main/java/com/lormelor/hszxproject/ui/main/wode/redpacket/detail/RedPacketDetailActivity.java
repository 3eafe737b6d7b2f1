/*
 * Shows the user's red-packet records with pull-to-refresh and paging. onRefresh resets to page 1
 * and load-more advances pageIndex, each asking the presenter for pageSize rows. The presenter
 * answers through getMyRedEnvRecordPageResult or showError. pageIndex is shared between these
 * callbacks, and showError rolls it back so a failed page is asked for again. initView starts the
 * first load only when a login token is present.
 */
package com.lormelor.hszxproject.ui.main.wode.redpacket.detail;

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
import com.lormelor.hszxproject.data.remote.bean.response.RedPacketDetailBean;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class RedPacketDetailActivity extends BaseActivity implements RedPacketDetailContract.RedPacketDetailView,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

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

    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built over this same instance, so it is cleared in place rather than
     * reassigned.
     */
    private ArrayList<RedPacketDetailBean.RedPacketDetailSonBean> mGoodsInfoList= new ArrayList<>();
    /**
     * This page number is 1-based and never drops below 1, because showError only decrements it
     * when it is above 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_act;
    }

    private RedPacketDetailPresenterImpl mPresenter =null;

    @Override
    protected void initPresenter() {
        mPresenter = new RedPacketDetailPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("红包券明细");
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter =new BaseQuickAdapter<RedPacketDetailBean.RedPacketDetailSonBean,BaseViewHolder>(R.layout.item_redpacket_detail_layout,mGoodsInfoList) {

            @Override
            protected void convert(BaseViewHolder helper, RedPacketDetailBean.RedPacketDetailSonBean item) {
                // Each row shows the record's redEnvelope value, a fixed label, and createTime
                // formatted by UIUtils.dateToStr.
                helper.setText(R.id.item_publisher_address,item.redEnvelope);
                helper.setText(R.id.item_publisher_time,"红包");
                helper.setText(R.id.item_publisher_username, UIUtils.dateToStr(item.createTime));
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(this);
        // Load-more starts disabled, so only pull-to-refresh can request data until it is enabled.
        mAdapter.setEnableLoadMore(false);
        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // be shown before onRefresh sends the request.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                // only load when the user is logged in
                if (TextUtils.isEmpty(UserManager.getInstance().getToken())){
                }else{
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });

    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void getMyRedEnvRecordPageResult(RedPacketDetailBean response) {
        // A present list goes to UIUtils.onRefreshOperation with the current page and size. A null
        // list is treated as no records: rows are cleared, the spinner stops and load-more is
        // marked ended.
        if (response.list != null) {
            UIUtils.onRefreshOperation(response.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
        } else {
            mGoodsInfoList.clear();
            mAdapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String code, String error) {
        // The try block keeps a failure in the toast or the views from breaking the error callback
        // itself.
        try {
            ToastUtil.showCente(error);
            swipeLayout.setRefreshing(false);
            // This undoes the increment from onLoadMoreRequested: if loading page 3 fails,
            // pageIndex drops back to 2, so the next load-more asks for 3 again.
            if (pageIndex>1){
                pageIndex--;
            }
            mAdapter.loadMoreEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.getMyRedEnvRecordPage(pageIndex,pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        mPresenter.getMyRedEnvRecordPage(pageIndex, pageSize);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        if (view.getId() == com.lormelor.partner.R.id.iv_back) {
            finish();
        }
    }
}
