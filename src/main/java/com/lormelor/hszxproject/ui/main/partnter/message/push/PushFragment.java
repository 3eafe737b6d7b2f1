/*
 * Shows a paged, pull-to-refresh list of system user messages. A swipe or the first automatic load
 * resets to page 1, and each load-more request advances the page. Both ask the presenter, which
 * later calls back with a result or an error on the main thread. The current page lives in
 * pageIndex, which the error path rolls back. The message list is shared with the adapter and
 * refilled by a helper with each result. The presenter must be set by initPresenter before any
 * refresh or load-more runs, or mPresenter is still null.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.push;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.SystemUserMessagePageBean;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;

import java.util.ArrayList;

public class PushFragment extends BaseFragment implements PushContract.PushView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener{
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference, so the adapter sees changes to it.
     */
    private ArrayList<SystemUserMessagePageBean.SystemUserMessagePageSonBean> mGoodsInfoList = new ArrayList<>();
    /**
     * 1-based page number of the last request sent; refresh sets it to 1 and load-more adds 1
     * before sending.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private PushPresenterImpl mPresenter = null;

    @Override
    protected void initView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row shows the formatted create time, title and content of one message.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<SystemUserMessagePageBean.SystemUserMessagePageSonBean, BaseViewHolder>(R.layout.item_gonggao_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, SystemUserMessagePageBean.SystemUserMessagePageSonBean item) {
                helper.setText(R.id.item_publisher_address, UIUtils.dateToStr2(item.createTime));
                helper.setText(R.id.item_publisher_time, item.title);
                helper.setText(R.id.item_publisher_username, item.content);
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        // Posting defers the first load until the swipe layout is in the view tree. With no stored
        // token, nothing loads until the user swipes.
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
    protected int getLayoutResource() {
        return R.layout.fragment_gonggao_view;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void getSystemUserMessagePageBeanResult(SystemUserMessagePageBean bean) {
        // A bean with no list counts as bad data: it stops the spinner and ends load-more, so
        // paging stops until the next refresh.
        if (bean.list != null) {
            UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
        } else {
            ToastUtil.showCente("数据异常");
            swipeLayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String errorLog, String errorMsg) {
        try {
            ToastUtil.showCente(errorMsg);
            swipeLayout.setRefreshing(false);
            // Undoes the increment from onLoadMoreRequested, so the failed page is asked for
            // again. For example, if page 3 fails, pageIndex goes back to 2, and the next
            // load-more asks for 3 again. Page 1 is never decremented.
            if (pageIndex > 1) pageIndex--;
            mAdapter.loadMoreEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new PushPresenterImpl(this);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.getSystemUserMessagePageBean(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        mPresenter.getSystemUserMessagePageBean(pageIndex, pageSize);
    }
}
