/*
 * Receives http and https URLs that MyWebViewClient intercepts instead of opening.
 */
package com.lormelor.hszxproject.ui.widget.webview;

public interface OnWebClientListener {
    void onShouldOverLoad(String url);
}
