/*
 * Hosts a web page, taken from the "url" intent extra, in a MyWebView and reacts to calls the page
 * makes through OnWebListener. The "type" extra sets the mode. With type 1 the activity works as
 * an address picker and returns the chosen address to its caller. With type 2 it reloads the page
 * on every resume. In-page navigation stays in the same view, and the back key steps through the
 * web history via a Handler before the activity finishes; order, after-sale and wish callbacks
 * open the matching native detail screens.
 */
package com.lormelor.hszxproject.ui.main.wode.address;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.aftersale.detail.AfterSaleDetailActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.detail.OrderDetailActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.order.detail.OrderPendDeliveryActivity;
import com.lormelor.hszxproject.ui.main.wode.wish.detail.WodeWishDetailActivity;
import com.lormelor.hszxproject.ui.widget.webview.MyWebView;
import com.lormelor.hszxproject.ui.widget.webview.MyWebViewClient;
import com.lormelor.hszxproject.ui.widget.webview.OnWebClientListener;
import com.lormelor.hszxproject.ui.widget.webview.OnWebListener;
import com.mg.mvp.base.BaseActivity;

public class AddressManagerActivity extends BaseActivity {

    /**
     * Assigned by AddressManagerActivity_ViewBinding; null before binding and after unbind.
     */
    MyWebView webView;

    private String mUrl = "";
    /**
     * Set from the "type" extra only inside loadWebView, so it stays 0 until the first load has
     * run.
     */
    private int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manager;
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void initView() {
        // type only changes in loadWebView, so on this first pass it is still 0 and the page loads
        // here; loadWebView then reads the real type from the intent.
        if(type != 2) {
            loadWebView();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Once loadWebView has read a type of 2, each resume reloads the intent URL, so the page
        // refreshes when the user returns from another screen.
        if(type == 2) {
            loadWebView();
        }
    }

    private void loadWebView() {
        type = getIntent().getIntExtra("type", 0);
        mUrl = getIntent().getStringExtra("url");

        // The client gets webClientListener, which sends overridden navigations back into this
        // same view.
        webView.setWebViewClient(new MyWebViewClient(this, webView, true, webClientListener));
        webView.loadUrl(mUrl);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // With history, going back is posted to the handler as message 1 and the event is
                // consumed; with none, the activity finishes and the event is not consumed.
                if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                    handler.sendEmptyMessage(1);
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_BACK) {
                    finish();
                }
                return false;
            }
        });

        webView.setWebListener(onWebListener);

    }

    private OnWebListener onWebListener = new OnWebListener() {

        @Override
        public void goOrderDetail(String refuId, int status, int integral) {
            // integral 2 marks a wish, opened in WodeWishDetailActivity with type 1; otherwise
            // status picks the screen: 1 opens OrderDetailActivity, 2, 4 or 5 open
            // OrderPendDeliveryActivity, and 3 or any other value does nothing.
            if(integral == 2){
                Intent intent = new Intent(AddressManagerActivity.this, WodeWishDetailActivity.class);
                intent.putExtra("wishId", refuId);
                intent.putExtra("type", 1);
                startActivity(intent);
            }else {
                if (status == 1) {
                    // The static UserManager.isRefreshNumber flag is raised in every branch that
                    // opens an order screen, but not for wishes.
                    UserManager.isRefreshNumber = true;
                    Intent intent = new Intent(AddressManagerActivity.this, OrderDetailActivity.class);
                    intent.putExtra("id", refuId);
                    startActivity(intent);
                } else if (status == 2) {
                    UserManager.isRefreshNumber = true;
                    Intent intent = new Intent(AddressManagerActivity.this, OrderPendDeliveryActivity.class);
                    intent.putExtra("id", refuId);
                    startActivity(intent);
                } else if (status == 3) {
                } else if (status == 4) {
                    UserManager.isRefreshNumber = true;
                    Intent intent = new Intent(AddressManagerActivity.this, OrderPendDeliveryActivity.class);
                    intent.putExtra("id", refuId);
                    startActivity(intent);
                } else if (status == 5) {
                    UserManager.isRefreshNumber = true;
                    Intent intent = new Intent(AddressManagerActivity.this, OrderPendDeliveryActivity.class);
                    intent.putExtra("id", refuId);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void selectAddress(String address, String contact, String id, String phone, String region) {
            // Only a caller that opened the page with type 1 gets the address back, with the
            // street address under "addressDetail" and RESULT_OK. The activity then finishes so
            // the caller receives the result. In any other mode the selection is ignored.
            if(type == 1){
                Intent intent = new Intent();
                intent.putExtra("addressDetail", address);
                intent.putExtra("contact", contact);
                intent.putExtra("id", id);
                intent.putExtra("phone", phone);
                intent.putExtra("region", region);
                setResult(RESULT_OK, intent);
                finish();
            }
        }

        @Override
        public void readImageUrl(String s) {

        }

        @Override
        public void goAftersaleDetail(String id) {
            Intent intent = new Intent(AddressManagerActivity.this, AfterSaleDetailActivity.class);
            intent.putExtra("id", id);
            startActivity(intent);
        }

        @Override
        public void openImage(String s) {

        }

        @Override
        public void gotoChitchat(String userId, String name) {

        }

        @Override
        public void goBackApp() {
            try {
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRefreshUrl(final String url) {
            Log.d("SOLON", "onRefreshUrl==>" + url);
            // WebView must be driven from the UI thread, so the load is posted there; url is
            // appended directly to the fixed host prefix, so it is expected to be a path.
            try {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("https://web.example" + url);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void goToShopTab() {

        }

        @Override
        public void goGoodsDetail(String goodsID) {

        }

        @Override
        public void openOutLink(String s) {

        }

        @Override
        public void showImages(String s, String s1) {

        }

        @Override
        public void videoLarges(String s) {

        }

        @Override
        public void showVideo(String s) {

        }

        @Override
        public void uploadFile() {

        }

        @Override
        public void webGoBack() {

        }

    };

    private OnWebClientListener webClientListener = new OnWebClientListener() {
        @Override
        public void onShouldOverLoad(String url) {
            // Loads every intercepted URL in this same view, so navigation stays inside the
            // activity.
            webView.loadUrl(url);
        }
    };

    private void webViewGoBack() {
        webView.goBack();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {

        } else {

        }
    }

    /**
     * Built while the activity is constructed, so it uses that thread's looper; message 1 there
     * calls webView.goBack, and other message codes are ignored.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (1 == msg.what) {
                webViewGoBack();
            }
        }
    };

}
