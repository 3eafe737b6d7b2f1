/*
 * Callback to signal that a web page finished loading successfully.
 */
package com.lormelor.hszxproject.ui.main.shouye;

public interface WebLoadListener {
    //webView加载成功接口
    void loadWebSuccess();
}
