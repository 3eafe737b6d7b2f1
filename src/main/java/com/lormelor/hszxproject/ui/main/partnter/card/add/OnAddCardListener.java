/*
 * Callback that a host implements to learn that a card was added successfully.
 */
package com.lormelor.hszxproject.ui.main.partnter.card.add;

public interface OnAddCardListener {

    void onCreadCardListener();
}
