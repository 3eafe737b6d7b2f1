/*
 * Shows the signed-in user's profile page (name, phone, avatar, a count badge for each order
 * status and favourite counts) and sends taps on its entries to other screens. On first display,
 * and on each pull-to-refresh, loadData checks for a stored token. Without one it opens the login
 * screen; with one it asks the presenter for the user record and the message counts. The presenter
 * answers through loadUserResult and getUserMsgNumberResult, which fill the bound views. Each
 * callback clears a static UserManager flag that onResume checks, so setting either flag to true
 * reloads that part the next time this page resumes.
 */
package com.lormelor.hszxproject.ui.main.wode;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.BaseResult;
import com.lormelor.hszxproject.data.remote.bean.response.MsgNumberBean;
import com.lormelor.hszxproject.data.sql.LocalUserInfo;
import com.lormelor.hszxproject.helper.imgloader.ImageLoader;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.wode.address.AddressManagerActivity;
import com.lormelor.hszxproject.ui.main.wode.honey.MyHoneyActivity;
import com.lormelor.hszxproject.ui.main.wode.integral.IntrgralActivity;
import com.lormelor.hszxproject.ui.main.wode.redpacket.RedPacketActivity;
import com.lormelor.hszxproject.ui.main.wode.userinfo.UserInfoActivity;
import com.lormelor.hszxproject.ui.main.wode.usersetting.UserSettingActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.WishListActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.base.BaseFragment;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.zhy.autolayout.AutoRelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

public class WoDeFragment extends BaseFragment implements WodeContract.WodeView {

    @BindView(R.id.tv_setting)
    ImageView tvSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Each of the four order-status badges holds a numeric count. getUserMsgNumberResult shows a
     * badge only while its count is positive.
     */
    @BindView(R.id.tv_daifukuan_count)
    TextView tv_daifukuan_count;//待付款
    @BindView(R.id.tv_daifahuo_count)
    TextView tv_daifahuo_count;//待发货
    @BindView(R.id.tv_daishouhuo_count)
    TextView tv_daishouhuo_count;//待收货
    @BindView(R.id.tv_daipingjia_count)
    TextView tv_daipingjia_count;//待评价
    @BindView(R.id.tv_gouwuche_count)
    TextView tv_gouwuche_count;
    @BindView(R.id.iv_user_hread)
    ImageView ivUserHread;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    @BindView(R.id.tv_user_phone_show)
    TextView tvUserPhone;

    @BindView(R.id.tv_wodegongyang)
    TextView tvWodegongyang;
    @BindView(R.id.tv_wodebiaobai)
    TextView tvWodebiaobai;
    @BindView(R.id.tv_hongbao)
    TextView tvHongbao;

    @BindView(R.id.tv_yongbei)
    TextView tvYongbei;
    @BindView(R.id.tv_wodekupao)
    TextView tvWodekupao;
    @BindView(R.id.tv_wodeyuyue)
    TextView tvWodeyuyue;
    @BindView(R.id.tv_wodejifen)
    TextView tvWodejifen;
    @BindView(R.id.tv_yinhangka)
    TextView tvYinhangka;
    @BindView(R.id.tv_wodeshoucang)
    TextView tvWodeshoucang;
    @BindView(R.id.tv_erweima)
    TextView tvErweima;
    @BindView(R.id.tv_changjianwenti)
    TextView tvChangjianwenti;
    @BindView(R.id.tv_shouhuodizhi)
    TextView tvShouhuodizhi;
    @BindView(R.id.tv_sc_sp_number)
    TextView tv_sc_sp_number;
    @BindView(R.id.tv_sc_dp_number)
    TextView tv_sc_dp_number;


    @BindView(R.id.tv_allOrder)
    TextView tvAllOrder;
    @BindView(R.id.tv_daifukuan)
    TextView tvDaifukuan;
    @BindView(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tv_daipingjia)
    TextView tvDaipingjia;
    @BindView(R.id.tv_gouwuche)
    TextView tvGouwuche;

    @BindView(R.id.rl_user)
    AutoRelativeLayout rlUser;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Created in initPresenter. loadData and onResume call through it without a null check, so
     * initPresenter must have run before either of them.
     */
    private WodePresenterImpl mPresenter = null;

    @Override
    public void initPresenter() {
        mPresenter = new WodePresenterImpl(this);
    }

    /**
     * @return 页面布局资源
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_wode_view;
    }

    @Override
    protected void initView() {
        // Every pull goes through loadData, so a pull made while logged out opens the login screen
        // instead of requesting data.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getColorSchemeColors());
        // The first display loads data only when a token exists. Without one the page stays empty
        // and does not jump to login until the user pulls.
        if (!TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            loadData();
        }
        swipeRefreshLayout.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                // As the layout's default: a pull starts only when the content is scrolled to its
                // top.
                return child != null && child.canScrollVertically(-1);
            }
        });
    }

    /**
     * 加载用户信息和消息数量，未登录时跳转登录页
     **/
    protected void loadData() {
        // A pull has already started the spinner by this point, so it is stopped here before
        // returning. Otherwise it would keep spinning after the login screen opens.
        if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            startActivity(new Intent(getActivity(), LoginForActivity.class));
            refreshing(false);
            return;
        }
        // Both requests start together and share one spinner. The first hideLoading or showError
        // from either request stops it, even if the other is still running.
        refreshing(true);
        mPresenter.loadUser();
        mPresenter.getUserMsgNumber();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A resume reloads only the parts whose flag is still true. It makes no token check and
        // does not show the spinner.
        if(UserManager.isRefreshUserInfo){
            mPresenter.loadUser();
        }
        if(UserManager.isRefreshNumber){
            mPresenter.getUserMsgNumber();
        }
    }

    /**
     * 正在刷新
     *
     * @param isRefreshing true正在刷新， false刷新结束
     */
    private void refreshing(final boolean isRefreshing) {
        // Presenter callbacks can end here at any time, so the call is skipped when the layout
        // field is not bound.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isRefreshing);
        }
    }

    /**
     * @return 触发SwipeRefreshLayout下拉刷新时转圈圈的颜色
     */
    public int[] getColorSchemeColors() {
        // SwipeRefreshLayout cycles through these colors in turn while the refresh indicator
        // spins.
        return new int[]{Color.RED, Color.GREEN, Color.BLUE};
    }

    @OnClick({
            R.id.user_setting_layout, R.id.tv_wodegongyang, R.id.tv_wodebiaobai, R.id.tv_hongbao,
            R.id.tv_yongbei, R.id.tv_wodekupao, R.id.tv_wodeyuyue, R.id.tv_wodejifen,
            R.id.tv_yinhangka, R.id.tv_wodeshoucang, R.id.tv_erweima, R.id.tv_changjianwenti,
            R.id.tv_shouhuodizhi, R.id.wode_sc_list_layout,
            R.id.tv_allOrder, R.id.tv_daifukuan_relative, R.id.tv_daifahuo_relative, R.id.tv_daishouhuo_relative,
            R.id.tv_daipingjia_relative, R.id.tv_gouwuche_relative, R.id.rl_user,
            R.id.tv_setting, R.id.wode_all_order_ll,
    })
    public void onViewClicked(View view) {
        // One Intent serves every branch. Each branch sets its own target class and extras, and
        // branches that only toast never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_wodegongyang:
                intent.setClass(getActivity(), WishListActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_wodebiaobai:
                intent.setClass(getActivity(), MyHoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hongbao:
                intent.setClass(getActivity(), RedPacketActivity.class);
                startActivity(intent);
                break;

            // Several entries only show a centered toast instead of opening a screen.
            case R.id.tv_yongbei:
                ToastUtil.showCente("用呗");
                break;
            case R.id.tv_wodekupao:
                // The web-style page here gets only a url extra and no type extra, unlike the
                // order entries below.
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/coolRun");
                startActivity(intent);
                break;
            case R.id.tv_wodeyuyue:
                ToastUtil.showCente("我的预约");
                break;
            case R.id.tv_wodejifen:
                intent.setClass(getActivity(), IntrgralActivity.class);
                startActivity(intent);
                break;

            case R.id.tv_yinhangka:
                ToastUtil.showCente("银行卡");
                break;
            case R.id.tv_wodeshoucang:
                ToastUtil.showCente("用呗");
                break;
            case R.id.tv_erweima:
                ToastUtil.showCente("二维码");
                break;
            case R.id.tv_changjianwenti:
                ToastUtil.showCente("常见问题");
                break;

            case R.id.tv_shouhuodizhi:
                ToastUtil.showCente("收货地址");
                break;
            // Each order entry passes type 2 and a url whose tagIndex picks the order tab. The
            // all-orders entry uses 0 and the four status boxes use 1 to 4 in layout order, so
            // tapping the awaiting-payment box opens tagIndex=1.
            case R.id.tv_allOrder:
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/order?tagIndex=0");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_daifukuan_relative:
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/order?tagIndex=1");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_daifahuo_relative:
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/order?tagIndex=2");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_daishouhuo_relative:
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/order?tagIndex=3");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.tv_daipingjia_relative:
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/order?tagIndex=4");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // Despite its id, this box opens the after-sales page, with the same type 2 extra as
            // the order entries.
            case R.id.tv_gouwuche_relative://我的售后
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/aftersale");
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            // The favourites list gets only a url extra, like the entry above.
            case R.id.wode_sc_list_layout:
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/collection");
                startActivity(intent);
                break;
            // Nothing opens until a successful user load has set userInfo. The loaded bean is
            // passed along as the userInfo extra.
            case R.id.rl_user:
                if (userInfo != null) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);

                }
                break;
            case R.id.tv_setting:
                startActivity(new Intent(getActivity(), UserSettingActivity.class));
                break;
            // Opens the same tagIndex=0 order url as tv_allOrder but without the type extra.
            case R.id.wode_all_order_ll://我的订单
                intent.setClass(getActivity(), AddressManagerActivity.class);
                intent.putExtra("url", "https://agent.mall.example/order?tagIndex=0");
                startActivity(intent);
                break;
            // Behaves exactly like the rl_user branch.
            case R.id.user_setting_layout:
                if (userInfo != null) {
                    intent.setClass(getActivity(), UserInfoActivity.class);
                    intent.putExtra("userInfo", userInfo);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * The presenter's end-of-request signal. Its only job here is to stop the pull-to-refresh
     * spinner.
     */
    @Override
    public void hideLoading() {
        refreshing(false);
    }

    @Override
    public void showError(String errorCode, String msg) {
        ToastUtil.showCente(msg);
        refreshing(false);
    }

    @Override
    public void bangUserThredLoginResult(int requestType, int resultCode, BaseResult result) {
    }

    @Override
    public void updateUserResult(BaseResult result) {
    }

    @Override
    public void loadUserResult(final UserInfo userInfo) {
        // The flag is cleared before the result code is checked, so an error response does not
        // trigger another reload on every resume.
        UserManager.isRefreshUserInfo=false;
        // Code 0 is the success path. The whole response is cached in UserManager, the name and
        // phone are shown, and then the messaging SDK's profile for the cached account id is
        // fetched asynchronously.
        if (userInfo.code == 0) {
            UserManager.getInstance().setUserInfo(userInfo);
            setUserInfo(userInfo.data);
            NimUIKit.getUserInfoProvider().getUserInfoAsync(UserManager.getInstance().getXin_accId(), new SimpleCallback<NimUserInfo>() {
                @Override
                    public void onResult(boolean success, NimUserInfo param, int code) {
                    if (success) {
                        // The messaging profile's avatar is written into the cached bean's
                        // headImg. The displayed image prefers the server's img and falls back to
                        // its headImg when img is empty, with the default avatar as both
                        // placeholder and error image.
                        UserManager.getInstance().getmUserInfoBean().headImg = param.getAvatar();
                                ImageLoader.loaderRounded(TextUtils.isEmpty(userInfo.data.img) ? userInfo.data.headImg : userInfo.data.img,
                                        R.mipmap.wode_morentouxiang, R.mipmap.wode_morentouxiang, ivUserHread);

                        // Stores the cached user type, id, name, image and sex in the local user
                        // record, so the record matches the response just cached.
                        LocalUserInfo.updateLocalUserInfo(UserManager.getInstance().getUserType(), UserManager.getInstance().getUserId(),
                                UserManager.getInstance().getmUserInfoBean().userName , UserManager.getInstance().getUserInfo().data.img,
                                UserManager.getInstance().getUserInfo().data.sex);
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(),
                                "getUserInfoFromRemote failed:" + code, Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }else{
            // On a non-zero code, the server's message is shown and the views keep their previous
            // content.
            ToastUtil.showCente(userInfo.message);
        }
    }

    /**
     * Stays null until the first successful user load. Both profile-opening taps check it before
     * starting UserInfoActivity.
     */
    private UserInfo.DataBean userInfo;

    /**
     * Keeps the bean for later taps and writes the phone to two separate views, one for each phone
     * id in the layout.
     */
    private void setUserInfo(final UserInfo.DataBean userInfo) {
        this.userInfo = userInfo;
        tvUserId.setText(userInfo.userName);

        tvUserPhone.setText(userInfo.phone);
        tv_user_phone.setText(userInfo.phone);
    }


    @Override
    public void loginAliSingStrResult(String result) {

    }

    @Override
    public void getUserMsgNumberResult(MsgNumberBean bean) {
        // Cleared first, as with the user flag, so any response ends the pending count reload.
        UserManager.isRefreshNumber=false;
        // Each badge shows its count only when it is above zero and is otherwise set to GONE, so
        // it takes no space. For example, waitPay 3 shows "3", while waitPay 0 hides the
        // awaiting-payment badge.
        if(bean.getWaitPay()>0){
            tv_daifukuan_count.setText(""+bean.getWaitPay());
            tv_daifukuan_count.setVisibility(View.VISIBLE);
        }else{
            tv_daifukuan_count.setVisibility(View.GONE);
        }
        if(bean.getWaitDelivery()>0){
            tv_daifahuo_count.setText(""+bean.getWaitDelivery());
            tv_daifahuo_count.setVisibility(View.VISIBLE);
        }else{
            tv_daifahuo_count.setVisibility(View.GONE);
        }
        bean.getCancelOrder();
        if(bean.getWaitReceive()>0){
            tv_daishouhuo_count.setText(""+bean.getWaitReceive());
            tv_daishouhuo_count.setVisibility(View.VISIBLE);
        }else{
            tv_daishouhuo_count.setVisibility(View.GONE);
        }
        // The complete count fills the awaiting-review badge.
        if(bean.getComplete()>0){
            tv_daipingjia_count.setText(""+bean.getComplete());
            tv_daipingjia_count.setVisibility(View.VISIBLE);
        }else{
            tv_daipingjia_count.setVisibility(View.GONE);
        }
        bean.getDisabled();
        // Unlike the badges, the two favourite counts are always written, so a count of 0 shows as
        // "0".
        tv_sc_sp_number.setText(""+bean.getCollectNum());
        tv_sc_dp_number.setText(""+bean.getCollectShopNum());
    }
}
