/*
 * Hosts a single web page inside a titled screen, loading the "url" extra and showing the "title"
 * extra in a title bar that is hidden when no title is given. Page navigation requested by the web
 * client is loaded back into the same view, and calls from the page's script bridge open native
 * screens (video, photo gallery, chat), close the activity or start a file upload. Back handling
 * from the key, the title-bar arrow and the page all step back through the web history first and
 * finish the activity only once it is exhausted. JavaScript is enabled only between onResume and
 * onPause.
 */
package com.lormelor.hszxproject.ui.web;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.ktbean.StorePhotoBean;
import com.lormelor.hszxproject.ui.store.shop.photo.StoreQueryPhotoActivity;
import com.lormelor.hszxproject.ui.store.shop.video.StoreVideoActivity;
import com.lormelor.hszxproject.ui.widget.ComfirmDialogHelper2;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebViewClient;
import com.lormelor.hszxproject.ui.widget.webview.OnWebClientListener;
import com.lormelor.hszxproject.ui.widget.webview.OnWebListener;
import com.lormelor.hszxproject.utils.StringUtils;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.lormelor.hszxproject.utils.UIUtils;
import com.netease.nim.uikit.api.NimUIKit;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;

public class SingleWebActivity extends BaseUploadActivity {

    private String mUrl = "";
    private String mTitle = "";
    @BindView(R.id.webView)
    MyWebView webView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.title_bar)
    AutoRelativeLayout titleBar;

    @Override
    protected void initPresenter() {
        super.initPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        mUrl = getIntent().getStringExtra("url");
        mTitle = getIntent().getStringExtra("title");
        // A missing extra gives null, and an empty string is treated the same way, so either case
        // removes the whole title bar rather than showing an empty title.
        if (mTitle == null || mTitle.equals("")) {
            titleBar.setVisibility(View.GONE);
        } else {
            titleBar.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }

        Log.d("LC", "initView==>" + mUrl);
        webView.setWebViewClient(new MyWebViewClient(this, webView, true, webClientListener));
        webView.loadUrl(mUrl);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN event acts on Back; the matching ACTION_UP is consumed here
                // so one press never triggers two history steps or a step plus finish.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() != KeyEvent.ACTION_DOWN) {
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    // The step back goes through the handler as message 1, so it runs on a later
                    // turn of the main looper rather than inside the key dispatch.
                    handler.sendEmptyMessage(1);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // With no history left the activity closes, yet false is still returned,
                    // leaving the event unconsumed.
                    finish();
                }
                return false;
            }
        });
        webView.setWebListener(onWebListener);

    }

    /**
     * Links the client intercepts are loaded into this same view, keeping navigation inside the
     * activity; load failures are only printed.
     */
    private OnWebClientListener webClientListener = new OnWebClientListener() {
        @Override
        public void onShouldOverLoad(String url) {
            try {
                webView.loadUrl(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    private OnWebListener onWebListener = new OnWebListener() {

        @Override
        public void selectAddress(String id, String title, String content, String first, String second) {

        }

        // The received value is treated as a path and appended to a fixed host prefix before
        // loading.
        @Override
        public void onRefreshUrl(final String url) {
            Log.d("SOLON", "Single_onRefreshUrl==>" + url);
            try {
                // The load is posted to the UI thread because WebView methods must be called
                // there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("https://agent.example" + url);

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Unlike the key listener, this steps back directly without going through the handler.
        @Override
        public void webGoBack() {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }

        @Override
        public void openOutLink(String url) {

        }

        @Override
        public void uploadFile() {
            // File choosing and sending are left to the inherited selectAll; the result comes back
            // through uploadSuccess.
            selectAll();

        }

        @Override
        public void openImage(String url) {
        }


        @Override
        public void goAftersaleDetail(String reason) {
        }

        @Override
        public void goGoodsDetail(String goodsId) {
        }

        @Override
        public void goOrderDetail(String id, int orderOrigin, int orderType) {

        }

        @Override
        public void readImageUrl(String url) {
        }


        @Override
        public void goToShopTab() {
        }

        @Override
        public void gotoChitchat(String shopId, String userId) {
            // The chat account id is built from both ids, e.g. userId "12" and shopId "7" give
            // "hs_12_7".
            String account = "hs_" + userId + "_" + shopId;

            NimUIKit.startP2PSession(SingleWebActivity.this, account);
        }

        @Override
        public void videoLarges(String url) {
            Intent intent = new Intent(SingleWebActivity.this, StoreVideoActivity.class);
            intent.putExtra("videoUrl", url);
            startActivity(intent);
        }

        @Override
        public void goBackApp() {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showVideo(String url) {
            Intent intent = new Intent(SingleWebActivity.this, StoreVideoActivity.class);
            intent.putExtra("videoUrl", url);
            startActivity(intent);
        }

        @Override
        public void showImages(String listType, String url) {
            // An empty payload shows a centred toast and opens nothing.
            if (StringUtils.isEmpty(url)) {
                ToastUtil.showCente("数据异常");
                return;
            }
            // The url argument carries JSON text describing the photos; it is parsed into a list
            // that travels to the gallery with listType as its "id" extra.
            ArrayList<StorePhotoBean> photoList = JsonUtils.getInstance().jsonToStorePhotoBeans(url);
            Intent intent = new Intent(SingleWebActivity.this, StoreQueryPhotoActivity.class);
            intent.putExtra("photoList", photoList);
            intent.putExtra("id", listType);
            startActivity(intent);

        }
    };


    /**
     * Message 1 is the only one handled; it is posted by both the key listener and back().
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                webViewGoBack();
            }
        }
    };
    private void back() {
        if (webView.canGoBack()) {
            handler.sendEmptyMessage(1);
        } else {
            finish();
        }
    }
    /**
     * History is checked again when the message arrives, since the page may have changed after the
     * message was posted.
     */
    private void webViewGoBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
    @OnClick(R.id.iv_back)
    public void onClick() {
        back();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Script runs only while the activity is in the foreground; onPause switches it off again.
        webView.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared web-view callbacks are released after the base class has torn down.
        UIUtils.releaseAllWebViewCallback();
    }

    /**
     * The confirmation dialog shows the uploaded url as its content; confirming dismisses it and
     * reloads the starting url, not the page currently shown.
     */
    @Override
    public void uploadSuccess(final String url) {

        final ComfirmDialogHelper2 helper2 = new ComfirmDialogHelper2(this);
        helper2.setTitle("上传成功")
                .setContent(url)
                .setComfirmText("确定")
                .setComfirmListenner(new ComfirmDialogHelper2.ComfirmListenner() {
                    @Override
                    public void comfirm() {
                        helper2.dismiss();
                        webView.loadUrl(mUrl);
                    }
                });
        helper2.setGravity(Gravity.CENTER);
        helper2.show();
    }
}
