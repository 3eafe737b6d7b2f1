/*
 * Holds a goods data bean in its arguments and inflates the goods evaluation layout; presenter and
 * view setup are empty, so the screen shows only what the layout itself defines.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.pingjia;

import android.os.Bundle;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.mg.mvp.base.BaseFragment;

/**
 * @Package: com.lormelor.hszxproject.ui.main.shouye.goods.pingjia
 * @Description: 商品评价
 */
public class GoodsPingjiaFragment extends BaseFragment{
    /**
     * Stores the bean under the key "dataBean", which any reader of the arguments must use;
     * putSerializable needs the bean to be Serializable.
     */
    public static GoodsPingjiaFragment getInstance(GoodsInfo.DataBean goodsInfo){
        GoodsPingjiaFragment goodsPingjiaFragment = new GoodsPingjiaFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", goodsInfo);
        goodsPingjiaFragment.setArguments(bundle);
        return goodsPingjiaFragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_goodspingjia_view;
    }
}
