/*
 * Shows a paged, pull-to-refresh list of theme activities and lets the user start creating an
 * activity from any item. A swipe refresh resets pageIndex to 1, load-more increments it, and both
 * ask MarketThemePresenterImpl for that page. The result comes back in getThemeActivityPageResult,
 * which hands the new items, the shared list, the page numbers and the adapter to
 * UIUtils.onRefreshOperation. On error the page counter is stepped back so the failed page is
 * requested again. The title bar's right button opens MarketThemeAddDialogFragment, whose success
 * callback triggers a reload, and activity results with request code 14 are forwarded to that
 * dialog.
 */
package com.lormelor.hszxproject.ui.main.partnter.market.theme;

import android.content.Intent;
import android.os.Build;
import android.support.v4.content.ContextCompat;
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
import com.lormelor.hszxproject.data.remote.bean.response.MarketRedBean;
import com.lormelor.hszxproject.data.remote.bean.response.MarketThemeBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.partnter.market.act.create.CreateActActivity;
import com.lormelor.hszxproject.ui.main.partnter.market.theme.add.MarketThemeAddDialogFragment;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.widget.StatusBarCompat;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class MarketThemeActivity extends BaseActivity implements MarketThemeContract.MarketThemeView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, MarketThemeAddDialogFragment.OnThemeAddListener {
    /**
     * These views are assigned by MarketThemeActivity_ViewBinding, so they are null before binding
     * and again after unbind.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    RecyclerView recycler;
    SwipeRefreshLayout swipeLayout;

    private BaseQuickAdapter mAdapter;

    /**
     * Backing list of the adapter; the same instance is passed to UIUtils.onRefreshOperation along
     * with the adapter, so fetched items reach the screen through this list.
     */
    private ArrayList<MarketThemeBean.MarketThemeSonBean> mGoodsInfoList = new ArrayList<MarketThemeBean.MarketThemeSonBean>();
    /**
     * Page counter, starting at 1: onRefresh resets it, onLoadMoreRequested advances it and
     * showError steps it back; every request asks for pageSize (10) items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MarketRedBean.MarketRedSonBean mMarketRedSonBean;
    private MarketThemePresenterImpl mPresenter = null;
    /**
     * Kept so onActivityResult can forward results to the dialog; it stays null until the right
     * button is tapped or the dialog is found by its tag.
     */
    private MarketThemeAddDialogFragment marketThemeAddDialogFragment;

    @Override
    protected void SetStatusBarColor() {
        // The status bar tint is applied only on API 23 (M) and later; earlier devices keep the
        // default colour.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_fa3030));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_list;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new MarketThemePresenterImpl(this);
    }

    @Override
    protected void initView() {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built over mGoodsInfoList and stored in mAdapter in the same expression,
        // so later calls on mAdapter act on the adapter attached here.
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<MarketThemeBean.MarketThemeSonBean, BaseViewHolder>(R.layout.item_market_theme_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder holder, final MarketThemeBean.MarketThemeSonBean item) {
                ImageLoader.loaderRounded(item.imgUrl, R.mipmap.market_theme_img, (ImageView) holder.itemView.findViewById(R.id.item_market_theme_img));
                holder.setText(R.id.item_market_theme_title, item.title);
                holder.setText(R.id.item_market_theme_content, item.remark);
                // The start date is formatted with year, month and day and the end date with only
                // month and day, joined by 至.
                holder.setText(R.id.item_market_theme_time, UIUtils.dateToStr(item.startTime, "yyyy年MM月dd日") + "至" + UIUtils.dateToStr(item.endTime, "MM月dd日"));
                holder.setOnClickListener(R.id.item_market_theme_create_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        /* 跳转创建活动页面 themeActivityId：主题活动id*/
                        Intent intent = new Intent(MarketThemeActivity.this, CreateActActivity.class);
                        intent.putExtra("themeActivityId", item.id);
                        startActivity(intent);
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);
        // Posted to the swipe layout so the spinner is switched on after the view is laid out; the
        // first page loads only when UserManager holds a non-empty token, otherwise the list stays
        // empty until the user pulls to refresh.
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
    public void getThemeActivityPageResult(MarketThemeBean bean) {
        // Called by the presenter on the main thread; the current pageIndex and pageSize go to the
        // helper with the fetched list, so it sees which page these items belong to.
        UIUtils.onRefreshOperation(bean.list, mGoodsInfoList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    /**
     * Left empty: this screen shows progress only through the swipe layout's spinner.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String code, String errorMsg) {
        // Example: if loading page 3 fails, pageIndex goes back to 2, so the next load-more asks
        // for page 3 again, while a failed refresh stays at 1; loadMoreEnd is called in every
        // case, and any exception thrown here is only printed.
        try {
            ToastUtil.showCente(errorMsg);
            swipeLayout.setRefreshing(false);
            if (pageIndex > 1) {
                pageIndex = pageIndex - 1;
            }
            mAdapter.loadMoreEnd();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from the first page.
        pageIndex = 1;
        mPresenter.getThemeActivityPage(pageIndex, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, e.g. from 1 to 2 after the first page; showError undoes
        // it if the request fails.
        pageIndex++;
        mPresenter.getThemeActivityPage(pageIndex, pageSize);
    }


    public void onClick(View view) {
        int id = view.getId();
        // These ids come from com.lormelor.partner.R, the same R class the view binding uses when
        // it attaches this listener.
        if (id == com.lormelor.partner.R.id.iv_back) {
            finish();
        } else if (id == com.lormelor.partner.R.id.tv_right) {
            // The dialog is shown under the tag that onActivityResult later uses to find it again.
            marketThemeAddDialogFragment = MarketThemeAddDialogFragment.getInstance();
            marketThemeAddDialogFragment.show(getSupportFragmentManager(), "MarketThemeAddDialogFragment");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; any other result is ignored after the super call.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    // Request code 14 is passed on to the add dialog; after recreation the dialog
                    // is looked up again by its tag, since the field is null until then.
                    case 14:
                        if (marketThemeAddDialogFragment == null) {
                            marketThemeAddDialogFragment = (MarketThemeAddDialogFragment) getSupportFragmentManager().findFragmentByTag("MarketThemeAddDialogFragment");
                        }
                        if (marketThemeAddDialogFragment != null) {
                            marketThemeAddDialogFragment.onActivityResult(requestCode, resultCode, data);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onThemeAddSuccess() {
        // Shows the spinner and reloads from page 1, so a newly added theme appears in the list.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }
}
