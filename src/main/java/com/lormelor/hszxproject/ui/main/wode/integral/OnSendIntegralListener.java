/*
 * Callback through which the amount dialog hands a checked amount and recipient id to its host.
 */
package com.lormelor.hszxproject.ui.main.wode.integral;

public interface OnSendIntegralListener {
    void onSendIntegral(int integral, int userId);
}
