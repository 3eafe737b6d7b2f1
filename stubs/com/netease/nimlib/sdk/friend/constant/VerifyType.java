/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: how a friend is added.
 */
package com.netease.nimlib.sdk.friend.constant;

public enum VerifyType {
    /** Added at once, on both sides. */
    DIRECT_ADD,
    /** A request is sent; the other side decides. */
    VERIFY_REQUEST
}
