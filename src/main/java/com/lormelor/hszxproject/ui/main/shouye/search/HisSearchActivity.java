/*
 * Searches goods by keyword and lists the results. initView wires the views and an adapter over
 * mGoodsList. The search button passes trimmed, non-empty text to the presenter, whose
 * searchResult callback refills mGoodsList on the main thread and refreshes the list. A tap on a
 * row opens GoodsActivity with that goods' id. showLoading, hideLoading and showError are the
 * presenter's other callbacks; a 401 error sends the user to login.
 */
package com.lormelor.hszxproject.ui.main.shouye.search;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.bean.response.ResultBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.widget.LoadDialog;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseActivity;

import java.util.ArrayList;

/**
 * Goods search: the hint comes in extra "des"; the typed words are searched and a tapped result
 * opens the goods detail.
 */
public class HisSearchActivity extends BaseActivity implements HisSearchContract.HisSearchView, View.OnClickListener {

    private EditText searchEt;
    private BaseQuickAdapter mAdapter;
    /**
     * Shared with the adapter, so it is changed in place rather than reassigned; that way the
     * adapter keeps seeing it.
     */
    private ArrayList<GoodsInfo.DataBean> mGoodsList = new ArrayList<>();
    private HisSearchPresenterImpl mPresenter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_his_search;
    }

    @Override
    protected void initPresenter() {
        mPresenter = new HisSearchPresenterImpl(this);
    }

    @Override
    protected void initView() {
        searchEt = (EditText) findViewById(R.id.search_et);
        // Without a "des" extra the hint is null, leaving the field with no hint.
        searchEt.setHint(getIntent().getStringExtra("des"));
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.search_tv).setOnClickListener(this);
        RecyclerView recycler = (RecyclerView) findViewById(R.id.search_recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<GoodsInfo.DataBean, BaseViewHolder>(R.layout.item_his_search, mGoodsList) {
            @Override
            protected void convert(BaseViewHolder helper, GoodsInfo.DataBean item) {
                // Rows without images get no load call.
                if (item.images != null && !item.images.isEmpty())
                    ImageLoader.glideLoader(item.images.get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, (ImageView) helper.getView(R.id.item_search_img));
                helper.setText(R.id.item_search_name, item.name);
                helper.setText(R.id.item_search_price, "¥" + item.sellingPrice);
            }
        };
        recycler.setAdapter(mAdapter);
        recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(HisSearchActivity.this, GoodsActivity.class);
                // position indexes mGoodsList directly, which lines up because the adapter shows
                // that same list.
                intent.putExtra("id", mGoodsList.get(position).id);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.search_tv) {
            // Trimmed, so a query of only spaces counts as empty.
            String words = searchEt.getText().toString().trim();
            if (TextUtils.isEmpty(words)) {
                ToastUtil.showCente("请输入搜索内容");
                return;
            }
            mPresenter.search(words);
        }
    }

    @Override
    public void searchResult(ResultBean<ArrayList<GoodsInfo.DataBean>> result) {
        // Code 0 is success; any other code shows the server's message and keeps the previous
        // results.
        if (result.getCode() == 0) {
            // Cleared first so an earlier search's rows don't remain. Null data counts as no
            // results, so an empty reply clears the list and shows the not-found toast.
            mGoodsList.clear();
            if (result.getData() != null) {
                mGoodsList.addAll(result.getData());
            }
            mAdapter.notifyDataSetChanged();
            if (mGoodsList.isEmpty()) {
                ToastUtil.showCente("没有找到相关商品");
            }
        } else {
            ToastUtil.showCente(result.getMessage());
        }
    }

    @Override
    public void showLoading(String msg) {
        LoadDialog.show(this, msg);
    }

    @Override
    public void hideLoading() {
        LoadDialog.dismiss(this);
    }

    @Override
    public void showError(String code, String msg) {
        // 401 opens the login screen; FLAG_ACTIVITY_NEW_TASK lets it start as its own task.
        if (code.equals("401")) {
            Intent intent = new Intent(this, LoginForActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            ToastUtil.showCente(msg);
        }
    }
}
