/*
 * Result callbacks that OkHttpManager.postAsyn invokes on the main thread.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

/**
 * Ok Http  网络请求回调
 */
public interface ResultBack {
    void onFailure(Exception e);

    void onErrorMessage(String error);

    void onResponse(String result);
}
