/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: what any user of the IM shows.
 */
package com.netease.nimlib.sdk.uinfo.model;

import java.io.Serializable;

public interface UserInfo extends Serializable {
    String getAccount();

    String getName();

    String getAvatar();
}
