/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: a chat message.
 */
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;

public interface IMMessage extends Serializable {
    String getUuid();

    String getSessionId();

    SessionTypeEnum getSessionType();

    String getFromAccount();

    /** The text of the message (for a custom message, the text shown where the payload cannot be). */
    String getContent();

    MsgAttachment getAttachment();

    CustomMessageConfig getConfig();

    MsgDirectionEnum getDirect();

    long getTime();
}
