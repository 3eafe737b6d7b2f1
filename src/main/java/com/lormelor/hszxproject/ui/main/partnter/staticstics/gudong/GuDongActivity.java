/*
 * Shows a read-only list of AgentVo entries passed in the launching Intent, under the title 股东明细.
 * initView copies the serialized list into the list that backs the adapter, and the adapter's
 * convert method fills one row per entry. There is no presenter and no network call. The back
 * button only finishes the activity.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.gudong;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean.AgentVo;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.OnClick;

public class GuDongActivity extends BaseActivity {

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
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built on this list. It stays empty when the Intent carries no entries, so the
     * screen then shows no rows.
     */
    private ArrayList<AgentVo> mGoodsInfoList = new ArrayList<>();
    /**
     * Holds the extra exactly as it was read from the Intent; rows are shown from mGoodsInfoList,
     * not from this field.
     */
    public ArrayList<AgentVo> mAgentVoList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gudong_view;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        // The cast expects the extra to have been put as an ArrayList of AgentVo. A missing key
        // gives null, which the check below handles.
        mAgentVoList = (ArrayList<AgentVo>) getIntent().getSerializableExtra("agentVoList");
        if (mAgentVoList != null && mAgentVoList.size() > 0) {
            mGoodsInfoList.addAll(mAgentVoList);
        }
        tvTitle.setText("股东明细");
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<AgentVo, BaseViewHolder>(R.layout.item_gudong_layout, mGoodsInfoList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AgentVo agentVo) {
                ImageView img = baseViewHolder.getView(R.id.item_publisher_head_img);
                ImageLoader.loaderRounded(agentVo.headImg, R.mipmap.type_qy_headimg, img);
                // createTime is shown through UIUtils.dateToStr2, not as the raw value.
                baseViewHolder.setText(R.id.item_publisher_time, UIUtils.dateToStr2(agentVo.createTime));
                baseViewHolder.setText(R.id.item_publisher_username, agentVo.userName);
                baseViewHolder.setText(R.id.item_publish_user_percent, agentVo.ratio);
                String areaName = null;
                if (agentVo == null) {
                    areaName = "";
                } else {
                    areaName = agentVo.areaName;
                }
                baseViewHolder.setText(R.id.item_publisher_address, areaName);
                // A row counts as the viewer's own when its userName equals the userName of the
                // cached logged-in user. Each branch sets both views because rows are recycled, so
                // a row reused from the other case cannot keep a stale marker.
                if (agentVo.userName.equals(UserManager.getInstance().getmUserInfoBean().userName)) {
                    baseViewHolder.setVisible(R.id.item_publish_user_is_self, View.VISIBLE);
                    baseViewHolder.setVisible(R.id.item_publish_not_self_layout,View.GONE);
                } else {
                    baseViewHolder.setVisible(R.id.item_publish_user_is_self, View.GONE);
                    baseViewHolder.setVisible(R.id.item_publish_not_self_layout,View.VISIBLE);
                }
            }
        });
        mAdapter.openLoadAnimation(2);
        // Load-more is switched off because the whole list arrives in the Intent and there is no
        // further page to request.
        mAdapter.setEnableLoadMore(false);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
