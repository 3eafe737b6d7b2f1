/*
 * Builds the tab pages for the current user, then keeps the bottom RadioGroup and the ViewPager in
 * step in both directions by child index. While it lives it also listens for cart-count events on
 * RxBus to update the badge and watches the IM online status to return to login when kicked out;
 * onDestroy removes both. onSwitchFragment moves the pager for callers, and a scan result with
 * request code 3 may open ScanRunResultDialogFragment.
 */
package com.lormelor.hszxproject.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.bean.response.ScanInfoBean;
import com.lormelor.hszxproject.data.remote.bean.response.UserInfoBean;
import com.lormelor.hszxproject.data.remote.event.MainGwcEvent;
import com.lormelor.hszxproject.helper.xingge.XingGeHelper;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.gouwuche.GoWuCheV2Fragment;
import com.lormelor.hszxproject.ui.main.hudong.HuDongFragment;
import com.lormelor.hszxproject.ui.main.hudong.addfriend.AddFriendActivityV2;
import com.lormelor.hszxproject.ui.main.hudong.mdm.MdmEditDialog;
import com.lormelor.hszxproject.ui.main.partnter.market.MarketFragment;
import com.lormelor.hszxproject.ui.main.partnter.shouye.HomeFragment;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.StaticsticsFragment;
import com.lormelor.hszxproject.ui.main.partnter.staticstics.region.RegionFragment;
import com.lormelor.hszxproject.ui.main.partnter.wode.MyWodeFragment;
import com.lormelor.hszxproject.ui.main.scan.ScanRunResultDialogFragment;
import com.lormelor.hszxproject.ui.main.shouye.ShouYeFragment;
import com.lormelor.hszxproject.ui.main.wode.WoDeFragment;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.app.ActivityCollector;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.baserx.RxBus;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * The home screen. A logged-in agent (user type 1 and up) gets the partner tabs; anyone else gets
 * the shopper tabs. The tabs sit in a ViewPager under a four-button bottom bar.
 */
public class MainActivity extends BaseActivity implements OnSwitchFragmentListener {

    private ViewPager mViewPager;
    private RadioGroup mTabs;
    /**
     * Cart-count badge, shown only while the count is above zero.
     */
    private TextView mGwcNumber;

    /** Another device logged in to the IM account: the login screen tells the user (loginType 1). */
    private final Observer<StatusCode> mKickOut = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Other status changes are ignored; on a kick-out the tracked activities are closed
            // and login starts in a fresh task, so back does not return here.
            if (code == StatusCode.KICKOUT) {
                ActivityCollector.removeAllActivity(false);
                startActivity(new Intent(MainActivity.this, LoginForActivity.class).putExtra("loginType", 1).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        mViewPager = findViewById(R.id.main_viewpager);
        mTabs = findViewById(R.id.main_tabs);
        mGwcNumber = findViewById(R.id.main_gwc_number);
        final List<Fragment> pages = new ArrayList<>();
        // createPages decides the four pages, and the loop labels the bar by child position, so
        // the bar must have no more children than the four labels.
        String[] labels = createPages(pages);
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((RadioButton) mTabs.getChildAt(i)).setText(labels[i]);
        }
        // Keeps the views of all other pages alive, e.g. 3 for four pages, so switching tabs does
        // not rebuild them.
        mViewPager.setOffscreenPageLimit(pages.size() - 1);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Hands out the same fragment instances from the list, each created once in
                // createPages.
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // A swipe checks the button at the same index, so the buttons must sit in the bar
                // in page order.
                mTabs.check(mTabs.getChildAt(position).getId());
            }
        });
        mTabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A tap turns the checked id back into its child index and jumps there without the
                // slide animation.
                mViewPager.setCurrentItem(group.indexOfChild(group.findViewById(checkedId)), false);
            }
        });
        // Checking the first button fires the listener above and opens page 0.
        mTabs.check(mTabs.getChildAt(0).getId());
        RxBus.getInstance().subscribe(this, MainGwcEvent.class, new Consumer<MainGwcEvent>() {
            @Override
            public void accept(MainGwcEvent event) throws Exception {
                // E.g. a count of 0 hides the badge and a count of 3 shows "3".
                mGwcNumber.setText(String.valueOf(event.gwcNumber));
                mGwcNumber.setVisibility(event.gwcNumber > 0 ? View.VISIBLE : View.GONE);
            }
        });
        XingGeHelper.getInstance().initXg(getApplicationContext());
        // Registered with true here and removed with false in onDestroy; the two calls must stay
        // paired.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mKickOut, true);
    }

    /**
     * Fills the pages of the tabs and returns their labels.
     */
    protected String[] createPages(List<Fragment> pages) {
        UserManager user = UserManager.getInstance();
        // Both a token and a user type above 0 are needed, so a logged-out agent gets the shopper
        // tabs.
        if (!TextUtils.isEmpty(user.getToken()) && user.getUserType() > 0) {
            // The user info picks the second page: a null info or type 1 or 2 gives
            // StaticsticsFragment, e.g. type 3 gives RegionFragment.
            UserInfoBean info = user.getmUserInfoBean();
            pages.add(new HomeFragment());
            // Agents of type 1 and 2 see the statistics; region agents see their region, as HomeFragment tells them apart.
            pages.add(info == null || info.type == 1 || info.type == 2 ? new StaticsticsFragment() : new RegionFragment());
            pages.add(new MarketFragment());
            pages.add(new MyWodeFragment());
            return new String[]{"首页", "统计", "营销", "我的"};
        }
        pages.add(new ShouYeFragment());
        pages.add(new HuDongFragment());
        pages.add(new GoWuCheV2Fragment());
        pages.add(new WoDeFragment());
        return new String[]{"首页", "互动", "购物车", "我的"};
    }

    @Override
    public void onSwitchFragment(int position) {
        // Moves the pager without animation; the page change then checks the matching button.
        mViewPager.setCurrentItem(position, false);
    }

    /** 添加好友 on the IM page (fragment_hudong_view). */
    public void onAddFriend(View view) {
        startActivity(new Intent(this, AddFriendActivityV2.class));
    }

    /** 面对面建群 on the IM page (fragment_hudong_view). */
    public void onFaceToFaceGroup(View view) {
        MdmEditDialog.getInstance().show(getFragmentManager(), "MdmEditDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {
            // An empty result shows a toast, while text without '{' is dropped silently.
            String scanResult = data.getStringExtra("scan_result");
            if (StringUtils.isEmpty(scanResult)) {
                ToastUtil.showCente("无效的信息");
            } else if (scanResult.contains("{")) {
                // JSON is read from the first '{' on, so any prefix before it is skipped, e.g.
                // x:{...} parses from the brace.
                ScanInfoBean bean = JsonUtils.getInstance().jsonToScanInfoBean(scanResult.substring(scanResult.indexOf("{")));
                // Only type 5 is acted on, and its ids reach the dialog as strings.
                if (bean.type == 5) {
                    ScanRunResultDialogFragment
                            .getInstance("" + bean.id, "" + bean.userId, "" + bean.redEnvId)
                            .show(getSupportFragmentManager(), "ScanRunResultDialogFragment");
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Both listeners are removed before super.onDestroy so none fires into a destroyed
        // activity.
        RxBus.getInstance().unSubcribe(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mKickOut, false);
        super.onDestroy();
    }
}
