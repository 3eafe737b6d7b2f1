/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: builds outgoing messages from the
 * logged-in account.
 */
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * Builds outgoing messages as NimCloud.Msg records sent from whatever account
 * NimCloud.getAccount() holds; a null config becomes a default one.
 */
public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static IMMessage createTextMessage(String sessionId, SessionTypeEnum sessionType, String text) {
        return new NimCloud.Msg(sessionId, sessionType, NimCloud.getAccount(), text, null,
                new CustomMessageConfig(), MsgDirectionEnum.Out);
    }

    public static IMMessage createCustomMessage(String sessionId, SessionTypeEnum sessionType, String content,
                                                MsgAttachment attachment, CustomMessageConfig config) {
        return new NimCloud.Msg(sessionId, sessionType, NimCloud.getAccount(), content, attachment,
                config == null ? new CustomMessageConfig() : config, MsgDirectionEnum.Out);
    }
}
