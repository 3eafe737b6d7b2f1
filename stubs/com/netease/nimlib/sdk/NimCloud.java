/*
 * Part of the stand-in for the NetEase IM (NIM) SDK (not an SDK class): the IM cloud, kept in memory
 * for the life of the process. It holds the logged-in account, the users, friends and teams, and
 * every message sent or received, each kept for the account whose device holds it: a message sent to
 * an account or a team is delivered to the other side as received. It calls back the observers that
 * the app registers. The stand-in services read and change it; createAccount stands for the IM server's
 * account creation that the app asks for before it signs in; tests and runs may use its public hooks
 * (addUser, receiveText, kickOut, getMessages, reset).
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class NimCloud {

    /** A user of the cloud. */
    public static final class User implements NimUserInfo {
        private final String account;
        String name;
        String avatar;
        String birthday;

        User(String account, String name, String avatar) {
            this.account = account;
            this.name = name;
            this.avatar = avatar;
        }

        @Override
        public String getAccount() {
            return account;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getAvatar() {
            return avatar;
        }

        @Override
        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }
    }

    /** A team of the cloud and its members. */
    public static final class TeamRecord implements Team {
        private final String id;
        private final String name;
        final Set<String> members = new LinkedHashSet<>();

        TeamRecord(String id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        public List<String> getMembers() {
            synchronized (NimCloud.class) {
                return new ArrayList<>(members);
            }
        }
    }

    /** A message, sent from this device (Out) or received (In). */
    public static final class Msg implements IMMessage {
        private final String uuid = UUID.randomUUID().toString();
        private final long time = System.currentTimeMillis();
        private final String sessionId;
        private final SessionTypeEnum sessionType;
        private final String fromAccount;
        private final String content;
        private final MsgAttachment attachment;
        private final CustomMessageConfig config;
        private final MsgDirectionEnum direct;
        /** The account whose device holds the message. */
        private String owner;

        public Msg(String sessionId, SessionTypeEnum sessionType, String fromAccount, String content,
                   MsgAttachment attachment, CustomMessageConfig config, MsgDirectionEnum direct) {
            this.sessionId = sessionId;
            this.sessionType = sessionType;
            this.fromAccount = fromAccount;
            this.content = content;
            this.attachment = attachment;
            this.config = config;
            this.direct = direct;
        }

        @Override
        public String getUuid() {
            return uuid;
        }

        @Override
        public String getSessionId() {
            return sessionId;
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return sessionType;
        }

        @Override
        public String getFromAccount() {
            return fromAccount;
        }

        @Override
        public String getContent() {
            return content;
        }

        @Override
        public MsgAttachment getAttachment() {
            return attachment;
        }

        @Override
        public CustomMessageConfig getConfig() {
            return config;
        }

        @Override
        public MsgDirectionEnum getDirect() {
            return direct;
        }

        @Override
        public long getTime() {
            return time;
        }
    }

    private static final AtomicLong TEAM_IDS = new AtomicLong(System.currentTimeMillis() / 1000);

    private static String account;
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, Set<String>> friends = new LinkedHashMap<>();
    private static final Map<String, TeamRecord> teams = new LinkedHashMap<>();
    private static final List<IMMessage> messages = new ArrayList<>();
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<Observer<List<IMMessage>>> messageObservers = new ArrayList<>();

    private NimCloud() {
    }

    // ---- account -------------------------------------------------------------------------------

    /** The logged-in account, or null. */
    public static synchronized String getAccount() {
        return account;
    }

    /** The IM server creates the account under the name; an account that exists keeps its name. */
    public static synchronized void createAccount(String acc, String name) {
        if (!users.containsKey(acc)) {
            users.put(acc, new User(acc, name, null));
        }
    }

    /** Logs the account in; the cloud knows it as a user from then on. */
    public static synchronized void login(String acc) {
        account = acc;
        createAccount(acc, acc);
        setStatus(StatusCode.LOGINED);
    }

    public static synchronized void logout() {
        account = null;
        setStatus(StatusCode.UNLOGIN);
    }

    /** Hook for tests and runs: another device logs in with this account, so this one is kicked out. */
    public static synchronized void kickOut() {
        if (account != null) {
            account = null;
            setStatus(StatusCode.KICKOUT);
        }
    }

    private static void setStatus(final StatusCode code) {
        for (final Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
            post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(code);
                }
            });
        }
    }

    public static synchronized void observeStatus(Observer<StatusCode> observer, boolean register) {
        if (register) {
            statusObservers.add(observer);
        } else {
            statusObservers.remove(observer);
        }
    }

    // ---- users and friends ---------------------------------------------------------------------

    /** Hook for tests and runs: makes a user known to the cloud (or renames it). */
    public static synchronized void addUser(String acc, String name, String avatar) {
        User u = users.get(acc);
        if (u == null) {
            users.put(acc, new User(acc, name, avatar));
        } else {
            u.name = name;
            u.avatar = avatar;
        }
    }

    public static synchronized User getUser(String acc) {
        return acc == null ? null : users.get(acc);
    }

    public static synchronized void addFriend(String a, String b) {
        friendSet(a).add(b);
        friendSet(b).add(a);
    }

    public static synchronized List<String> getFriends(String acc) {
        return acc == null ? new ArrayList<String>() : new ArrayList<>(friendSet(acc));
    }

    private static Set<String> friendSet(String acc) {
        Set<String> s = friends.get(acc);
        if (s == null) {
            s = new LinkedHashSet<>();
            friends.put(acc, s);
        }
        return s;
    }

    // ---- teams ---------------------------------------------------------------------------------

    public static synchronized TeamRecord createTeam(String name, String creator, List<String> members) {
        TeamRecord t = new TeamRecord(String.valueOf(TEAM_IDS.incrementAndGet()), name);
        t.members.add(creator);
        if (members != null) {
            t.members.addAll(members);
        }
        teams.put(t.getId(), t);
        return t;
    }

    public static synchronized TeamRecord getTeam(String id) {
        return id == null ? null : teams.get(id);
    }

    /**
     * A team id that this process has not seen was made by another device (the app server hands it
     * out), so the cloud takes it as an existing team.
     */
    public static synchronized TeamRecord teamOrKnown(String id) {
        TeamRecord t = teams.get(id);
        if (t == null) {
            t = new TeamRecord(id, id);
            teams.put(id, t);
        }
        return t;
    }

    /** Adds the account to the team; false when it was a member already. */
    public static synchronized boolean join(TeamRecord team, String acc) {
        return team.members.add(acc);
    }

    /** The teams that the account is a member of. */
    public static synchronized List<TeamRecord> getTeamsOf(String acc) {
        List<TeamRecord> list = new ArrayList<>();
        for (TeamRecord t : teams.values()) {
            if (t.members.contains(acc)) {
                list.add(t);
            }
        }
        return list;
    }

    // ---- messages ------------------------------------------------------------------------------

    /**
     * Keeps a message for the logged-in account. A sent one is delivered as received to the other
     * account of a P2P session, or to the other members of a team.
     */
    public static synchronized void store(IMMessage message) {
        keep((Msg) message, account);
        if (message.getDirect() == MsgDirectionEnum.Out) {
            boolean team = message.getSessionType() == SessionTypeEnum.Team;
            TeamRecord t = team ? teams.get(message.getSessionId()) : null;
            List<String> to = team ? (t == null ? new ArrayList<String>() : t.getMembers())
                    : Collections.singletonList(message.getSessionId());
            for (String acc : to) {
                if (!acc.equals(message.getFromAccount())) {
                    keep(new Msg(team ? message.getSessionId() : message.getFromAccount(), message.getSessionType(),
                            message.getFromAccount(), message.getContent(), message.getAttachment(), message.getConfig(),
                            MsgDirectionEnum.In), acc);
                }
            }
        }
    }

    private static void keep(Msg message, String owner) {
        message.owner = owner;
        messages.add(message);
    }

    /** Every message sent or received in this process, oldest first. */
    public static synchronized List<IMMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /** The messages of one session of the logged-in account, oldest first. */
    public static synchronized List<IMMessage> getMessages(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            if (isOwn(m) && m.getSessionType() == type && m.getSessionId() != null && m.getSessionId().equals(sessionId)) {
                list.add(m);
            }
        }
        return list;
    }

    /** The last message of each session of the logged-in account, newest first. */
    public static synchronized List<IMMessage> getRecent() {
        Map<String, IMMessage> last = new LinkedHashMap<>();
        for (IMMessage m : messages) {
            if (isOwn(m)) {
                String key = m.getSessionType() + "/" + m.getSessionId();
                last.remove(key);
                last.put(key, m);
            }
        }
        List<IMMessage> list = new ArrayList<>(last.values());
        Collections.reverse(list);
        return list;
    }

    private static boolean isOwn(IMMessage m) {
        return account != null && account.equals(((Msg) m).owner);
    }

    /**
     * Hook for tests and runs: a text message arrives from another account, in the P2P session with
     * that account or in a team. The registered message observers are called on the main thread.
     */
    public static IMMessage receiveText(String fromAccount, SessionTypeEnum type, String teamId, String text) {
        String session = type == SessionTypeEnum.Team ? teamId : fromAccount;
        final Msg m = new Msg(session, type, fromAccount, text, null, new CustomMessageConfig(), MsgDirectionEnum.In);
        final List<Observer<List<IMMessage>>> observers;
        synchronized (NimCloud.class) {
            keep(m, account);
            observers = new ArrayList<>(messageObservers);
        }
        for (final Observer<List<IMMessage>> o : observers) {
            post(new Runnable() {
                @Override
                public void run() {
                    o.onEvent(Collections.<IMMessage>singletonList(m));
                }
            });
        }
        return m;
    }

    public static synchronized void observeMessages(Observer<List<IMMessage>> observer, boolean register) {
        if (register) {
            messageObservers.add(observer);
        } else {
            messageObservers.remove(observer);
        }
    }

    /** Hook for tests: forgets everything (observers included). */
    public static synchronized void reset() {
        account = null;
        users.clear();
        friends.clear();
        teams.clear();
        messages.clear();
        statusObservers.clear();
        messageObservers.clear();
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
