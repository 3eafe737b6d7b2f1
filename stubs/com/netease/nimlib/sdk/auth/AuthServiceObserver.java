/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: observers of the online status
 * (LOGINED after login, UNLOGIN after logout, KICKOUT when NimCloud.kickOut() is called).
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

public class AuthServiceObserver {

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimCloud.observeStatus(observer, register);
    }
}
