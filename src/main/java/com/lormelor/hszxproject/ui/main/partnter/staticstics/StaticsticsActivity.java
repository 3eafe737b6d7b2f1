/*
 * Hosts StaticsticsFragment by placing a new instance in the static_fragment container on
 * initView, and it needs no presenter.
 */
package com.lormelor.hszxproject.ui.main.partnter.staticstics;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseActivity;

/**
 *  统计Activity
 */

public class StaticsticsActivity extends BaseActivity{

    @Override
    protected void initView() {

        StaticsticsFragment fragment = new StaticsticsFragment();
        // replace swaps out any fragment already in the container instead of stacking a second one
        // on top.
        getSupportFragmentManager().beginTransaction().replace(R.id.static_fragment, fragment).commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_statics;
    }

    @Override
    protected void initPresenter() {

    }

}
