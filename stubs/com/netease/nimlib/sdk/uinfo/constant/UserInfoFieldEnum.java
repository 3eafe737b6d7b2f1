/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the user profile fields that can be updated.
 */
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
    BIRTHDAY
}
