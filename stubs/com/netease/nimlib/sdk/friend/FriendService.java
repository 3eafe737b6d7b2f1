/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: friends in the in-memory cloud.
 * DIRECT_ADD makes both accounts friends at once; VERIFY_REQUEST only sends the request, which
 * nobody answers in the stand-in. Not logged in, requests answer 408.
 */
package com.netease.nimlib.sdk.friend;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.List;

public class FriendService {

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        String me = NimCloud.getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        if (data.getVerifyType() == VerifyType.DIRECT_ADD) {
            NimCloud.addFriend(me, data.getAccount());
        }
        return NimFuture.success(null);
    }

    /** The friends of the logged-in account. */
    public List<String> getFriendAccounts() {
        return NimCloud.getFriends(NimCloud.getAccount());
    }
}
