/*
 * Decides where a WebView's navigations go. When a listener is set, it receives all http and https
 * links; otherwise they open in SingleWebActivity, and links containing a fixed marker substring
 * first require a stored login token. Links with the weixin pay prefix go to the system as
 * ACTION_VIEW intents, and other schemes are swallowed. Any SSL error cancels the load.
 */
package com.lormelor.hszxproject.ui.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;

public class MyWebViewClient extends WebViewClient {
    private static final String TAG = MyWebViewClient.class
            .getSimpleName();

    private Context mContext;
    private WebView mwebView;
    /**
     * When true, onPageFinished runs addImageClickListner after every page load.
     */
    private boolean imgClick;
    /**
     * When set, it takes over handling of every http and https URL.
     */
    private OnWebClientListener mListener = null;

    public MyWebViewClient(){
    }

    public MyWebViewClient(Context mContext) {
        this.mContext = mContext;
    }

    public MyWebViewClient(Context mContext, WebView mwebView, boolean imgClick) {
        this.mContext = mContext;
        this.mwebView = mwebView;
        this.imgClick = imgClick;
    }

    public MyWebViewClient(Context mContext, WebView mwebView, boolean imgClick, OnWebClientListener listener) {
        this.mContext = mContext;
        this.mwebView = mwebView;
        this.imgClick = imgClick;
        this.mListener = listener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //网络资源交给监听处理，没有监听时在新页面打开
        if (url.startsWith("http://") || url.startsWith("https://")) {

            // Without a listener, each web link opens in a new SingleWebActivity that receives it
            // under the extra key "url".
            if (mListener == null) {

                // 需要登录的链接
                if (url.contains("xxxx")) {
                    // This runs only for URLs containing the marker. A null or empty token opens
                    // LoginForActivity instead, and the link itself is not opened.
                    if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                        Intent intent = new Intent(MyApplication.getInstance(), LoginForActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SingleWebActivity.class);
                        intent.putExtra("url", url);
                        mContext.startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, SingleWebActivity.class);
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            } else {
                mListener.onShouldOverLoad(url);
            }

        } else {
            // 其他格式资源的时候处理
            if (url.startsWith("weixin://wap/pay?")) {
                // ACTION_VIEW on the parsed URI leaves it to the system to pick an app that
                // handles this scheme.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                mContext.startActivity(intent);
            } else if (url.startsWith("tbopen://m.taobao.com/tbopen/index.html")) {

            } else if (url.startsWith("uclink://www.uc.cn")) {

            }
        }
        // Because this returns true for every URL, the WebView never loads a navigated link
        // itself. Schemes not matched above, and the two prefixes with empty branches, are
        // dropped.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling makes the WebView abort the load on any SSL error instead of proceeding.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        if (imgClick) {
            addImageClickListner();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private void addImageClickListner() {
    }
}
