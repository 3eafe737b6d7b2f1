/*
 * Stand-in for the Application of the NetEase IM demo module (not published; the app's copy is not
 * in the tree), which the app's MyApplication extends. It starts what the app relies on before its
 * own onCreate code: the demo caches, the local database (LitePal), the chat rows of the app's custom
 * messages, and the tracking of the logged-in IM account.
 */
package com.netease.nim.demo;

import android.app.Application;

import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import org.litepal.LitePal;

public class NimApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        DemoCache.setContext(this);
        LitePal.initialize(this);
        SessionHelper.init();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode code) {
                if (code == StatusCode.LOGINED) {
                    DemoCache.setAccount(NIMClient.getCurrentAccount());
                } else {
                    DemoCache.clear();
                }
            }
        }, true);
    }
}
