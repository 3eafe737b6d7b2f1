/*
 * Shows the shopping cart as a web page inside MyWebView, with the back arrow hidden and the title
 * set, and no presenter. When the fragment is destroyed it releases WebView callbacks through
 * UIUtils.
 */
package com.lormelor.hszxproject.ui.main.gouwuche;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebViewClient;
import com.lormelor.hszxproject.utils.UIUtils;
import com.mg.mvp.base.BaseFragment;

import butterknife.BindView;

public class GouWuCheFragement extends BaseFragment {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.webView)
    MyWebView webView;

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_gouwuche_view;
    }

    @Override
    protected void initView() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("购物车");
        // The client is set before loadUrl, so MyWebViewClient handles the first page and every
        // navigation after it.
        webView.setWebViewClient(new MyWebViewClient(getContext(),webView,true));
        webView.loadUrl("https://agent.mall.example/#!//cart");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, on each destroy of this fragment.
        UIUtils.releaseAllWebViewCallback();
    }
}
