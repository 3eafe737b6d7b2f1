/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: user profiles in the in-memory
 * cloud. The cloud knows the accounts that logged in and those added with NimCloud.addUser.
 * Not logged in, requests answer 408.
 */
package com.netease.nimlib.sdk.uinfo;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserService {

    /** The profile if the cloud knows the account, else null. */
    public NimUserInfo getUserInfo(String account) {
        return NimCloud.getUser(account);
    }

    /** The profiles of the known accounts among those asked for (unknown ones are left out). */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(List<String> accounts) {
        if (NimCloud.getAccount() == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        List<NimUserInfo> list = new ArrayList<>();
        for (String account : accounts) {
            NimUserInfo user = NimCloud.getUser(account);
            if (user != null) {
                list.add(user);
            }
        }
        return NimFuture.success(list);
    }

    /** Updates the profile of the logged-in account. */
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        NimCloud.User me = NimCloud.getUser(NimCloud.getAccount());
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        for (Map.Entry<UserInfoFieldEnum, Object> e : fields.entrySet()) {
            if (e.getKey() == UserInfoFieldEnum.BIRTHDAY) {
                me.setBirthday(e.getValue() == null ? null : e.getValue().toString());
            }
        }
        return NimFuture.success(null);
    }
}
