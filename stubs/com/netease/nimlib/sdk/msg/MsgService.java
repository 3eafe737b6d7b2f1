/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: sends messages into the in-memory
 * cloud, which keeps them (NimCloud.getMessages()). Not logged in, sending answers 408 and keeps nothing.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class MsgService {

    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        if (NimCloud.getAccount() == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        if (!resend || !NimCloud.getMessages().contains(message)) {
            NimCloud.store(message);
        }
        return NimFuture.success(null);
    }
}
