/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: teams in the in-memory cloud.
 * Not logged in, every request answers 408.
 */
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.TeamMsgAckInfo;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamTypeEnum;
import com.netease.nimlib.sdk.team.model.CreateTeamResult;
import com.netease.nimlib.sdk.team.model.Team;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TeamService {

    /** Creates the team with the logged-in account and the given members in it. */
    public InvocationFuture<CreateTeamResult> createTeam(Map<TeamFieldEnum, Serializable> fields, TeamTypeEnum type,
                                                         String postscript, List<String> members) {
        String me = NimCloud.getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        Serializable name = fields == null ? null : fields.get(TeamFieldEnum.Name);
        Team team = NimCloud.createTeam(name == null ? "" : name.toString(), me, members);
        return NimFuture.success(new CreateTeamResult(team));
    }

    /** Joins at once; a member already in the team gets 809. */
    public InvocationFuture<Team> applyJoinTeam(String teamId, String postscript) {
        String me = NimCloud.getAccount();
        if (me == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        NimCloud.TeamRecord team = NimCloud.teamOrKnown(teamId);
        if (!NimCloud.join(team, me)) {
            return NimFuture.failed(ResponseCode.RES_ETEAM_ALREADY_IN);
        }
        return NimFuture.success((Team) team);
    }

    /** Who has read a team message. */
    public InvocationFuture<TeamMsgAckInfo> fetchTeamMessageReceiptDetail(IMMessage message) {
        if (NimCloud.getAccount() == null) {
            return NimFuture.failed(ResponseCode.RES_ETIMEOUT);
        }
        if (message == null || message.getSessionType() != SessionTypeEnum.Team) {
            return NimFuture.failed(ResponseCode.RES_EPARAM);
        }
        NimCloud.TeamRecord team = NimCloud.getTeam(message.getSessionId());
        if (team == null) {
            return NimFuture.failed(ResponseCode.RES_ETEAM_NOT_EXIST);
        }
        return NimFuture.success(new TeamMsgAckInfo());
    }
}
