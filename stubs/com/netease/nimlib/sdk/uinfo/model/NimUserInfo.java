/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the profile of a user in the IM cloud.
 */
package com.netease.nimlib.sdk.uinfo.model;

public interface NimUserInfo extends UserInfo {
    /** yyyy-MM-dd, or null when not set. */
    String getBirthday();
}
