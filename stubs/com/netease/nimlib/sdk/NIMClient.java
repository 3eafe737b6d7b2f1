/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the entry point that hands out
 * the services. The services work on the in-memory cloud of the stand-in (NimCloud).
 */
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.nos.NosService;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.uinfo.UserService;

import java.util.HashMap;
import java.util.Map;

public final class NIMClient {
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        SERVICES.put(AuthService.class, new AuthService());
        SERVICES.put(AuthServiceObserver.class, new AuthServiceObserver());
        SERVICES.put(FriendService.class, new FriendService());
        SERVICES.put(MsgService.class, new MsgService());
        SERVICES.put(MsgServiceObserve.class, new MsgServiceObserve());
        SERVICES.put(NosService.class, new NosService());
        SERVICES.put(TeamService.class, new TeamService());
        SERVICES.put(UserService.class, new UserService());
    }

    private NIMClient() {
    }

    /**
     * A class not listed above gives null here, while the SDK hands out each service it defines.
     */
    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(SERVICES.get(clazz));
    }

    /** The logged-in account, or null. */
    public static String getCurrentAccount() {
        return NimCloud.getAccount();
    }
}
