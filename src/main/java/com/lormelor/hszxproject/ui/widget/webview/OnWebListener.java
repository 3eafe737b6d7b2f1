/*
 * Callbacks through which JavascriptInterface passes page events to its host. Each method matches
 * a bridge method of the same name, and getGoodsDetail also reports through goGoodsDetail. Some
 * are called on the bridge thread and others are posted to the main thread.
 */
package com.lormelor.hszxproject.ui.widget.webview;

public interface OnWebListener {
    void goGoodsDetail(String id);
    void readImageUrl(String img);
    void openImage(String img);
    void openOutLink(String url);
    void selectAddress(String addressId, String provinceName, String cityName, String areaName, String address);
    void goAftersaleDetail(String id);
    void goBackApp();
    void goOrderDetail(String orderId, int orderStatus, int payMode);
    void onRefreshUrl(String loadUrl);
    void gotoChitchat(String friendId, String friendName);
    void goToShopTab();
    void webGoBack();
    void videoLarges(String videoUrls);
    void uploadFile();
    void showVideo(String videoUrl);
    void showImages(String position, String images);
}
