/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the kind of team.
 */
package com.netease.nimlib.sdk.team.constant;

public enum TeamTypeEnum {
    Advanced
}
