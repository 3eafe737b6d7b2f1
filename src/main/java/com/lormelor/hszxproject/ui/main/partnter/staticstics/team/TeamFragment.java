/*
 * Shows the team statistics screen: a header with the current user's avatar, role name and counts,
 * above a pull-to-refresh list of public users. initView starts onRefresh, which requests team
 * data; that result builds the header and the list adapter in loadHeadView. For a user of type 1
 * the header then requests referrer avatars and the first page of public users, and later pages
 * come through load-more; for other types paging is off and agent and consumer counts are shown.
 * pageIndex is the shared paging state: load-more raises it, refresh resets it to 1 and an error
 * rolls it back.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.team;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MyProfitBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserListBean;
import com.lormelor.hszxproject.data.remote.bean.response.PublicUserResponseBean;
import com.lormelor.hszxproject.data.remote.bean.response.RefreIdUserBean;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.agent.AgentDetailActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.detail.PublishUserDetailActivity;
import com.lormelor.hszxproject.ui.widget.CircularImageView;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.autolayout.AutoLinearLayout;

import java.util.ArrayList;

public class TeamFragment extends BaseFragment implements TeamContract.TeamView,
        SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener{

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View headView;
    private BaseQuickAdapter mAdapter;
    private ArrayList<PublicUserResponseBean> mHomeList = new ArrayList<>();
    /**
     * Number of the last requested page, starting at 1; showError reads it to undo a failed
     * load-more.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private RecyclerView team_top_head_recycle;
    private BaseQuickAdapter mHeadImgAdapter;
    /**
     * Shared with mHeadImgAdapter; getRefreIdUserListResult replaces its contents in place so the
     * adapter keeps the same list instance.
     */
    private ArrayList<RefreIdUserBean> headImgList = new ArrayList<>();

    private TeamPresenterImpl mPresenter = null;
    @Override
    public void initPresenter() {
        mPresenter = new TeamPresenterImpl(this);
    }



    @Override
    protected void initView() {
        // Posting defers the first load until the layout is attached, so setRefreshing(true) shows
        // the spinner; the refresh listener is not set yet, so onRefresh is called directly.
        swipeLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    /**
     * Runs on every team-data result: it inflates a new header, wires its clicks and avatar,
     * creates both adapters and, for type 1, starts two more requests, so each pull-to-refresh
     * rebuilds the list and its header.
     */
    private void loadHeadView(final MyProfitBean bean){
        headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_statics_team_head,null);

        AutoLinearLayout bottomNormalLayout = headView.findViewById(R.id.static_team_bottom_normal);
        AutoLinearLayout bottomTeamLayout = headView.findViewById(R.id.static_team_bottom_team);
        TextView hzsNumberTv = headView.findViewById(R.id.static_team_hzs_number);
        TextView zjXfzTv = headView.findViewById(R.id.static_team_zj_xfz_tv);
        TextView jjXfzTv = headView.findViewById(R.id.static_team_jj_xfz_tv);
        headView.findViewById(R.id.static_team_hzs_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AgentDetailActivity.class);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.static_team_zj_xfz_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishUserDetailActivity.class);
                // The two consumer rows open the same detail screen and differ only in the
                // user_type extra, 1 here and 2 below.
                intent.putExtra("user_type",1);
                intent.putExtra("mSubject",false);
                startActivity(intent);
            }
        });
        headView.findViewById(R.id.static_team_jj_xfz_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PublishUserDetailActivity.class);
                intent.putExtra("user_type",2);
                intent.putExtra("mSubject",false);
                startActivity(intent);
            }
        });

        ImageView headBackImg = headView.findViewById(R.id.team_top_head_back);
        CircularImageView headImg = headView.findViewById(R.id.team_top_head_img);
        // With no stored head image the background gets a colour chosen by the user's type;
        // otherwise the image is loaded into it, with a type-based fallback image.
        if (UserManager.getInstance().getHeadImg().equals("")){
            headBackImg.setBackgroundColor(StringUtils.getHeadResColor(UserManager.getInstance().getmUserInfoBean().type));
        }else {
            ImageLoader.glideLoaderGs(UserManager.getInstance().getmUserInfoBean().headImg,
                    StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type),headBackImg,16);
        }
        ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg, StringUtils.getHeadResImg(
                UserManager.getInstance().getmUserInfoBean().type),headImg);
        TextView headName = headView.findViewById(R.id.team_top_name);
        String nikeName = StringUtils.getQuyuName(UserManager.getInstance().getmUserInfoBean().type);
        headName.setText(nikeName);
        TextView leftNumberTv = headView.findViewById(R.id.team_center_left_number_tv);
        // Prefixing an empty string turns the count into a String, so the text overload of setText
        // is used.
        leftNumberTv.setText(""+bean.totalPublics);
        TextView todayUserTv = headView.findViewById(R.id.team_center_today_user);
        todayUserTv.setText(""+bean.totalTodayPublics);
        TextView thisWeekUserTv = headView.findViewById(R.id.team_center_week_user);
        thisWeekUserTv.setText(""+bean.totalWeekPublics);

        team_top_head_recycle = headView.findViewById(R.id.team_top_head_recycle);
        team_top_head_recycle.setLayoutManager(new GridLayoutManager(getActivity(),6));
        mHeadImgAdapter = new BaseQuickAdapter<RefreIdUserBean,BaseViewHolder>(R.layout.item_team_head_img_layout,
                headImgList) {
            @Override
            protected void convert(BaseViewHolder helper, RefreIdUserBean item) {
                if (item!=null && item.headImg!=null){
                    ImageLoader.loaderRounded(item.headImg,R.mipmap.type_xfz_headimg,R.mipmap.type_xfz_headimg,
                            (ImageView) helper.itemView.findViewById(R.id.team_head_image));
                }
            }
        };
        team_top_head_recycle.setAdapter(mHeadImgAdapter);

        // Must run before addHeaderView, because mAdapter is created inside loadHomeRecycleView.
        loadHomeRecycleView();

        mAdapter.addHeaderView(headView);

        // The spinner is not stopped here for type 1; a page request was already started in
        // loadHomeRecycleView.
        if (UserManager.getInstance().getmUserInfoBean().type == 1){
            bottomNormalLayout.setVisibility(View.VISIBLE);
            bottomTeamLayout.setVisibility(View.GONE);
            mPresenter.getRefreIdUserList();

        }else {
            // Other types make no further requests, so the refresh spinner is stopped here.
            swipeLayout.setRefreshing(false);
            bottomNormalLayout.setVisibility(View.GONE);
            bottomTeamLayout.setVisibility(View.VISIBLE);
            hzsNumberTv.setText("合作商"+"("+bean.myAgentNum+")");
            zjXfzTv.setText("我的消费者"+"("+bean.directPublics+")");
            jjXfzTv.setText("管理消费者"+"("+bean.indirectPublics+")");

        }
    }

    private void loadHomeRecycleView(){
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);

        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new BaseQuickAdapter<PublicUserResponseBean, BaseViewHolder>(R.layout.item_publish_user_layout,
                mHomeList) {
            @Override
            protected void convert(BaseViewHolder helper, final PublicUserResponseBean item) {
                ImageLoader.loaderRounded(item.headImg,R.mipmap.type_xfz_headimg, (ImageView) helper.itemView.findViewById(R.id.item_publisher_head_img));
                helper.setText(R.id.item_publisher_time, UIUtils.dateToStr2(item.createTime));
                helper.setText(R.id.item_publisher_username,item.userName);
                // A missing regionVo shows an empty address instead of throwing a
                // NullPointerException.
                if (item.regionVo==null){
                    helper.setText(R.id.item_publisher_address,"");
                }else {
                    helper.setText(R.id.item_publisher_address,item.regionVo.wholeName);
                }
                helper.setOnClickListener(R.id.item_publisher_right_img, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the chat account from the row's user type and id, e.g. userType 1
                        // and id 42 give "hs_1_42", and opens a one-to-one NIM session with it.
                        String faccount = "hs_"+ item.userType+"_"+item.id;
                        NimUIKit.startP2PSession(getActivity(), faccount);
                    }
                });
            }

        };
        mAdapter.openLoadAnimation(2);
        recycler.setAdapter(mAdapter);
        // Paging is enabled only for type 1, and the first page is requested at once with user
        // type 1, an empty region code and isDirect false.
        if (UserManager.getInstance().getmUserInfoBean().type == 1){
            mAdapter.setEnableLoadMore(true);
            mAdapter.setOnLoadMoreListener(this);
            mPresenter.getPublicUserPage(pageIndex,pageSize,1,
                    "",false);
        }else {
            mAdapter.setEnableLoadMore(false);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_team_view;
    }


    /**
     * Left empty: the swipe spinner is this screen's only progress indicator, so the presenter's
     * loading calls have no effect here.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void getMyTeamDataResult(MyProfitBean bean) {
        // An exception while building the header is caught and printed, so the fragment does not
        // crash and the header stays unfinished.
        try {
            loadHeadView(bean);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void getPublicUserPageResult(PublicUserListBean bean) {
        // Passes the server's pageNum rather than the local pageIndex, along with the backing
        // list, adapter and swipe layout, leaving the list update to UIUtils.onRefreshOperation.
        UIUtils.onRefreshOperation(bean.list,mHomeList,bean.pageNum,pageSize,1,mAdapter,swipeLayout);

    }

    @Override
    public void getRefreIdUserListResult(ArrayList<RefreIdUserBean> bean) {
        // A null or empty result hides the avatar grid instead of showing an empty one.
        if (bean!=null && bean.size()!=0){
            team_top_head_recycle.setVisibility(View.VISIBLE);
            headImgList.clear();
            headImgList.addAll(bean);
            mHeadImgAdapter.notifyDataSetChanged();
        }else {
            if (team_top_head_recycle!=null){
                team_top_head_recycle.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(String status, String msg) {
        try {
            ToastUtil.showCente(msg);
            swipeLayout.setRefreshing(false);
            // Undoes the increment from onLoadMoreRequested: a failed request for page 3 sets
            // pageIndex back to 2, so the next load-more asks for 3 again; page 1 is never
            // decremented.
            if (pageIndex>1){
                pageIndex--;
            }
            // Ends the load-more state so the adapter can request again; the try block also
            // catches an error that arrives before mAdapter exists, such as a failed first
            // refresh.
            mAdapter.loadMoreComplete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging because the page list is requested again from page 1 once the team data
        // arrives.
        pageIndex = 1;
        mPresenter.getMyTeamData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; showError reverses it if the request fails.
        pageIndex++;
        mPresenter.getPublicUserPage(pageIndex,pageSize,1,
                "",false);

    }
}
