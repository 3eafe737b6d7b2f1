/*
 * Shows the signed-in user's bank cards in a list with pull-to-refresh and load-more, and lets the
 * user add or delete a card. A swipe, a load-more request, the add-card callback and a successful
 * delete all go through onRefresh or onLoadMoreRequested. Those set pageIndex and ask
 * MyCardPresenterImpl for that page. The presenter answers on the main thread through
 * getBankCardPageResult, deleteBankCard or showError. pageIndex is the state these calls share,
 * and showError rolls it back so a failed page is asked for again.
 */
package com.lormelor.hszxproject.ui.main.partnter.card;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemLongClickListener;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MyCardBean;
import com.lormelor.hszxproject.ui.main.hudong.mdm.StringResponse;
import com.lormelor.hszxproject.ui.main.partnter.card.add.AddCardDialogFragment;
import com.lormelor.hszxproject.ui.main.partnter.card.add.OnAddCardListener;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class MyCardActivity extends BaseActivity implements MyCardContract.MyCardView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, OnAddCardListener {

    // Bound in MyCardActivity_ViewBinding
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;

    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the adapter in initView, so rows change by editing this list and
     * notifying the adapter; long-click reads positions straight from it.
     */
    private ArrayList<MyCardBean.MyCardSonBean> mGoodsInfoList = new ArrayList<>();
    /**
     * One-based page number: onRefresh resets it to 1, onLoadMoreRequested raises it before
     * requesting, and showError lowers it when above 1. Example: if page 2 fails, it falls back to
     * 1, and the next load-more asks for page 2 again.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MyCardPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_card;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MyCardPresenterImpl(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("银行卡");
        tvRight.setText("添加");
        tvRight.setVisibility(View.VISIBLE);
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<MyCardBean.MyCardSonBean, BaseViewHolder>(R.layout.item_card_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder helper, MyCardBean.MyCardSonBean item) {
                helper.setText(R.id.item_bank_name, item.bankName);
                helper.setText(R.id.item_card_name, item.cardNo);
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);

        recycler.addOnItemTouchListener(new OnItemLongClickListener() {
            @Override
            public void onSimpleItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mGoodsInfoList because the adapter was built on that same
                // list.
                MyCardBean.MyCardSonBean bean = mGoodsInfoList.get(position);
                showDeleteDialog(bean.cardNo, bean.id);
            }
        });
        // Load only when logged in
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                // With an empty token no request is made and the list stays empty; the check runs
                // from the swipe layout's message queue after initView returns.
                if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void getBankCardPageResult(MyCardBean bean) {
        if (bean.list != null) {
            // A non-null list goes to UIUtils.onRefreshOperation along with the current pageIndex,
            // pageSize, the shared list, the adapter and the refresh layout.
            UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
        } else {
            // A null list empties the screen, stops the spinner and marks load-more as ended.
            mGoodsInfoList.clear();
            mAdapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void deleteBankCard(StringResponse stringResponse) {
        // Code 0 means the delete succeeded; the list reloads from page 1 so the removed card
        // disappears.
        if (stringResponse.code == 0) {
            //delete ok
            ToastUtil.showCente("删除成功");
            swipeLayout.setRefreshing(true);
            onRefresh();
        } else {
            ToastUtil.showCente(stringResponse.message);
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
    public void showError(String code, String msg) {
        try {
            ToastUtil.showCente(msg);
            swipeLayout.setRefreshing(false);
            // Page 1 is never lowered, so a failed refresh keeps pageIndex at 1; load-more is
            // ended either way, and the try block keeps an exception here from escaping the error
            // callback.
            if (pageIndex > 1) {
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
        mPresenter.getBankCardPage(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        pageIndex++;
        mPresenter.getBankCardPage(pageIndex, pageSize);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case com.lormelor.partner.R.id.iv_back:
                finish();
                break;
            case com.lormelor.partner.R.id.tv_right:
                showAddCard();
                break;
        }
    }


    private void showAddCard() {
        AddCardDialogFragment.getInstance().show(getSupportFragmentManager(), "AddCardDialogFragment");
    }

    /**
     * Reached through OnAddCardListener; reloads from page 1 so a newly added card shows.
     */
    @Override
    public void onCreadCardListener() {
        //刷新列表
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * The card id is captured as final for the confirm callback and sent to the presenter as a
     * decimal string; cancel only closes the dialog.
     */
    private void showDeleteDialog(String cardNo, final long cardId) {
        final ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        helper.setTitle("删除银行卡").setContent("删除银行卡(" + cardNo + ")?")
                .setCancelText("取消")
                .setComfirmText("确定")
                .setCancelListenner(new ComfirmDialogHelper.CancelListenner() {
                    @Override
                    public void cancel() {
                        helper.dismiss();
                    }
                })
                .setComfirmListenner(new ComfirmDialogHelper.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper.dismiss();
                        mPresenter.deleteBankCard("" + cardId);
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }

}
