/*
 * Fragment that only gives its layout resource to the base class; presenter and view setup are
 * left empty.
 */
package com.lormelor.hszxproject.ui.main.hudong;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseFragment;

public class HuDongFragment extends BaseFragment {



    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hudong_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }
}
