/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: who in a team has read a message
 * and who has not.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;
import java.util.List;

public class TeamMsgAckInfo implements Serializable {
    private final String msgId;
    private final List<String> ackAccountList;
    private final List<String> unAckAccountList;

    public TeamMsgAckInfo(String msgId, List<String> ackAccountList, List<String> unAckAccountList) {
        this.msgId = msgId;
        this.ackAccountList = ackAccountList;
        this.unAckAccountList = unAckAccountList;
    }

    public String getMsgId() {
        return msgId;
    }

    public List<String> getAckAccountList() {
        return ackAccountList;
    }

    public List<String> getUnAckAccountList() {
        return unAckAccountList;
    }
}
