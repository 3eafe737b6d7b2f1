/*
 * Shows a pull-to-refresh, paged list of HoneyDetailBean records, each row showing the item, its
 * spec values, the publisher and its payment progress. initView builds the adapter and triggers
 * the first load. onRefresh and onLoadMoreRequested ask the presenter for a page. The presenter
 * answers through loadMyHoneyResult or showError. pageIndex is the state shared by these calls:
 * refresh resets it to 1, load-more advances it, and an error steps it back.
 */
package com.lormelor.hszxproject.ui.main.wode.honey;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.HoneyDetailBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class MyHoneyActivity extends BaseActivity implements MyHoneyContract.MyHoneyView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;

    private View emptyView;
    private BaseQuickAdapter mAdapter;
    private ArrayList<HoneyDetailBean> mGoodsInfoList = new ArrayList<>();
    /**
     * One-based page number sent with every request; it stays at least 1 because showError only
     * decrements it when it is above 1.
     */
    private int pageIndex = 1;
    private int pageSize = 30;
    /**
     * Set in initPresenter, and must exist before onRefresh runs from the posted runnable in
     * initView.
     */
    private MyHoneyPresenterImpl mPresenter = null;


    @Override
    protected void initPresenter() {
        mPresenter = new MyHoneyPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的小蜜");
        emptyView = LayoutInflater.from(this).inflate(R.layout.empty_gouwuche_layout, null);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        this.mAdapter = new BaseQuickAdapter<HoneyDetailBean, BaseViewHolder>(R.layout.item_honey_layout, mGoodsInfoList) {

            @Override
            protected void convert(BaseViewHolder helper, HoneyDetailBean item) {

                // Only the first image is shown, and its element is cast to
                // GoodsInfo.DataBean.ImagesBean to read url; with no images the view keeps
                // whatever it showed before.
                if (item!=null && item.getImages()!=null &&item.getImages().size()>0) {
                    ImageLoader.glideLoader(((GoodsInfo.DataBean.ImagesBean) item.getImages().get(0)).url, R.mipmap.img_empty, R.mipmap.img_empty, (ImageView) helper.itemView.findViewById(R.id.item_gwc_img));
                }
                helper.setText(R.id.item_gwc_name, item.getTitle());
                helper.setText(R.id.item_gwc_price, "¥" + item.getSellPrice());
                helper.setText(R.id.item_gwc_integl, "发布时间:" + UIUtils.dateToStr(item.expressTime) );
                if(item.detail != null && item.detail.goodsSpec != null){
                    int count = 0;
                    StringBuffer sb = new StringBuffer();
                    // Joins every attrValue with commas and no trailing comma, using count to spot
                    // the last element: values "Red" and "XL" give "Red,XL".
                    for(GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean goodsSpecBean: item.detail.goodsSpec){
                        if(count == item.detail.goodsSpec.size()-1){
                            sb.append(goodsSpecBean.attrValue);
                        }else{
                            sb.append(goodsSpecBean.attrValue+",");
                        }
                        count++;
                    }
                    helper.setText(R.id.item_gwc_spwc, sb.toString());
                    helper.setVisible(R.id.item_gwc_spwc, View.VISIBLE);
                }else{
                    helper.setVisible(R.id.item_gwc_spwc , View.GONE);
                }

                if(item.publisher!=null){
                    ImageLoader.loaderRounded(item.publisher.headImg, R.mipmap.img_empty, R.mipmap.img_empty, (ImageView) helper.itemView.findViewById(R.id.item_user_head_img));
                    helper.setText(R.id.item_user_name_tv, item.publisher.userName);
                    // sex 0 selects the boy icon; any other value, including unknown ones, selects
                    // the girl icon.
                    if(item.publisher.sex == 0) {
                        helper.setImageResource(R.id.item_user_sex_image, R.mipmap.boy);
                    }else{
                        helper.setImageResource(R.id.item_user_sex_image, R.mipmap.girl);
                    }
                    helper.setText(R.id.item_user_desp_tv, " " + item.publisher.address);
                }

                // Status 2 shows the finished text, status 1 shows paid over total copies
                // (paidCount 3, copies 10 gives "3/10"), and anything else shows "--".
                if(item.status == 2){
                    helper.setText(R.id.item_pay_num_tv  , "已完成");
                }else if(item.status == 1){
                    helper.setText(R.id.item_pay_num_tv  , item.paidCount + "/" + item.copies);
                }else{
                    helper.setText(R.id.item_pay_num_tv  , "--");
                }

                helper.setText(R.id.item_pay_money_tv, "" + item.paidMoneyTotal);

                helper.setText(R.id.item_all_remain_time, "" + UIUtils.getHourStr2(item.remainingTime));

            }
        };
        recycler.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(this);
        // Load-more starts switched off, so the adapter does not request a second page before the
        // first one arrives.
        mAdapter.setEnableLoadMore(false);
        // Posting delays the call until the layout is attached, so the spinner can show; onRefresh
        // then requests page 1.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_honey_list;
    }

    @Override
    public void loadMyHoneyResult(ArrayList<HoneyDetailBean> mList) {
        // Passes the returned page, the backing list, the current page number and size, the
        // adapter and the refresh layout to the shared helper, which updates the list.
        UIUtils.onRefreshOperation(mList,mGoodsInfoList,pageIndex,pageSize,1,mAdapter,swipeLayout);
    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        swipeLayout.setRefreshing(false);
        // Undoes the increment made by onLoadMoreRequested, so a failed page 3 drops back to 2 and
        // the next load-more asks for 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        // Resets the adapter's load-more state after the failure so the user can request more
        // again.
        mAdapter.loadMoreComplete();
    }


    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page of pageSize (30) records.
        pageIndex = 1;
        mPresenter.loadMyHoney(pageSize,pageIndex);
    }

    @Override
    public void onLoadMoreRequested() {
        // Advanced before the request, so the presenter receives the next page number; showError
        // reverts it on failure.
        pageIndex++;
        mPresenter.loadMyHoney(pageSize,pageIndex);
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void hideLoading() {
    }
}
