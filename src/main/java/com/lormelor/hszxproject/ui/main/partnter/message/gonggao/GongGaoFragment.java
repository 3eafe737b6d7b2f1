/*
 * Lists announcements page by page with pull-to-refresh and load-more. onRefresh resets pageIndex
 * to 1 and onLoadMoreRequested raises it. Both ask the presenter for a page of pageSize items with
 * isNow false. The presenter calls back getPushAnnouncementPageResult, which hands the page list,
 * the backing list, the adapter and the swipe layout to UIUtils.onRefreshOperation. showError
 * steps pageIndex back so a failed page can be asked for again.
 */
package com.lormelor.hszxproject.ui.main.partnter.message.gonggao;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;

import java.util.ArrayList;

public class GongGaoFragment extends BaseFragment implements GongGaoContract.GongGaoView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filled by GongGaoFragment_ViewBinding.
     */
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Passed to the adapter in initView as its data list.
     */
    private ArrayList<PushAnnouncementPageBean.PushAnnouncementSonBean> mGoodsInfoList = new ArrayList<>();
    //分页相关
    private int pageIndex = 1;//当前页
    private int pageSize = 10;//每页显示的个数
    private GongGaoPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gonggao_view;
    }

    @Override
    public void initPresenter() {
        // onRefresh and onLoadMoreRequested dereference mPresenter, so this must have run before
        // either fires.
        mPresenter = new GongGaoPresenterImpl(this);
    }

    @Override
    protected void initView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<PushAnnouncementPageBean.PushAnnouncementSonBean, BaseViewHolder>(R.layout.item_gonggao_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder holder, PushAnnouncementPageBean.PushAnnouncementSonBean bean) {
                holder.setText(R.id.item_publisher_address, UIUtils.dateToStr2(bean.createTime));//时间
                holder.setText(R.id.item_publisher_time, bean.title);//标题
                holder.setText(R.id.item_publisher_username, bean.content);//内容
            }
        };
        recycler.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        // Posting defers the first load until the swipe layout has been laid out; it only starts
        // when a user token is present.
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
    public void getPushAnnouncementPageResult(PushAnnouncementPageBean bean) {
        if (bean.list != null) {
            UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
        } else {
            // With no list the spinner is stopped and load-more is ended, so no further page is
            // requested.
            ToastUtil.showCente("数据异常");
            swipeLayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void showError(String code, String message) {
        // Any exception thrown while reporting the error is printed and not rethrown.
        try {
            ToastUtil.showCente(message);
            swipeLayout.setRefreshing(false);
            // Example: load-more raised pageIndex from 2 to 3 and the request failed, so it drops
            // back to 2 and the next load-more asks for page 3 again; a failed refresh leaves it
            // at 1.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mAdapter.loadMoreEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.getPushAnnouncementPage(pageIndex, pageSize, false);
    }

    @Override
    public void onLoadMoreRequested() {
        // Raised before the request; showError undoes it on failure.
        pageIndex++;
        mPresenter.getPushAnnouncementPage(pageIndex, pageSize, false);
    }
}
