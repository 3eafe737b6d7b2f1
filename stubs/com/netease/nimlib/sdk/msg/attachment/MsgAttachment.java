/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the payload of a custom message.
 */
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    /** The payload as JSON text. */
    String toJson(boolean send);
}
