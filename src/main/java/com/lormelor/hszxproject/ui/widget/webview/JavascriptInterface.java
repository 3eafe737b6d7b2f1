/*
 * Bridges calls from a WebView page's JavaScript into the app. Each annotated method starts an
 * activity, forwards the call to an optional OnWebListener, or returns session values read from
 * UserManager, and goGoodsDetail and getGoodsDetail do both of the first two. WebView invokes
 * these methods on a background bridge thread, so activity launches and several listener calls are
 * posted to MyApplication.mainHandler, while the others reach the listener on the calling thread.
 * Image URLs reported by readImageUrl build up in a list that openImage reads back with duplicates
 * removed.
 */
package com.lormelor.hszxproject.ui.widget.webview;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lormelor.hszxproject.MyApplication;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.login.LoginForActivity;
import com.lormelor.hszxproject.ui.main.shouye.express.ExpressListActivity;
import com.lormelor.hszxproject.ui.main.shouye.goods.GoodsActivity;
import com.lormelor.hszxproject.ui.store.meet.ShopMeetActivity;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.mg.mvp.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JavascriptInterface {
    private Context context;
    /**
     * Every URL passed to readImageUrl, in arrival order and including repeats; nothing in this
     * class ever clears it, so it grows for the life of the instance.
     */
    private List<String> images;
    /**
     * Receives forwarded page events; while null, those events are dropped, but the activity
     * launches below still happen.
     */
    private OnWebListener mListener = null;

    public JavascriptInterface(Context context) {
        images = new ArrayList<>();
        this.context = context;
    }

    public void setListener(OnWebListener listener) {
        this.mListener = listener;
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    @android.webkit.JavascriptInterface
    public void goGoodsDetail(final String id) {
        // The launch is posted to the main thread, but the listener call below runs at once on the
        // bridge thread, so the listener can run before the activity starts.
        // FLAG_ACTIVITY_NEW_TASK is needed because the intent is started from the application
        // context, not an activity.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(MyApplication.getInstance(), GoodsActivity.class);
                // GoodsActivity gets the value under the extra key "id" here, whereas
                // getGoodsDetail passes it under "goodsId".
                intent.putExtra("id", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        // The listener is notified in addition to the launch, not instead of it.
        if (mListener != null) {
            mListener.goGoodsDetail(id);
        }
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    @android.webkit.JavascriptInterface
    public void getGoodsDetail(final String goodsId) {
        // Same launch as goGoodsDetail but with the extra key "goodsId"; the listener is still
        // told through its goGoodsDetail callback.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                Intent intent = new Intent(MyApplication.getInstance(), GoodsActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        if (mListener != null) {
            mListener.goGoodsDetail(goodsId);
        }
    }

    /**
     * 与js交互时用到的方法，在js里直接调用的
     */
    @android.webkit.JavascriptInterface
    public void readImageUrl(String img) {
        // Stored as-is, repeats included; addImages removes duplicates only when openImage reads
        // the list.
        images.add(img);

        if (mListener != null) {
            mListener.readImageUrl(img);
        }
    }

    @android.webkit.JavascriptInterface
    public void openImage(String img) {
        // Works on a copy with duplicates removed, so if readImageUrl received a, b, a, the list
        // here is [a, b].
        ArrayList<String> imageList = addImages();

        int i = 0;

        // indexOf finds the first match in the de-duplicated list, so clicking b in [a, b] sets i
        // to 1; i stays 0 if img was never reported.
        for (String imgUrl : imageList) {
            if (imgUrl.equals(img)) {
                i = imageList.indexOf(img);
            }
        }
        LogUtil.d(imageList.toString());

        if (mListener != null) {
            mListener.openImage(img);
        }
    }

    @android.webkit.JavascriptInterface
    public void openOutLink(String url) {
        LogUtil.d(url);
        // The raw URL is logged and shown through ToastUtil before the listener gets it.
        ToastUtil.showCente(url);

        if (mListener != null) {
            mListener.openOutLink(url);
        }
    }

    @android.webkit.JavascriptInterface
    public String getToken() {
        Log.d("SOLON", "html==>getToken");
        // Returned synchronously to the page's JavaScript as a string, on the bridge thread.
        return UserManager.getInstance().getToken();
    }

    @android.webkit.JavascriptInterface
    public String getShopId() {
        Log.d("SOLON", "html==>getToken");
        // String concatenation hands the shop id field to the page as text, whatever its declared
        // type.
        return "" + UserManager.getInstance().getmUserInfoBean().shopId;
    }

    @android.webkit.JavascriptInterface
    public String getUserId() {
        // The logged value comes from getUserId(), while the returned value is read from the user
        // info bean's id field.
        Log.d("SOLON", "html==>getUserId " + UserManager.getInstance().getUserId());
        return "" + UserManager.getInstance().getmUserInfoBean().id;
    }

    @android.webkit.JavascriptInterface
    public void selectAddress(String addressId, String provinceName, String cityName, String areaName, String address) {
        Log.d("SOLON", "html==>addressId " + addressId);
        // Forwarded directly on the bridge thread; this and the following direct forwards up to
        // onRefreshUrl are not posted to the main thread.
        if (mListener != null) {
            mListener.selectAddress(addressId, provinceName, cityName, areaName, address);
        }
    }

    @android.webkit.JavascriptInterface
    public void goAftersaleDetail(String id) {
        Log.d("SOLON", "html==>goAftersaleDetail " + id);
        if (mListener != null) {
            mListener.goAftersaleDetail(id);
        }
    }

    @android.webkit.JavascriptInterface
    public void goBackApp() {

        if (mListener != null) {
            mListener.goBackApp();
        }
    }

    @android.webkit.JavascriptInterface
    public void goOrderDetail(String orderId, int orderStatus, int payMode) {

        if (mListener != null) {
            mListener.goOrderDetail(orderId, orderStatus, payMode);
        }
    }

    @android.webkit.JavascriptInterface
    public void onRefreshUrl(String loadUrl) {

        if (mListener != null) {
            mListener.onRefreshUrl(loadUrl);
        }
    }

    @android.webkit.JavascriptInterface
    public void onExpressList() {

        // No listener is involved; ExpressListActivity is opened with no extras.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(MyApplication.getInstance(), ExpressListActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
    }



    @android.webkit.JavascriptInterface
    public void gotoChitchat(final String friendId, final String friendName) {
        // The token is read on the main thread when the runnable executes. If it is null or empty,
        // as judged by TextUtils.isEmpty, LoginForActivity is opened and the listener is not
        // called.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(UserManager.getInstance().getToken())) {
                    Intent intent = new Intent(MyApplication.getInstance(), LoginForActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(intent);
                } else {
                    if (mListener != null) {
                        mListener.gotoChitchat(friendId, friendName);
                    }
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void goToShopTab() {

        // Posted so that the listener runs on the main thread, where it can safely work with
        // views; the same holds for the posted forwards that follow.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.goToShopTab();
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void webGoBack() {

        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.webGoBack();
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void videoLarges(final String videoUrls) {

        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.videoLarges(videoUrls);
                }
            }
        });
    }


    @android.webkit.JavascriptInterface
    public void uploadFile() {

        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.uploadFile();
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void showVideo(final String videoUrl) {

        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.showVideo(videoUrl);
                }
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void showImages(final String position, final String images) {

        // Both values reach the listener as raw strings, and any parsing of position or the image
        // list is left to the listener.
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.showImages(position, images);
                }
            }
        });
    }


    @android.webkit.JavascriptInterface
    public void bookingDetail(final String id) {
        MyApplication.mainHandler.post(new Runnable() {
            @Override
            public void run() {

                // Opens ShopMeetActivity with the booking id under the extra key "id", independent
                // of the listener.
                Intent intent = new Intent(MyApplication.getInstance(), ShopMeetActivity.class);
                intent.putExtra("id", id);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MyApplication.getInstance().startActivity(intent);
            }
        });
    }

    //去掉重复的数据
    private ArrayList<String> addImages() {

        // HashSet.add returns false for a URL already seen, so only its first occurrence is kept,
        // in order of first appearance. For example, [a, b, a, c, b] becomes [a, b, c], and an
        // empty list gives an empty result.
        ArrayList<String> net_images_list = new ArrayList<String>();

        Set<String> mUrlSet = new HashSet<>();
        for (String url : images) {
            if (mUrlSet.add(url)) {
                net_images_list.add(url);
            }
        }

        return net_images_list;
    }
}
