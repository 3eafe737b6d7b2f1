/*
 * Screen that shows one RegionProfitFragment page per region in a ViewPager, with a title-bar
 * button that switches every page between two account types. initView reads the region list and
 * the starting region id from the Intent, builds the fragments and removes any fragments the
 * FragmentManager still holds under the pager's tags. It then installs the adapter and jumps to
 * the requested region. Confirming the switch dialog flips mType, pushes the new value into every
 * fragment through resetView, and relabels the title for the current page.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.profit;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.mg.mvp.util.LogUtil;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class RegionProfitActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(com.lormelor.hszxproject.R.id.title_bar)
    AutoRelativeLayout titleBar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Region list passed in the Intent. Page index i in the pager always matches element i of this
     * list and of fragments.
     */
    private ArrayList<MyRegionTotalEarnBean.RegionVo> regionVoList;
    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;

    /**
     * Account type shared by every page. A value of 1 selects the total-account labels, and any
     * other value selects the shareholder-account labels, so the screen starts on shareholder
     * accounts.
     */
    private int mType = 2;
    /**
     * Id of the region that should be shown first. getSelIndex resolves it to a page index.
     */
    private String regivoId = "";

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_region_profit;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        regionVoList = (ArrayList<MyRegionTotalEarnBean.RegionVo>) getIntent().
                getSerializableExtra("regionVoList");
        regivoId = getIntent().getStringExtra("regivoId");
        tvRight.setText("切换总账户");
        tvTitle.setText("");
        // A missing extra ends setup before the adapter is created, so after the toast the pager
        // has no pages.
        if (regionVoList == null) {
            ToastUtil.showCente("数据异常!");
            return;
        }

        addFragment();

        // 清空fragment缓存
        clearFragmentCacheLoc();

        // The adapter serves the fragments that addFragment already built, instead of creating new
        // ones per position.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };

        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtil.d("navigate position：" + position);
                // Each time a page is selected, the title is rebuilt from that page's region name
                // and the current mType.
                MyRegionTotalEarnBean.RegionVo vo = regionVoList.get(position);
                tvTitle.setText(vo.areaName + (mType == 1 ? "总账户" : "股东账户"));
                tvRight.setText("切换" + (mType == 1 ? "股东账户" : "总账户"));
                tvTitle.setText(vo.areaName + (mType == 1 ? "总账户" : "股东账户"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Setting the limit to the list size keeps every region page alive while the user swipes.
        viewpager.setOffscreenPageLimit(regionVoList.size());
        viewpager.setAdapter(mAdapter);
        // The current item is set after the adapter, so the requested page opens directly.
        viewpager.setCurrentItem(getSelIndex(regivoId));
    }

    /**
     * Linear search by id that falls back to page 0 when nothing matches. For example, with ids
     * [a, b, c] and id b it returns 1, while an unknown or null id gives 0.
     */
    private int getSelIndex(String id) {
        for (int i = 0; i < regionVoList.size(); i++) {
            if (regionVoList.get(i).id.equals(id)) {
                return i;
            }
        }
        return 0;
    }

    public void addFragment() {
        fragments = new ArrayList<>();
        // For an empty list, no fragments are created and the title and right button keep the
        // values from initView.
        if (regionVoList != null && regionVoList.size() > 0) {
            tvTitle.setText(regionVoList.get(0).areaName + (mType == 1 ? "总账户" : "股东账户"));
            tvRight.setText("切换" + (mType == 1 ? "股东账户" : "总账户"));
            tvRight.setVisibility(View.VISIBLE);
            for (MyRegionTotalEarnBean.RegionVo vo : regionVoList) {
                // Every page is created with the same mType, and only its region differs.
                fragments.add(RegionProfitFragment.instance(mType, vo));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                showSwitch();
                break;
        }
    }

    public void showSwitch() {
        final ComfirmDialogHelper helper = new ComfirmDialogHelper(this);
        helper.setTitle("提示")
                .setContent("是否切换到" + (mType == 1 ? "股东账户" : "总账户") + "?")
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
                        // Toggles between 1 and 2, and any value other than 1 becomes 1.
                        if (mType == 1) {
                            mType = 2;
                        } else {
                            mType = 1;
                        }

                        resetView();
                    }
                });
        helper.setGravity(Gravity.CENTER);
        helper.show();
    }

    private void resetView() {
        // Each fragment gets the new type in place, so the adapter never has to rebuild pages. The
        // cast relies on addFragment filling the list only with RegionProfitFragment instances.
        for (Fragment fragment : fragments) {
            ((RegionProfitFragment) fragment).updateArguments(mType);
        }
        // The title follows the page currently shown, not the first region.
        MyRegionTotalEarnBean.RegionVo vo = regionVoList.get(viewpager.getCurrentItem());
        tvTitle.setText(vo.areaName + (mType == 1 ? "总账户" : "股东账户"));
        tvRight.setText("切换" + (mType == 1 ? "股东账户" : "总账户"));
    }

    /**
     * 清空Fragment缓存
     */
    private void clearFragmentCacheLoc() {
        for (int i = 0; i < regionVoList.size(); i++) {
            clearFragmentCache(i);
        }
    }


    /**
     * FragmentPagerAdapter reuses a fragment it finds under this tag instead of calling getItem.
     * Removing any leftover fragment, such as one restored with the activity state, makes the
     * pager show the newly built fragments.
     */
    private void clearFragmentCache(long id) {
        String fragmentName = makeFragmentName(R.id.viewpager, id);
        Fragment f = getSupportFragmentManager().findFragmentByTag(fragmentName);
        if (f != null) {
            getSupportFragmentManager().beginTransaction().remove(f).commit();
        }
    }

    private String makeFragmentName(int viewId, long id) {
        // Builds the tag in the form FragmentPagerAdapter uses, "android:switcher:" plus view id
        // and item id. For example, position 2 on the pager gives "android:switcher:<viewpager
        // id>:2".
        return "android:switcher:" + viewId + ":" + id;
    }
}
