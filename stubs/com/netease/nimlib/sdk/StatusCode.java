/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the online status of the client.
 */
package com.netease.nimlib.sdk;

/**
 * The SDK's StatusCode has more states, such as NET_BROKEN and CONNECTING.
 */
public enum StatusCode {
    UNLOGIN, LOGINED, KICKOUT
}
