/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the team properties set at creation.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamFieldEnum {
    Name, VerifyType
}
