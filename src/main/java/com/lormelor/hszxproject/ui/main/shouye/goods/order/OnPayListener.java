/*
 * Callbacks for each payment choice; the red-packet one carries three values.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

public interface OnPayListener {

    void onWxPayListener();

    void onAliPayListener();

    void onRedPacketListener(int typeId, float payUid, float supplierId);
}
