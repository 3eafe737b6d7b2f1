package com.lormelor.hszxproject.ui.main.shouye.goods.home;

/**
 * Implemented by the goods screen; the home page reports which part is scrolled into view (0 the
 * goods, 1 the details) so the tabs follow.
 */
public interface OnScrollListener {

    /**
     * Called with 0 or 1 as described above; no other value has a meaning here.
     */
    void onScrollToView(int position);
}
