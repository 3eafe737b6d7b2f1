/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: observers of incoming messages
 * (in the stand-in they come from NimCloud.receiveText).
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

public class MsgServiceObserve {

    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        NimCloud.observeMessages(observer, register);
    }
}
