/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): user
 * profiles, read from the stand-in IM SDK.
 */
package com.netease.nim.uikit.api.model.user;

import com.netease.nim.uikit.api.model.SimpleCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.Collections;
import java.util.List;

public class UserInfoProvider {

    /** The profile already known for the account, or null. */
    public UserInfo getUserInfo(String account) {
        return NIMClient.getService(UserService.class).getUserInfo(account);
    }

    /**
     * Fetches the profile. The answer is success with the profile, success with null when no such
     * user exists, or failure with the SDK code (408 when not logged in, 1000 on an exception).
     */
    public void getUserInfoAsync(final String account, final SimpleCallback<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        callback.onResult(true, users.isEmpty() ? null : users.get(0), ResponseCode.RES_SUCCESS);
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onResult(false, null, code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        callback.onResult(false, null, ResponseCode.RES_EXCEPTION);
                    }
                });
    }
}
