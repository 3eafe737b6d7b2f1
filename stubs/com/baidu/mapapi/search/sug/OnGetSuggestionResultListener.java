/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves: receives
 * suggestions on the main thread.
 */
package com.baidu.mapapi.search.sug;

public interface OnGetSuggestionResultListener {
    void onGetSuggestionResult(SuggestionResult result);
}
