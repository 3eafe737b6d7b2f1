/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: sign-in to the IM cloud. The
 * stand-in logs in any account given with a non-empty token (the token is made by the app server,
 * which the stand-in cannot check) and answers 302 when either is empty.
 */
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.ResponseCode;

public class AuthService {

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return NimFuture.failed(ResponseCode.RES_EAUTH);
        }
        NimCloud.login(info.getAccount());
        return NimFuture.success(info);
    }

    public void logout() {
        NimCloud.logout();
    }
}
