package com.lormelor.hszxproject.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The app's web view for its H5 pages: JavaScript and DOM storage on, pages fitted to the width, and
 * the app's JavascriptInterface registered under the name {@link #JS_BRIDGE_NAME}, so a page calls
 * for example window.android.goGoodsDetail(id). The screen hears the page's calls through
 * setWebListener.
 */
public class MyWebView extends WebView {

    /**
     * The name under which pages find the app's bridge object.
     */
    public static final String JS_BRIDGE_NAME = "android";

    private JavascriptInterface mJavascriptInterface;

    public MyWebView(Context context) {
        super(context);
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init(Context context) {
        WebSettings settings = getSettings();
        // Pages can call the bridge only while JavaScript is on.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");

        // Registered in the constructor, before any page loads, so window.android exists from a
        // page's first script.
        mJavascriptInterface = new JavascriptInterface(context);
        addJavascriptInterface(mJavascriptInterface, JS_BRIDGE_NAME);
    }

    /**
     * One listener at a time. The bridge object stays the same; only its listener changes.
     */
    public void setWebListener(OnWebListener listener) {
        mJavascriptInterface.setListener(listener);
    }
}
