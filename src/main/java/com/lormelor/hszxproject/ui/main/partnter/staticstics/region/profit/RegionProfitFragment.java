/*
 * Shows one region's statistics as a swipe-to-refresh list with a summary header, in one of two
 * modes chosen by mType. onRefresh resets paging and asks the presenter for the region's total
 * earnings when mType is 1, or for its consumer counts otherwise. The matching result callback
 * caches the bean and calls loadHead, which inflates the header, wires its click-throughs and
 * rebuilds the list adapter through loadHomeRecycleView before attaching the header. In mode 1 the
 * list is cleared and paging is off. In the other mode the first page of users is requested,
 * load-more is enabled and the head-image grid is fetched. pageIndex, mHomeList, headImgList and
 * both adapters are shared between these callbacks, and the region comes from arguments set by
 * instance().
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionPublicsNumBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnByIdBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserResponseBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.agent.AgentDetailActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.detail.PublishUserDetailActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.gudong.GuDongActivity;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

import butterknife.BindView;

/**
 * Acts as the presenter's view callback target. It also handles pull-to-refresh and the adapter's
 * load-more requests, which all feed the same paging state.
 */
public class RegionProfitFragment extends BaseFragment implements RegionProfitContract.RegionProfitView, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    /**
     * A value of 1 selects the region-total mode and any other value selects the consumer-count
     * mode. It is read from arguments in onAttach with 1 as the default and can be switched later
     * by updateArguments.
     */
    private int mType;
    private RegionProfitPresenterImpl mPresenter = null;
    private BaseQuickAdapter mAdapter;
    /**
     * Backs mAdapter and is mutated in place, so the adapter sees changes without being rebuilt;
     * it is cleared in mode 1 and filled page by page in the other mode.
     */
    private ArrayList<PublicUserResponseBean> mHomeList = new ArrayList<>();

    /**
     * pageIndex is 1-based. It is reset by onRefresh, raised by onLoadMoreRequested and lowered
     * again by showError when above 1, so a failed page is asked for again.
     */
    private int pageIndex = 1, pageSize = 10;
    /**
     * Cached last results: the earnings bean feeds the shareholder click-through, and the counts
     * bean supplies the subject flag reused by load-more.
     */
    private MyRegionTotalEarnByIdBean mRegionTotalEarnByIdBean;
    private MyRegionPublicsNumBean mRegionPublicsNumBean;
    private View headView;
    private BaseQuickAdapter mHeadImgAdapter;

    private RecyclerView team_top_head_recycle;

    /**
     * The only path that puts type and regionVo into the arguments. onAttach reads them without a
     * null check, so the fragment must be created through this factory.
     */
    public static RegionProfitFragment instance(int type, MyRegionTotalEarnBean.RegionVo regionVo) {
        RegionProfitFragment fragment = new RegionProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putSerializable("regionVo", regionVo);
        fragment.setArguments(bundle);
        return fragment;
    }

    private MyRegionTotalEarnBean.RegionVo mRegionVo;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_region_profit;
    }

    @Override
    public void initPresenter() {
        mPresenter = new RegionProfitPresenterImpl(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Falls back to mode 1 when no type was stored.
        mType = this.getArguments().getInt("type", 1);
        mRegionVo = (MyRegionTotalEarnBean.RegionVo) this.getArguments().getSerializable("regionVo");
    }

    @Override
    protected void initView() {
        // Posting waits until the layout is attached so the spinner can be shown; it then triggers
        // the first load.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Switches mode and reloads. If the view is not bound yet, swipeLayout is null and only the
     * field changes; the initial refresh in initView then uses the new value.
     */
    public void updateArguments(int type) {
        this.mType = type;
        if (swipeLayout != null) {
            swipeLayout.post(new Runnable() {
                @Override
                public void run() {
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }


    /**
     * Data for the head-image grid adapter. It is replaced in place by getRefreIdUserListResult so
     * the same adapter instance can just be notified.
     */
    private ArrayList<RefreIdUserBean> headImgList = new ArrayList<>();

    /**
     * Callers pass exactly one non-null argument: bean in mode 1 and nums otherwise. The branches
     * below read only the one that matches mType. A new header view and new adapters are built on
     * every refresh result.
     */
    private void loadHead(MyRegionTotalEarnByIdBean bean, MyRegionPublicsNumBean nums) {

        // Inflated without a parent because it is attached later as the adapter's header view.
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_statics_team_head, null);
        AutoLinearLayout bottom_normal = headView.findViewById(R.id.static_team_bottom_normal);
        AutoLinearLayout bottom_team = headView.findViewById(R.id.static_team_bottom_team);
        AutoRelativeLayout rl_team_hzs_layout = headView.findViewById(R.id.static_team_hhhzs_ll);

        TextView tv_hzs_number = headView.findViewById(R.id.static_team_hzs_number);
        TextView tv_zj_xfz = headView.findViewById(R.id.static_team_zj_xfz_tv);
        TextView tv_jj_xfz = headView.findViewById(R.id.static_team_jj_xfz_tv);

        TextView tv_current_mn = headView.findViewById(R.id.team_center_left_number_title);
        TextView tv_today_consumer = headView.findViewById(R.id.team_center_top_xx_tv);
        TextView tv_week_consumer = headView.findViewById(R.id.team_center_top_xx_tv1);
        TextView tv_hhhzs_number = headView.findViewById(R.id.static_team_hhhzs_number);

        //合作商家
        headView.findViewById(R.id.static_team_hhhzs_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgentDetailActivity.class);
                // The click handlers read mRegionVo and the cached beans when clicked, not when
                // the handlers are set up.
                intent.putExtra("districtCode", mRegionVo.id);
                startActivity(intent);
            }
        });
        //区域股东
        headView.findViewById(R.id.static_team_hzs_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GuDongActivity.class);
                intent.putExtra("agentVoList", mRegionTotalEarnByIdBean.agentVoList);
                startActivity(intent);
            }
        });
        //我的消费者
        headView.findViewById(R.id.static_team_zj_xfz_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishUserDetailActivity.class);
                // The two consumer links differ only in user_type (1 here, 2 below); both pass the
                // same district id.
                intent.putExtra("user_type", 1);
                intent.putExtra("sbuject", true);
                intent.putExtra("dist_id", mRegionVo.id);
                startActivity(intent);
            }
        });

        //管理消费者
        headView.findViewById(R.id.static_team_jj_xfz_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishUserDetailActivity.class);
                intent.putExtra("user_type", 2);
                intent.putExtra("sbuject", true);
                intent.putExtra("dist_id", mRegionVo.id);
                startActivity(intent);
            }
        });


        ImageView head_back_img = headView.findViewById(R.id.team_top_head_back);
        ImageView head_img = headView.findViewById(R.id.team_top_head_img);

        // getHeadImg() must be non-null because equals is called on it. With no image, the back
        // view is tinted with a colour derived from the user type; otherwise the image is loaded
        // into it.
        if (UserManager.getInstance().getHeadImg().equals("")) {
            head_back_img.setBackgroundColor(StringUtils.getHeadResColor(UserManager.getInstance().getmUserInfoBean().type));
        } else {
            ImageLoader.glideLoaderGs(UserManager.getInstance().getHeadImg(), StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), head_back_img, 16);
        }
        ImageLoader.loaderRounded(UserManager.getInstance().getHeadImg(), StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type), head_img);

        TextView team_top_head_name = headView.findViewById(R.id.team_top_name);
        TextView team_center_left_number_tv = headView.findViewById(R.id.team_center_left_number_tv);
        TextView team_center_today_user = headView.findViewById(R.id.team_center_today_user);
        TextView team_center_week_user = headView.findViewById(R.id.team_center_week_user);
        team_top_head_recycle = headView.findViewById(R.id.team_top_head_recycle);
        // Mode 1 fills the three counters from bean (team size, direct and indirect consumers).
        // The other mode fills them from nums (total, today, week), so each branch relies on its
        // own argument being non-null.
        if (mType == 1) {
            team_top_head_name.setText(mRegionVo.areaName + "总账户");
            tv_current_mn.setText("区域股东");
            tv_today_consumer.setText("区域直接");
            tv_week_consumer.setText("区域间接");
            team_center_left_number_tv.setText(bean.myTeamNum + "");
            team_center_today_user.setText(bean.directPublics + "");
            team_center_week_user.setText(bean.indirectPublics + "");
        } else {
            team_top_head_name.setText(mRegionVo.areaName + "股东");
            tv_current_mn.setText("消费者总数");
            tv_today_consumer.setText("今日新增");
            tv_week_consumer.setText("最近一周");
            team_center_left_number_tv.setText(nums.totalPublics + "");
            team_center_today_user.setText(nums.totalTodayPublics + "");
            team_center_week_user.setText(nums.totalWeekPublics + "");
        }

        //头像列表
        team_top_head_recycle.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        team_top_head_recycle.setAdapter(mHeadImgAdapter = new BaseQuickAdapter<RefreIdUserBean, BaseViewHolder>(R.layout.item_team_head_img_layout, headImgList) {
            @Override
            protected void convert(BaseViewHolder helper, RefreIdUserBean item) {
                // Items without an image URL are not loaded.
                if (item != null && item.headImg != null) {
                    ImageLoader.loaderRounded(item.headImg, R.mipmap.type_xfz_headimg, R.mipmap.type_xfz_headimg, helper.itemView.findViewById(R.id.team_head_image));
                }
            }
        });


        // The list adapter has to be created before the header is added to it. Passing nums, which
        // is null in mode 1, decides whether paging is turned on.
        loadHomeRecycleView(nums);

        mAdapter.addHeaderView(headView);
        // Mode 1 sends no page request, so the spinner is stopped here. In the other mode,
        // swipeLayout is instead handed to onRefreshOperation when the page result arrives.
        if (mType == 1) {
            mHomeList.clear();
            mAdapter.notifyDataSetChanged();
            swipeLayout.setRefreshing(false);
            bottom_normal.setVisibility(View.GONE);
            bottom_team.setVisibility(View.VISIBLE);
            rl_team_hzs_layout.setVisibility(View.VISIBLE);
            tv_hzs_number.setText("区域股东(" + bean.myTeamNum + ")");
            tv_zj_xfz.setText("我的消费者(" + bean.directPublics + ")");
            tv_jj_xfz.setText("管理消费者(" + bean.indirectPublics + ")");
            tv_hhhzs_number.setText("我的合作商(" + bean.myAgentUserCount + ")");
        } else {
            bottom_normal.setVisibility(View.VISIBLE);
            bottom_team.setVisibility(View.GONE);
            rl_team_hzs_layout.setVisibility(View.GONE);
            // Head images are only requested in the consumer-count mode.
            mPresenter.getRefreIdUserList();
        }
    }

    /**
     * Replaces mAdapter on every call. The new adapter stays bound to the same mHomeList.
     */
    private void loadHomeRecycleView(MyRegionPublicsNumBean nums) {
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<PublicUserResponseBean, BaseViewHolder>(R.layout.item_publish_user_layout, mHomeList) {
            @Override
            protected void convert(BaseViewHolder helper, PublicUserResponseBean item) {
                ImageLoader.loaderRounded(
                        item.headImg,
                        R.mipmap.type_xfz_headimg,
                        (ImageView) helper.itemView.findViewById(R.id.item_publisher_head_img));

                helper.setText(R.id.item_publisher_time, UIUtils.dateToStr2(item.createTime));

                helper.setText(R.id.item_publisher_username, item.userName);
                // Users without a region show an empty address.
                if (item.regionVo == null) {
                    helper.setText(R.id.item_publisher_address, "");
                } else {
                    helper.setText(R.id.item_publisher_address, item.regionVo.wholeName);
                }

                helper.setOnClickListener(R.id.item_publisher_right_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The chat account id joins the user type and id, so userType 1 with id 42
                        // gives "hs_1_42".
                        String accid = "hs_" + item.userType + "_" + item.id;
                        NimUIKit.startP2PSession(getActivity(), accid);
                    }
                });
            }
        });
        mAdapter.openLoadAnimation(2);
        // Paging runs only when counts were passed in. The first page uses pageIndex, which
        // onRefresh has just reset to 1, plus the region id and the counts' subject flag.
        if (nums != null) {
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(this);
            mPresenter.getPublicUserPage(pageIndex, pageSize, 1, mRegionVo.id, nums.subject);
        } else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    public void getMyRegionTotalEarningsByIdResult(MyRegionTotalEarnByIdBean bean) {
        // Drops earnings results while in the other mode, for example a response that arrives
        // after updateArguments switched the mode.
        if (mType != 1) {
            return;
        }
        this.mRegionTotalEarnByIdBean = bean;
        loadHead(bean, null);
    }

    @Override
    public void getMyRegionPublicsNumResult(MyRegionPublicsNumBean bean) {
        // The mirror of the check above: counts are used only outside mode 1.
        if (mType == 1) {
            return;
        }
        this.mRegionPublicsNumBean = bean;
        loadHead(null, bean);
    }

    @Override
    public void getRefreIdUserListResult(ArrayList<RefreIdUserBean> list) {
        // A null or empty list hides the grid. The non-empty branch assumes loadHead has already
        // created the grid and its adapter.
        if (list == null || list.size() == 0) {
            if (team_top_head_recycle != null) {
                team_top_head_recycle.setVisibility(View.GONE);
            }
        } else {
            team_top_head_recycle.setVisibility(View.VISIBLE);
            headImgList.clear();
            headImgList.addAll(list);
            mHeadImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPublicUserPageResult(PublicUserListBean bean) {
        // bean is never null here because the model replaces missing data with an empty
        // PublicUserListBean. The new rows, current pageIndex, pageSize, list, adapter and spinner
        // are all handed to onRefreshOperation.
        UIUtils.onRefreshOperation(bean.list, mHomeList,
                pageIndex, pageSize, 1, mAdapter,
                swipeLayout);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message, String detail) {
        // Stops the spinner and ends the load-more state. It also rolls back the page number, so a
        // failing page 3 drops pageIndex to 2 and the next load-more asks for page 3 again. The
        // try block covers errors that arrive before loadHead has created mAdapter.
        try {
            ToastUtil.showCente(detail);
            swipeLayout.setRefreshing(false);
            if (pageIndex > 1)
                pageIndex--;
            mAdapter.loadMoreComplete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Which request runs depends on mode; each result comes back through the matching callback
        // above.
        pageIndex = 1;
        if (mType == 1) {
            mPresenter.getMyRegionTotalEarningsById(mRegionVo.id);
        } else {
            mPresenter.getMyRegionPublicsNum(mRegionVo.id);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for another page only once at least one full page is held; with 7 rows and pageSize
        // 10 nothing is requested. Load-more is enabled only in the consumer-count mode, where
        // mRegionPublicsNumBean is set.
        int size = mHomeList.size();
        if (size >= pageSize) {
            pageIndex = pageIndex + 1;
            mPresenter.getPublicUserPage(pageIndex, pageSize, 1, mRegionVo.id, mRegionPublicsNumBean.subject);
        }
    }

}
