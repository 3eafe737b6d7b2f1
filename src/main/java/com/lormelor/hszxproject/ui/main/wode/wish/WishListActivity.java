/*
 * Shows the user's wish orders as a paged, pull-to-refresh list and sends each row's buttons to
 * share or detail screens. initView builds the adapter, then posts a refresh that sets pageIndex
 * to 1 and asks WishListPresenterImpl for the first page. When the adapter asks for more rows,
 * onLoadMoreRequested raises pageIndex and requests the next page. The presenter answers on the
 * main thread, either through loadWishListResult, which passes the page to
 * UIUtils.onRefreshOperation, or through showError, which stops the spinner and steps back a
 * failed later page. pageIndex is the state that all of these paths read and change.
 */
package com.lormelor.hszxproject.ui.main.wode.wish;

import android.content.Intent;
import android.graphics.Paint;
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
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderDetailBean;
import com.lormelor.hszxproject.data.remote.bean.response.ExpressOrderListBean;
import com.lormelor.hszxproject.data.remote.bean.response.GoodsShopCarBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.main.shouye.goods.wish.share.WishShareDetailActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.detail.WodeWishDetailActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class WishListActivity extends BaseActivity implements WishListContract.WishListView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;
    AutoRelativeLayout titleBar;
    private BaseQuickAdapter mAdapter;
    private View emptyView;
    /**
     * Rows for the adapter; it is passed to the adapter at construction and to
     * UIUtils.onRefreshOperation with each loaded page.
     */
    private ArrayList<ExpressOrderDetailBean> mGoodsInfoList = new ArrayList<>();
    /**
     * Page number starting at 1. onRefresh resets it to 1 and onLoadMoreRequested adds one before
     * requesting. showError takes one off after a failed later page, so the next load-more asks
     * for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Sent with every request and also passed to the refresh helper.
     */
    private int pageSize = 10;
    private WishListPresenterImpl mPresenter = null;

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wish_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new WishListPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的愿望");
        emptyView = LayoutInflater.from(WishListActivity.this).inflate(R.layout.empty_gouwuche_layout, null);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(WishListActivity.this));
        // Each row shows one wish order: the first sub-order's goods, paid copies against total
        // copies, the remaining time, and action buttons chosen by status.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<ExpressOrderDetailBean, BaseViewHolder>(R.layout.item_wish_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder holder, ExpressOrderDetailBean item) {
                // Precondition: subOrder must hold at least one entry, because get(0) is read on
                // every bind.
                GoodsShopCarBean gwcInfo = item.subOrder.get(0);
                if (gwcInfo.getImages() != null) {
                    if (gwcInfo.getImages() != null) {
                        if (gwcInfo.getImages().size() > 0) {
                            // Only the first image is loaded; it is cast to ImagesBean to reach
                            // its url, and R.mipmap.img_empty is passed for both drawable
                            // arguments.
                            ImageLoader.glideLoader(((GoodsInfo.DataBean.ImagesBean) gwcInfo.getImages().get(0)).url,  R.mipmap.img_empty,R.mipmap.img_empty, (ImageView) holder.itemView.findViewById(R.id.item_gwc_img));
                        }
                    }
                }

                holder.setText(R.id.item_gwc_name, gwcInfo.getTitle());
                holder.setText(R.id.item_gwc_price, "¥" + gwcInfo.getSellPrice());
                holder.setText(R.id.item_gwc_number, "x" + gwcInfo.qty);
                holder.setText(R.id.item_gwc_integl, "创建时间:" + UIUtils.dateToStr(item.createTime));
                TextView tvOrigin = (TextView) holder.itemView.findViewById(R.id.item_gwc_old_price);
                // setFlags replaces all of the TextView paint's flags with the strike-through flag
                // alone.
                tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.setText(R.id.item_gwc_old_price, "¥" + gwcInfo.getOriginalPrice());

                if (gwcInfo.detail != null) {
                    if (gwcInfo.detail.goodsSpec != null) {
                        // Joins each spec's attrValue with commas and no trailing comma; i marks
                        // the last entry, so specs "red" and "XL" give "red,XL".
                        StringBuffer buffer = new StringBuffer();
                        int i = 0;
                        for (GoodsInfo.DataBean.GoodsSpecBeanX.GoodsSpecBean data : gwcInfo.detail.goodsSpec) {
                            if (i == gwcInfo.detail.goodsSpec.size() - 1) {
                                buffer.append(data.attrValue);
                            } else {
                                buffer.append(data.attrValue + ",");
                            }
                            i++;
                        }
                        holder.setText(R.id.item_gwc_spwc, buffer.toString());
                        holder.setVisible(R.id.item_gwc_spwc, View.VISIBLE);
                    } else {
                        // Views are recycled, so a row hidden here is set visible again by the
                        // text branch when a later item with specs reuses the holder.
                        holder.setVisible(R.id.item_gwc_spwc, View.GONE);
                    }
                } else {
                    holder.setVisible(R.id.item_gwc_spwc, View.GONE);
                }

                // Paid count and total copies sit side by side, so 3 paid of 5 reads "3" and "/5".
                holder.setText(R.id.item_pay_num_tv, item.paidCount + "");
                holder.setText(R.id.item_all_num_tv, "/" + item.copies);
                // Zero or negative remaining time shows "--"; only positive values are formatted
                // by UIUtils.getHourStr2.
                if (item.remainingTime <= 0) {
                    holder.setText(R.id.item_all_remain_time, "--");
                } else {
                    holder.setText(R.id.item_all_remain_time, "" + UIUtils.getHourStr2(item.remainingTime));
                }

                // The pay-balance label is set again on every bind, before the status branch,
                // because a recycled holder may still carry the 开始发货 label from a fully paid row.
                holder.setText(R.id.item_right_one_btn, "支付尾款");
                // For status 1, a fully paid order (copies equal to paidCount) shows only the
                // first button, relabelled; otherwise all three buttons show. Statuses 2 and 3
                // hide every button, replace the paid count with "--" and show an end label. Any
                // other status keeps the visibility from the holder's previous bind.
                if (item.status == 1) {
                    if (item.copies == item.paidCount) {
                        holder.setVisible(R.id.item_right_three_btn, View.GONE);
                        holder.setVisible(R.id.item_right_two_btn, View.GONE);
                        holder.setVisible(R.id.item_right_one_btn, View.VISIBLE);
                        holder.setText(R.id.item_right_one_btn, "开始发货");
                        holder.setVisible(R.id.item_right_end_tv, View.GONE);
                    } else {
                        holder.setVisible(R.id.item_right_three_btn, View.VISIBLE);
                        holder.setVisible(R.id.item_right_two_btn, View.VISIBLE);
                        holder.setVisible(R.id.item_right_one_btn, View.VISIBLE);
                        holder.setVisible(R.id.item_right_end_tv, View.GONE);
                    }
                } else if (item.status == 2) {
                    holder.setText(R.id.item_pay_num_tv, "--");
                    holder.setVisible(R.id.item_right_three_btn, View.GONE);
                    holder.setVisible(R.id.item_right_two_btn, View.GONE);
                    holder.setVisible(R.id.item_right_one_btn, View.GONE);
                    holder.setVisible(R.id.item_right_end_tv, View.VISIBLE);
                    holder.setText(R.id.item_right_end_tv, "订单已完成");
                } else if (item.status == 3) {
                    holder.setText(R.id.item_pay_num_tv, "--");
                    holder.setVisible(R.id.item_right_three_btn, View.GONE);
                    holder.setVisible(R.id.item_right_two_btn, View.GONE);
                    holder.setVisible(R.id.item_right_one_btn, View.GONE);
                    holder.setVisible(R.id.item_right_end_tv, View.VISIBLE);
                    holder.setText(R.id.item_right_end_tv, "订单已取消");
                }


                // Listeners are set again on each bind, so a recycled holder always sends the id
                // of the item it now shows as "wishId".
                holder.setOnClickListener(R.id.item_right_three_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WishListActivity.this, WishShareDetailActivity.class);
                        intent.putExtra("wishId", item.id);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.item_right_two_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(WishListActivity.this, WodeWishDetailActivity.class);
                        intent.putExtra("wishId", item.id);
                        startActivity(intent);
                    }
                });
                holder.setOnClickListener(R.id.item_right_one_btn, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with type 1 (pay the balance) while unpaid copies
                        // remain, and with type 2 (confirm, 开始发货) once every copy is paid.
                        Intent intent = new Intent(WishListActivity.this, WodeWishDetailActivity.class);
                        intent.putExtra("wishId", item.id);
                        intent.putExtra("type", item.copies != item.paidCount ? 1 : 2);
                        startActivity(intent);
                    }
                });
            }
        });

        mAdapter.openLoadAnimation(2);
        mAdapter.setOnLoadMoreListener(this);
        // Posting to the swipe layout delays the first load until the view is attached, so the
        // spinner can show. onRefresh then requests page 1 as if the user had pulled down.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });

    }

    /**
     * The back icon calls this through the view binding and closes the screen.
     */
    public void onClick() {
        finish();
    }

    @Override
    public void loadWishListResult(ExpressOrderListBean bean) {
        // With a null list only a toast is shown; the list, pageIndex and the refresh state are
        // left unchanged.
        if (bean.list != null) {
            // Passes the page together with the current page number, the page size, the adapter
            // and the swipe layout.
            UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
        } else {
            ToastUtil.showCente("数据异常");
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showError(String errorCode, String errorMsg) {
        swipeLayout.setRefreshing(false);
        if (pageIndex > 1) {
            pageIndex--;
        }
        mAdapter.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        // Status 0 and orderType 2 are passed in the contract's parameter order on every request.
        pageIndex = 1;
        mPresenter.loadWishList(pageSize, pageIndex, 0, 2);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; showError undoes this if the request fails.
        pageIndex++;
        mPresenter.loadWishList(pageSize, pageIndex, 0, 2);
    }
}
