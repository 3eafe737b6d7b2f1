/*
 * Shows a paged, pull-to-refresh list of users for the district code passed in the launch intent,
 * and each row has a button that opens a one-to-one chat with that user. initPresenter builds the
 * presenter first, then initView binds the adapter to mGoodsInfoList and starts the first refresh.
 * onRefresh and onLoadMoreRequested set pageIndex and ask the presenter for that page. The
 * presenter answers on the main thread through getAgentPublicUserPageResult or showError, and both
 * read pageIndex again, so it is shared state between a request and its reply.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.agent;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.AgentPublicUserListBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class AgentDetailActivity extends BaseActivity implements AgentDetailContract.AgentDetailView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
     * Rows shown by the adapter; the same list instance is handed to UIUtils.onRefreshOperation
     * with every result.
     */
    private ArrayList<AgentPublicUserListBean.AgentPubUserBean> mGoodsInfoList = new ArrayList<>();

    /**
     * 1-based page of the most recent request: onRefresh resets it to 1, onLoadMoreRequested moves
     * it forward, and showError moves it back after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private AgentDetailPresenterImpl mPresenter = null;

    private String districtCode;

    @Override
    protected void initPresenter() {
        mPresenter = new AgentDetailPresenterImpl(this);
    }
    @Override
    protected void initView() {
        // Null if the launcher left out the extra; the value is passed unchanged to every page
        // request.
        districtCode = getIntent().getStringExtra("districtCode");
        tvTitle.setText("我的合作商");

        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Each row shows the avatar with a fallback image, then the phone in the time slot, the
        // user name and the address.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<AgentPublicUserListBean.AgentPubUserBean, BaseViewHolder>(R.layout.item_publish_user_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, final AgentPublicUserListBean.AgentPubUserBean item) {
                ImageLoader.loaderRounded(item.headImg,
                        R.mipmap.type_xfz_headimg,
                        (ImageView) helper.itemView.findViewById(R.id.item_publisher_head_img));
                helper.setText(R.id.item_publisher_time, item.phone);
                helper.setText(R.id.item_publisher_username, item.userName);
                helper.setText(R.id.item_publisher_address, item.address);
                helper.setOnClickListener(R.id.item_publisher_right_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发起聊天
                        String sessionId = "hs_"+item.userType+"_"+item.id;
                        NimUIKit.startP2PSession(AgentDetailActivity.this, sessionId);
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        // Posting runs the first load after initView has returned, and only when a login token is
        // stored; without a token the list stays empty until the user pulls to refresh.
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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_detail_view;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        AgentDetailActivity.this.finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void getAgentPublicUserPageResult(AgentPublicUserListBean bean) {
        // The pageIndex passed here is the one onRefresh or onLoadMoreRequested set just before
        // this request was sent.
        UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    @Override
    public void showError(String code, String errorMsg) {
        try {
            ToastUtil.showCente(errorMsg);
            swipeLayout.setRefreshing(false);
            // Undoes the increment from onLoadMoreRequested so the next load-more asks for the
            // same page again; a failed request for page 3 leaves pageIndex at 2, and the retry
            // asks for 3. A failed first page stays at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            // Runs on every error, including a failed pull-to-refresh.
            mAdapter.loadMoreEnd();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 throws away the load-more position.
        pageIndex = 1;
        mPresenter.getAgentPublicUserPage(districtCode,pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the reply handler reads the page that was asked for.
        pageIndex++;
        mPresenter.getAgentPublicUserPage(districtCode,pageIndex, pageSize);
    }
}
