/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: per-message options.
 */
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class CustomMessageConfig implements Serializable {
    /** Whether the cloud keeps the message in the history of the session. */
    public boolean enableHistory = true;
}
