/*
 * Reads the goods from the fragment arguments and switches between the web view and the image view
 * as the radio group's checked tab changes. The web view is reloaded with the HTML of the chosen
 * tab.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.des;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsInfo;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.mg.mvp.base.BaseFragment;
import com.zhy.autolayout.AutoFrameLayout;

/**
 * Goods description page: tab 1 the detail HTML, tab 2 the image, tab 3 the after-sales HTML.
 * Views are bound by GoodsDesFragment_ViewBinding; the goods come in argument "dataBean" as for
 * GoodsHomeFragment.
 */
public class GoodsDesFragment extends BaseFragment {

    /**
     * Package-private so the generated view binding can assign them.
     */
    RadioButton rb1;
    RadioButton rb2;
    RadioButton rb3;
    RadioGroup rg;
    MyWebView webView;
    ImageView ivCj;
    AutoFrameLayout flContent;

    private GoodsInfo.DataBean mDataBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_goods_des;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Without arguments the page stays empty and tab changes do nothing, because no listener
        // is set.
        if (getArguments() == null) {
            return;
        }
        mDataBean = (GoodsInfo.DataBean) getArguments().getSerializable("dataBean");
        // The first tab's HTML is loaded right away, before any tab change.
        loadWebData(mDataBean.goodsDescDetail);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb1) {
                    // INVISIBLE rather than GONE keeps the hidden view's space in the layout.
                    ivCj.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    loadWebData(mDataBean.goodsDescDetail);
                } else if (i == R.id.rb2) {
                    // Tab 2 only swaps visibility; the web view keeps whatever HTML it last
                    // loaded.
                    ivCj.setVisibility(View.VISIBLE);
                    webView.setVisibility(View.INVISIBLE);
                } else if (i == R.id.rb3) {
                    ivCj.setVisibility(View.INVISIBLE);
                    webView.setVisibility(View.VISIBLE);
                    loadWebData(mDataBean.afterSalesDesc);
                }
            }
        });
    }

    private void loadWebData(String content) {
        // Wraps the HTML fragment in html and body tags with no base URL. Java string
        // concatenation turns a null content into the text null.
        webView.loadDataWithBaseURL(null, "<html><body>" + content + "</body></html>", "text/html", "utf-8", null);
    }
}
