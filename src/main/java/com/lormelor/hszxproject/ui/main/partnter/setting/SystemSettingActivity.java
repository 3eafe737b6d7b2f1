package com.lormelor.hszxproject.ui.main.partnter.setting;

import com.mg.mvp.base.BaseActivity;

public class SystemSettingActivity extends BaseActivity {
    @Override
    protected void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        // Returns 0 in place of a layout resource id.
        return 0;
    }

    @Override
    protected void initView() {

    }
}
