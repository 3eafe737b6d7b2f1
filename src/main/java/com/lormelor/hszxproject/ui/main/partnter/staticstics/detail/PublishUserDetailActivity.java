/*
 * Shows a paged, pull-to-refresh list of consumers, each with a button that opens a one-to-one
 * chat. The list type, district id and a statistics flag come from the launch intent, and every
 * page request sends them again. onRefresh and onLoadMoreRequested set pageIndex and call the
 * presenter. The presenter answers on the main thread through getPublicUserPageResult or
 * showError, and both read pageIndex again, so it is shared state between a request and its reply.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.detail;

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
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserResponseBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class PublishUserDetailActivity extends BaseActivity implements PublishUserDetailContract.PublishUserDetailView,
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
     * District id from the "dist_id" extra; null if the extra is absent, and sent as-is with each
     * request.
     */
    private String mDistId;
    //1我的消费者  2管理消费者
    private int mType = 1;
    /**
     * Read from the "sbuject" extra, defaulting to false, and sent as isMenuStatistics with each
     * page request.
     */
    private boolean mSubject = false;

    /**
     * Rows shown by the adapter; the same list instance is handed to UIUtils.onRefreshOperation
     * with every result.
     */
    private ArrayList<PublicUserResponseBean> mGoodsInfoList = new ArrayList<>();

    /**
     * 1-based page of the most recent request: onRefresh resets it to 1, onLoadMoreRequested moves
     * it forward, and showError moves it back after a failed load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PublishUserDetailPresenterImpl mPresenter = null;

    @Override
    protected void initPresenter() {
        mPresenter = new PublishUserDetailPresenterImpl(this);
    }

    @Override
    protected void initView() {
        // Defaults to 1 when the extra is missing; the value is sent to the server unchanged.
        mType = getIntent().getIntExtra("user_type",1);
        mSubject = getIntent().getBooleanExtra("sbuject",false);
        mDistId = getIntent().getStringExtra("dist_id");
        // Only 1 picks the first title; 2 or any other value picks the second.
        tvTitle.setText(mType == 1 ? "我的消费者" : "管理消费者");

        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<PublicUserResponseBean, BaseViewHolder>(R.layout.item_publish_user_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, final PublicUserResponseBean item) {
                ImageLoader.loaderRounded(item.headImg,
                        R.mipmap.type_xfz_headimg,
                        (ImageView) helper.itemView.findViewById(R.id.item_publisher_head_img));
                // The time slot shows createTime as formatted by UIUtils.dateToStr2.
                helper.setText(R.id.item_publisher_time, UIUtils.dateToStr2(item.createTime));
                helper.setText(R.id.item_publisher_username, item.userName);
                // A row without a region shows a blank address instead of reading wholeName.
                if(item.regionVo == null){
                    helper.setText(R.id.item_publisher_address, "");
                }else {
                    helper.setText(R.id.item_publisher_address, item.regionVo.wholeName);
                }
                helper.setOnClickListener(R.id.item_publisher_right_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //发起聊天
                        String sessionId = "hs_"+item.userType+"_"+item.id;
                        NimUIKit.startP2PSession(PublishUserDetailActivity.this, sessionId);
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
        return R.layout.activity_publish_user_detail_view;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        PublishUserDetailActivity.this.finish();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void getPublicUserPageResult(PublicUserListBean bean) {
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
        // Going back to page 1 throws away the load-more position; type, district and flag stay as
        // read in initView.
        pageIndex = 1;
        mPresenter.getPublicUserPage(pageIndex, pageSize,mType,mDistId,mSubject);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the reply handler reads the page that was asked for.
        pageIndex++;
        mPresenter.getPublicUserPage(pageIndex, pageSize,mType,mDistId,mSubject);
    }
}
