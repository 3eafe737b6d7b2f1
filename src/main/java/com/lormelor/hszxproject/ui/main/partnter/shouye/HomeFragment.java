/*
 * Runs the partner home screen: a pull-to-refresh list whose header shows the user's profile,
 * earnings figures, an announcement flipper, a banner carousel and a five-column shortcut grid,
 * followed by a paged history list. A refresh asks the presenter for the main data. Its callback,
 * loadMainDataResult, builds the header, which in turn requests announcements, fills the banner
 * and creates the list adapter that fetches the first history page. The presenter reports back
 * through the HomeView callbacks. pageIndex is shared by refresh, load-more and error handling,
 * and the shortcut targets depend on the cached user type in UserManager.
 */
package com.lormelor.hszxproject.ui.main.partnter.shouye;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.github.library.listener.OnItemClickListener;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.HomeDatasBean;
import com.lormelor.hszxproject.data.remote.bean.response.MyHistoryTrackPage;
import com.lormelor.hszxproject.data.remote.bean.response.PushAnnouncementPageBean;
import com.lormelor.hszxproject.helper.EasyPermission;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.main.OnSwitchFragmentListener;
import com.lormelor.hszxproject.ui.main.partnter.message.MessageXGActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer.RegionConsumerActivity;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit.RegionProfitActivity;
import com.lormelor.hszxproject.ui.main.wode.host.CheckHostStatus;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.UserInfoActivity;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.ui.widget.CircularImageView;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.lormelor.hszxproject.zxing.CaptureActivity;
import com.mg.mvp.base.BaseFragment;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment  implements EasyPermission.PermissionCallback, SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.RequestLoadMoreListener, HomeContract.HomeView {

    /**
     * Request codes passed to EasyPermission; onPermissionGranted and onPermissionDenied switch on
     * them to know which request finished.
     */
    private static final int LOC_PERMISSION = 100;
    private static final int CAPUTURE_CAMERA = 101;
    public static final String TAG = "MZModeBannerFragment";

    /**
     * Views without initializers; initView uses swipeLayout directly, so it must be assigned
     * before initView runs.
     */
    SwipeRefreshLayout swipeLayout;
    RecyclerView recycler;
    ImageView tvScanImg;
    ImageView tvScanImg1;
    AutoRelativeLayout headLinearLayout;
    AutoLinearLayout home_bottom_head_layout;
    /**
     * The header views below are all created in loadHeadView, so they stay null until the first
     * main-data load succeeds.
     */
    private View headView;
    private AutoLinearLayout bottom_head_layout;
    private CircularImageView home_top_head_img;
    private TextView home_top_head_username;
    private TextView home_top_head_quyu;
    private TextView home_top_head_tix;
    private TextView home_center_friend_content;
    private TextView home_center_jb_content;
    private ViewFlipper viewFlipper;
    private BaseQuickAdapter mAdapter;
    /**
     * Backing list handed to the history adapter and to UIUtils.onRefreshOperation, so both work
     * on the same entries.
     */
    private ArrayList<MyHistoryTrackPage.HistoryTrack> mHomeList = new ArrayList<>();
    /**
     * One-based page number for the history list. Refresh resets it to 1, load-more increments it,
     * and showError steps it back after a failure.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private MZBannerView homeBanner;
    private BaseQuickAdapter mHomeItemAdapter;
    private RecyclerView home_item_recycle;
    TextView tvDingwei;

    /**
     * Set in initPresenter; every data request in this class goes through it.
     */
    private HomePresenterImpl mPresenter = null;

    @Override
    public void initPresenter() {
        mPresenter = new HomePresenterImpl(this);
    }

    @Override
    protected void initView() {

        // The refresh is posted instead of run inline, so the spinner is shown and onRefresh is
        // called on a later pass of the UI thread rather than during initView.
        swipeLayout.setColorSchemeResources(R.color.colorAccent);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.post(new Runnable() {
            @Override public void run() {
                swipeLayout.setRefreshing(true);
                HomeFragment.this.onRefresh();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // homeBanner is only created when the header is built, so the null check covers lifecycle
        // calls made before the first successful load.
        if (homeBanner != null) {
            //暂停轮播
            homeBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (homeBanner != null) {
            //开始轮播
            homeBanner.start();
        }

        // Only when UserManager flags that user info changed are the avatar and name redrawn from
        // the cached user bean. If the header has not been inflated yet, the resulting exception
        // is caught and printed.
        if (UserManager.isRefreshUserInfo){
            try {
                if (!StringUtils.isEmpty(UserManager.getInstance().getmUserInfoBean().headImg)){
                    ImageLoader.loaderRounded(UserManager.getInstance().getmUserInfoBean().headImg,
                            StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type),
                            StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type),
                            home_top_head_img);
                }
                home_top_head_username.setText(UserManager.getInstance().getmUserInfoBean().userName);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new history adapter over mHomeList on every call, enables load-more with this
     * fragment as listener, and then requests the current pageIndex. loadHeadView calls it before
     * adding the header, because mAdapter must exist by then.
     */
    private void loadHomeRecycleView() {
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler.setAdapter(mAdapter = new BaseQuickAdapter<MyHistoryTrackPage.HistoryTrack,BaseViewHolder>(R.layout.item_home_bottom_layout, mHomeList) {
            @Override
            protected void convert(BaseViewHolder helper, MyHistoryTrackPage.HistoryTrack item) {

                // The header view is added to this adapter in loadHeadView, so adapter position 0
                // is the header and position 1 is the first history entry. Only that entry gets
                // the red lines and red center image; every other row gets the black variants.
                Log.d("SOLON","====>"+helper.getAdapterPosition());
                if (helper.getAdapterPosition()==1){
                    helper.setBackgroundRes(R.id.line1,R.color.color_7dff0000);
                    helper.setImageResource(R.id.home_item_red_center,R.mipmap.home_item_red_back);
                    helper.setBackgroundRes(R.id.line3,R.color.color_7dff0000);
                    helper.setBackgroundRes(R.id.line2,R.color.color_7dff0000);
                }else {
                    helper.setBackgroundRes(R.id.line1,R.color.color_7d000000);
                    helper.setImageResource(R.id.home_item_red_center,R.mipmap.home_item_black_back);
                    helper.setBackgroundRes(R.id.line3,R.color.color_7d000000);
                    helper.setBackgroundRes(R.id.line2,R.color.color_7d000000);
                }

                // createTime must be a decimal number string, because Long.parseLong throws
                // NumberFormatException for anything else, including null.
                String strTime = UIUtils.dateToStr1(Long.parseLong(item.createTime));
                helper.setText(R.id.home_bottom_time, strTime);
                helper.setText(R.id.home_bottom_title, item.content);
                helper.setText(R.id.home_bottom_content, "");
            }
        });
        mAdapter.openLoadAnimation(2);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this);

        mPresenter.getHistoryTrackPage(pageIndex, pageSize);
    }

    /**
     * Rebuilds the whole header from the main-data response on each refresh, inflating a fresh
     * layout and binding profile, earnings and the announcement flipper. It also wires the click
     * targets, then starts the announcement request, the banner and the history list. Any
     * exception here propagates to loadMainDataResult.
     */
    private void loadHeadView(HomeDatasBean homeDatasBean) {
        headView = (View) LayoutInflater.from(getActivity()).inflate(R.layout.layout_home_center, null);
        home_top_head_img = (CircularImageView) headView.findViewById(R.id.home_top_head_img);
        home_top_head_username = (TextView) headView.findViewById(R.id.home_top_head_username);
        home_top_head_quyu = (TextView) headView.findViewById(R.id.home_top_head_quyu);
        home_top_head_tix = (TextView) headView.findViewById(R.id.home_top_head_tix);
        bottom_head_layout = (AutoLinearLayout) headView.findViewById(R.id.bottom_head_layout);
        // A non-empty headImg is loaded rounded, with the user-type default as placeholder and
        // error image; an empty one shows that default directly.
        if (!StringUtils.isEmpty(homeDatasBean.headImg)) {
            ImageLoader.loaderRounded(homeDatasBean.headImg,
                    StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type),
                    StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type),
                    home_top_head_img);
        } else {
            home_top_head_img.setImageResource(StringUtils.getHeadResImg(UserManager.getInstance().getmUserInfoBean().type));
        }
        home_top_head_username.setText(homeDatasBean.userName);
        home_top_head_quyu.setText(StringUtils.getQuyuName(UserManager.getInstance().getmUserInfoBean().type));
        home_top_head_tix.setText(("欢迎回来,")+StringUtils.getTiXingStr());

        home_center_jb_content = (TextView) headView.findViewById(R.id.home_center_jb_content);
        home_center_jb_content.setText(homeDatasBean.earnings);
        home_center_friend_content = (TextView) headView.findViewById(R.id.home_center_friend_content);
        home_center_friend_content.setText(homeDatasBean.publics);
        viewFlipper = (ViewFlipper) headView.findViewById(R.id.item_viewf);
        //点击 更多
        (headView.findViewById(R.id.hone_center_more_tv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), MessageXGActivity.class));
            }
        });
        home_top_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
            }
        });
        //  今日收益的点击
        headView.findViewById(R.id.home_center_today_sy_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User types 1 and 2 always switch the host to tab 1 with isNeedCheck set to 1.
                // Other types do the same only while no region earnings bean is cached. Otherwise
                // they open RegionConsumerActivity with the cached region list and the
                // "region_local_id" preference value as extras.
                if (UserManager.getInstance().getmUserInfoBean().type==1
                        || UserManager.getInstance().getmUserInfoBean().type==2){
                    UserManager.isNeedCheck = 1;
                    if (mListener != null) {
                        mListener.onSwitchFragment(1);
                    }
                }else {
                    if (UserManager.getInstance().mRegionTotalEarnBean == null) {
                        UserManager.isNeedCheck = 1;
                        if (mListener != null) {
                            mListener.onSwitchFragment(1);
                        }
                    }else {
                        Intent inSy = new Intent(getActivity(), RegionConsumerActivity.class);
                        inSy.putExtra("regionVoList",UserManager.getInstance().mRegionTotalEarnBean.regionVoList);
                        inSy.putExtra("regivoId",SharePreferenceUtil.getInstance().getString("region_local_id"));
                        startActivity(inSy);
                    }
                }
            }
        });

        headView.findViewById(R.id.home_center_today_fs_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same routing as the earnings tile, but isNeedCheck is set to 2 and the region
                // branch opens RegionProfitActivity.
                if (UserManager.getInstance().getmUserInfoBean().type==1
                        || UserManager.getInstance().getmUserInfoBean().type==2){
                    UserManager.isNeedCheck = 2;
                    if (mListener != null) {
                        mListener.onSwitchFragment(1);
                    }
                }else {
                    if (UserManager.getInstance().mRegionTotalEarnBean == null) {
                        UserManager.isNeedCheck = 2;
                        if (mListener != null) {
                            mListener.onSwitchFragment(1);
                        }
                    }else {
                        Intent in = new Intent(getActivity(), RegionProfitActivity.class);
                        in.putExtra("regionVoList",UserManager.getInstance().mRegionTotalEarnBean.regionVoList);
                        in.putExtra("regivoId",SharePreferenceUtil.getInstance().getString("region_local_id"));
                        startActivity(in);
                    }
                }
            }
        });

        homeBanner = (MZBannerView) headView.findViewById(R.id.home_banner);
        home_item_recycle = (RecyclerView) headView.findViewById(R.id.home_item_recycle);
        // Grid of five columns; the shortcut items come straight from navigation.subConfigs, so
        // navigation must not be null.
        home_item_recycle.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        home_item_recycle.setAdapter(mHomeItemAdapter = new BaseQuickAdapter<HomeDatasBean.SubConfig, BaseViewHolder>(R.layout.item_home_item_layout, homeDatasBean.navigation.subConfigs) {
            @Override
            protected void convert(BaseViewHolder helper, HomeDatasBean.SubConfig item) {
                if (item.images != null && item.images.size() > 0) {
                    ImageLoader.glideLoader(item.images.get(0).url, R.mipmap.img_empty, R.mipmap.img_empty, (ImageView) helper.itemView.findViewById(R.id.home_item_c_img));
                }
                helper.setText(R.id.home_item_c_name, item.title);
            }
        });
        home_item_recycle.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The shortcut is chosen by its url code string "1" to "5", and any other value
                // does nothing. url must be non-null, or equals throws.
                final String url = homeDatasBean.navigation.subConfigs.get(position).url;
                if (url.equals("1")) {//商城
                    try {
                        // Launches MainActivity by explicit component in that package with a
                        // greeting string under FIRST_APP_KEY. If the launch throws, for example
                        // when the component cannot be found, a toast asks the user to install the
                        // latest store app.
                        ComponentName componentName4 = new ComponentName("com.lormelor.hszxproject",
                                "com.lormelor.hszxproject.ui.main.MainActivity");
                        Intent intent4 = new Intent();
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("FIRST_APP_KEY", "你好 ，MainActivity");
                        intent4.putExtras(bundle4);
                        intent4.setComponent(componentName4);
                        startActivity(intent4);
                    } catch (Exception e) {
                        ToastUtil.showCente("跳转失败,请下载商城APP最新版本!");
                    }
                } else if (url.equals("2")) {//开店
                    CheckHostStatus.showActivity(getActivity());
                } else if (url.equals("3")) {//我的客户
                    // Code "3" follows the same type-based routing as the earnings tile, using
                    // isNeedCheck 1 and RegionConsumerActivity.
                    if (UserManager.getInstance().getmUserInfoBean().type == 1
                    || UserManager.getInstance().getmUserInfoBean().type == 2){
                        UserManager.isNeedCheck = 1;
                        if (mListener != null) {
                            mListener.onSwitchFragment(1);
                        }
                    }else {
                        if (UserManager.getInstance().mRegionTotalEarnBean==null){
                            UserManager.isNeedCheck = 1;
                            if (mListener != null) {
                                mListener.onSwitchFragment(1);
                            }
                        }else {
                            Intent inSy = new Intent(getActivity(), RegionConsumerActivity.class);
                            inSy.putExtra("regionVoList",UserManager.getInstance().mRegionTotalEarnBean.regionVoList);
                            inSy.putExtra("regivoId",SharePreferenceUtil.getInstance().getString("region_local_id"));
                            startActivity(inSy);
                        }
                    }
                } else if (url.equals("4")) {
                    ToastUtil.showCente("暂未开放,敬请期待!");
                } else if (url.equals("5")) {//红包

                    startActivity(new Intent(getActivity(), RedPacketActivity.class));

                }
            }
        });
        //最新的消息
        mPresenter.getPushAnnouncementPage(1, 6, true);
        //轮播图
        loadBanner(homeDatasBean.banner.subConfigs);
        //首页 recycleView
        loadHomeRecycleView();

        // Attaching the header after loadHomeRecycleView relies on mAdapter having just been
        // created there.
        mAdapter.addHeaderView(headView);

        if (homeBanner != null) {
            //开始轮播
            homeBanner.start();
        }

    }

    /**
     * Sets up the carousel before its pages are given: a page-click toast showing the position, an
     * empty page-change listener and indicator dots. A null subConfigs is replaced by an empty
     * list, so setPages always gets a list.
     */
    private void loadBanner(ArrayList<HomeDatasBean.SubConfig> subConfigs) {
        homeBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                ToastUtil.showCente("this click === >" + position);
            }
        });
        homeBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        if (subConfigs == null) {
            subConfigs = new ArrayList<HomeDatasBean.SubConfig>();
        }
        homeBanner.setIndicatorVisible(true);
        homeBanner.setIndicatorRes(R.drawable.dot_unselect_image, R.drawable.dot_select_image);
        homeBanner.setPages(subConfigs, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging at page 1. The history list itself is reloaded only when the
        // main-data result rebuilds the header and the adapter.
        pageIndex = 1;
        mPresenter.loadMainData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Moves to the next page before asking for it. For example, with pageIndex 2 this requests
        // page 3 with pageSize 10; if that request fails, showError steps it back to 2.
        pageIndex += 1;
        mPresenter.getHistoryTrackPage(pageIndex, pageSize);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the system result to EasyPermission, which then calls onPermissionGranted or
        // onPermissionDenied on this fragment.
        EasyPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> perms) {
        switch (requestCode) {

            // Location grants need no follow-up here; only a denial is reported, in
            // onPermissionDenied.
            case LOC_PERMISSION:

                break;
            case CAPUTURE_CAMERA:
                // Started through the activity's startActivityForResult with request code 3, so
                // the scan result is delivered to the host activity rather than to this fragment.
                Intent openCameraIntent = new Intent(getActivity(), CaptureActivity.class);
                getActivity().startActivityForResult(openCameraIntent, 3);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> perms) {
        switch (requestCode) {

            case LOC_PERMISSION:
                ToastUtil.showCente("位置权限获取失败");
                break;
            case CAPUTURE_CAMERA:
                ToastUtil.showCente("相机权限获取失败!");
                break;
        }
    }


    /**
     * Click handler keyed by view id; it carries no override annotation. tv_scan_img opens the
     * message screen. tv_scan_img_1 starts a camera-permission request whose outcome arrives in
     * onPermissionGranted or onPermissionDenied.
     */
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.tv_scan_img:
                startActivity(new Intent(getActivity(), MessageXGActivity.class));
                break;
            case R.id.tv_scan_img_1:
                EasyPermission.with(this).addRequestCode(CAPUTURE_CAMERA).permissions(Manifest.permission.CAMERA)
                        .rationale(getString(R.string.rationale_camera)).request();
                break;
        }
    }

    @Override
    public void loadMainDataResult(HomeDatasBean homeDatasBean) {
        // Any failure while building the header, such as a missing navigation or banner block,
        // stops the spinner and shows the exception message, leaving the previous header in place.
        try {
            loadHeadView(homeDatasBean);
        } catch (Exception ee) {
            ee.printStackTrace();
            swipeLayout.setRefreshing(false);
            ToastUtil.showCente("数据异常==>"+ee.getMessage());
        }
    }

    @Override
    public void getHistoryTrackPageResult(MyHistoryTrackPage myHistoryTrackPage) {
        // Passes the new page, the shared backing list, the paging values and the list widgets to
        // UIUtils.onRefreshOperation, which applies the page to the list.
        UIUtils.onRefreshOperation(myHistoryTrackPage.list, mHomeList, pageIndex, pageSize, 1, mAdapter, swipeLayout);
    }

    @Override
    public void getPushAnnouncementPageResult(PushAnnouncementPageBean pushAnnouncementPageBean) {
        // Old pages are cleared first, so a refresh replaces the announcements instead of
        // appending to them.
        viewFlipper.removeAllViews();
        if (pushAnnouncementPageBean != null) {
            // each flipper page shows two announcements
            for (int i = 0; i < pushAnnouncementPageBean.list.size(); i+=2) {
                View view = View.inflate(getActivity(), R.layout.item_flipper_layout, null);
                AutoLinearLayout n1 = (AutoLinearLayout) view.findViewById(R.id.linearn1);
                AutoLinearLayout n2 = (AutoLinearLayout) view.findViewById(R.id.linearn2);
                TextView t1 = (TextView) view.findViewById(R.id.title1);
                TextView tc1 = (TextView) view.findViewById(R.id.content1);
                TextView t2 = (TextView) view.findViewById(R.id.title2);
                TextView tc2 = (TextView) view.findViewById(R.id.content2);

                // Each slot is hidden when its entry is null or past the end. For example, a list
                // of 5 gives pages for i = 0, 2 and 4, and on the last page the second slot is
                // hidden because 5 is not below 5.
                if (i < pushAnnouncementPageBean.list.size() && pushAnnouncementPageBean.list.get(i)!=null){
                    n1.setVisibility(View.VISIBLE);
                    t1.setText(pushAnnouncementPageBean.list.get(i).title);
                    tc1.setText(pushAnnouncementPageBean.list.get(i).content);
                }else {
                    n1.setVisibility(View.GONE);
                }
                if ((i+1) < pushAnnouncementPageBean.list.size() && pushAnnouncementPageBean.list.get(i+1)!=null){
                    n2.setVisibility(View.VISIBLE);
                    t2.setText(pushAnnouncementPageBean.list.get(i+1).title);
                    tc2.setText(pushAnnouncementPageBean.list.get(i+1).content);
                } else {
                    n2.setVisibility(View.GONE);
                }
                viewFlipper.addView(view);

            }

        }
    }

    @Override
    public void showError(String code, String errorStr) {
        try {
            ToastUtil.showCente(errorStr);
            swipeLayout.setRefreshing(false);
            // Undoes the increment from onLoadMoreRequested, so the same page is requested again
            // on the next load-more; page 1 is never decremented. loadMoreComplete then clears the
            // adapter's loading footer.
            if (pageIndex > 1) {
                pageIndex--;
            }
            mAdapter.loadMoreComplete();
        }catch (Exception e){e.printStackTrace();}

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_view;
    }

    private OnSwitchFragmentListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is only set when the host implements OnSwitchFragmentListener; otherwise
        // every tab switch in this class is skipped by its null check.
        if (context instanceof OnSwitchFragmentListener) {
            mListener = (OnSwitchFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        // Clearing the listener means clicks handled after detaching make no tab-switch call.
        super.onDetach();
        if (mListener != null) {
            mListener = null;
        }
    }

    /**
     * Builds and binds one banner page per SubConfig, for MZBannerView through the MZHolderCreator
     * in loadBanner.
     */
    public static class BannerViewHolder implements MZViewHolder<HomeDatasBean.SubConfig> {
        private ImageView mImageView;
        private Context mContext = null;

        @Override
        public View createView(Context context) {
            // The context is kept so the page click in onBind can start an activity from it.
            mContext = context;
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final HomeDatasBean.SubConfig data) {
            // The first image of the entry is shown, with the default avatar drawable as
            // placeholder and error image; entries without images show that drawable directly.
            if (data.images != null && data.images.size() > 0) {
                ImageLoader.glideLoader(data.images.get(0).url, R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, mImageView);
            } else {
                mImageView.setImageResource(R.mipmap.wode_morentouxiang);
            }
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent in = new Intent(mContext, SingleWebActivity.class);
                    in.putExtra("url", data.url);
                    // The flag is set because mContext is the banner's context and not necessarily
                    // an Activity, and starting an activity from a non-Activity context requires a
                    // new task.
                    in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(in);
                }
            });
        }
    }
}
