/*
 * Activity whose hooks return layout id 0 and set up neither a presenter nor any views.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.wish.end;

import com.mg.mvp.base.BaseActivity;

public class EndPayActivity extends BaseActivity{
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
