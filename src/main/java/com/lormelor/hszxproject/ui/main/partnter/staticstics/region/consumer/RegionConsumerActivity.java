/*
 * Hosts one earnings page per region in a ViewPager and opens the withdrawal screen for the region
 * on display. initView reads the region list and a starting region id from the launching Intent.
 * It builds one RegionConsumerFragment per region in list order and opens the pager at the page
 * whose region id matches. Because pages and regionVoList share that order, the pager's current
 * index also indexes regionVoList when the right-hand title button is tapped.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics.region.consumer;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.data.remote.bean.response.MyRegionTotalEarnBean;
import com.lormelor.hszxproject.ui.main.partnter.tiqu.TiQuActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.partner.R;
import com.mg.mvp.base.BaseActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class RegionConsumerActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView tvRight;
    AutoRelativeLayout titleBar;
    ViewPager viewpager;

    private FragmentPagerAdapter mAdapter;
    private ArrayList<Fragment> fragments;
    /**
     * Regions passed in as the Serializable extra "regionVoList"; page i of the pager shows entry
     * i.
     */
    private ArrayList<MyRegionTotalEarnBean.RegionVo> regionVoList;
    /**
     * Region to show first; an unmatched or null id falls back to the first page.
     */
    private String regivoId = "";

    @Override
    protected int getLayoutId() {
        return com.lormelor.hszxproject.R.layout.activity_consumer;
    }

    @Override
    protected void initPresenter() {

    }

    private int mType = 2;

    @Override
    protected void initView() {
        regionVoList = (ArrayList<MyRegionTotalEarnBean.RegionVo>) getIntent().getSerializableExtra("regionVoList");
        regivoId = getIntent().getStringExtra("regivoId");
        tvTitle.setText("区域收益");
        tvRight.setText("提取");
        tvRight.setVisibility(View.VISIBLE);

        // Without the list, no pages or adapter are created and only the toast is shown.
        if (regionVoList == null) {
            ToastUtil.showCente("数据异常!");
            return;
        }
        addFragment();
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        // Keeps every region's page retained, so pages are not torn down and rebuilt while
        // swiping.
        viewpager.setOffscreenPageLimit(regionVoList.size());
        viewpager.setAdapter(mAdapter);
        viewpager.setCurrentItem(getSelIndex(regivoId));
    }

    /**
     * Returns the index of the first region whose id equals regionId, else 0; e.g. ids [a, b, c]
     * with regionId "b" gives 1. Each entry's id must be non-null, since equals is called on it.
     */
    private int getSelIndex(String regionId) {
        for (int i = 0; i < regionVoList.size(); i++) {
            if (regionVoList.get(i).id.equals(regionId)) {
                return i;
            }
        }
        return 0;
    }

    public void addFragment() {
        fragments = new ArrayList<Fragment>();
        if (regionVoList != null && regionVoList.size() > 0) {
            for (MyRegionTotalEarnBean.RegionVo regionVo : regionVoList) {
                fragments.add(RegionConsumerFragment.instance(regionVo.id));
            }
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            // Passes the id of the region on the visible page as "mDistrictCode".
            case R.id.tv_right:
                Intent intent = new Intent(this, TiQuActivity.class);
                intent.putExtra("mDistrictCode", regionVoList.get(viewpager.getCurrentItem()).id);
                startActivity(intent);
                break;
        }
    }
}
