/*
 * Stand-in for the NetEase IM demo module (not published; the app's copy is not in the tree): updates
 * one field of the logged-in user's IM profile.
 */
package com.netease.nim.demo.contact.helper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public final class UserUpdateHelper {
    private UserUpdateHelper() {
    }

    public static void update(UserInfoFieldEnum field, Serializable value, RequestCallbackWrapper<Void> callback) {
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        fields.put(field, value);
        NIMClient.getService(UserService.class).updateUserInfo(fields).setCallback(callback);
    }
}
