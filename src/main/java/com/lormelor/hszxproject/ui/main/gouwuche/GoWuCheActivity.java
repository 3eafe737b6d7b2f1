package com.lormelor.hszxproject.ui.main.gouwuche;

import com.lormelor.hszxproject.R;
import com.mg.mvp.base.BaseActivity;

/**
 * The shopping cart on its own screen (from the goods detail); GoWuCheV2Fragment shows its back
 * arrow when hosted here.
 */
public class GoWuCheActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gouwuche;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView() {
        // replace, unlike add, swaps out any fragment restored into gouwuche_content after
        // recreation, so only one cart is shown.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.gouwuche_content, new GoWuCheV2Fragment())
                .commit();
    }
}
