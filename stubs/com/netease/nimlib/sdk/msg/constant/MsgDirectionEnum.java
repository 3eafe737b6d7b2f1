/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: whether a message was sent from
 * this device (Out) or received (In).
 */
package com.netease.nimlib.sdk.msg.constant;

public enum MsgDirectionEnum {
    Out, In
}
