/*
 * Stand-in for the NetEase IM demo module (not published; the app's copy is not in the tree): what
 * follows the creation of a team, i.e. its chat opens.
 */
package com.netease.nim.demo.team;

import android.content.Context;

import com.netease.nim.demo.session.SessionHelper;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;

public final class TeamCreateHelper {
    private TeamCreateHelper() {
    }

    public static void onCreateSuccess(Context context, CreateTeamResult result) {
        SessionHelper.startTeamSession(context, result.getTeam().getId());
    }
}
