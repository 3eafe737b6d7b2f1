/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: how accounts join a team
 * (Free: anyone joins at once).
 */
package com.netease.nimlib.sdk.team.constant;

public enum VerifyTypeEnum {
    Free
}
