/*
 * Shows a screen with a horizontal list and a two-column grid, each filled with seven placeholder
 * strings in initView. Its view fields are assigned by ExpressListActivity_ViewBinding, and
 * initView reads them, so that binding must run first. The back icon's click reaches onClick,
 * which closes the screen.
 */
package com.lormelor.hszxproject.ui.main.shouye.express;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class ExpressListActivity extends BaseActivity {

    /**
     * Assigned by ExpressListActivity_ViewBinding and set back to null by its unbind, so they are
     * usable only between those two calls.
     */
    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    SwipeRefreshLayout swipeLayout;
    ImageView topBanner;
    RecyclerView recyclerHorizontal;
    AutoLinearLayout topBannerListLayout;
    RecyclerView recycler;

    private BaseQuickAdapter mAdapter;
    private BaseQuickAdapter mHotAdapter;
    /**
     * Lists handed to the two adapters as their data.
     */
    private ArrayList<String> mHotExpressList = new ArrayList<String>();
    private ArrayList<String> mExpressList = new ArrayList<String>();

    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_list;
    }

    @Override
    protected void initView() {
        tvTitle.setText("表白交友");
        tvRight.setText("筛选条件");
        tvRight.setVisibility(View.VISIBLE);
        // The lists are filled before the adapters are created, so the first layout pass already
        // has all seven rows.
        for (int i = 0; i < 7; i++) {
            mHotExpressList.add("数据==>" + i);
        }

        for (int i = 0; i < 7; i++) {
            mExpressList.add("数据==>" + i);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerHorizontal.setLayoutManager(linearLayoutManager);
        recyclerHorizontal.setAdapter(mHotAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_express_hot_layout, mHotExpressList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });


        // With two columns, the seven entries lay out as four rows, and the last row holds a
        // single cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_express_layout, mExpressList) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

            }
        });
    }

    /**
     * Called by the binding's listener on the back icon, not wired through XML.
     */
    public void onClick() {
        finish();
    }
}
