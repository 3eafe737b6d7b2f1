/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the kind of chat session.
 */
package com.netease.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
    /** One-to-one chat; the session id is the other account. */
    P2P,
    /** Team chat; the session id is the team id. */
    Team
}
