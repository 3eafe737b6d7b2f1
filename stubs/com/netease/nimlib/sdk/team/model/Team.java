/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: a team (group chat).
 */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public interface Team extends Serializable {
    String getId();

    String getName();
}
