package com.lormelor.hszxproject.ui.main;

/**
 * Implemented by the tab hosts; a page asks its host to switch to the tab at position.
 */
public interface OnSwitchFragmentListener {

    /**
     * position is the index the page had when its host added it.
     */
    void onSwitchFragment(int position);
}
