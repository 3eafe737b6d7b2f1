/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the answer to createTeam.
 */
package com.netease.nimlib.sdk.team.model;

import java.io.Serializable;

public class CreateTeamResult implements Serializable {
    private final Team team;

    public CreateTeamResult(Team team) {
        this.team = team;
    }

    public Team getTeam() {
        return team;
    }
}
