/*
 * Stand-in for the app's server: the partner (agent) side. Dashboard, earnings and team counts
 * computed from the accounts' referrers and the earnings records, region statistics, withdrawals,
 * announcements, red-packet campaign lists, marketing themes and activities (with the join state the
 * marketing web sockets send, and the players who join them: join).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.d;
import static server.Store.i;
import static server.Store.l;
import static server.Store.round2;
import static server.Store.s;

final class PartnerApi {

    /** Activity states: 0 signing up, 1 running, 2 ended. Types: 1 rental draw, 2 red packet, 3 treasure. */
    private static final int SIGNING_UP = 0, RUNNING = 1, ENDED = 2;
    private static final long DAY = 86400000L;

    private final ServerStandIn server;

    PartnerApi(ServerStandIn server) {
        this.server = server;
    }

    JsonObject handle(Call c) {
        Store st = c.store;
        if (c.path.equals("/user/getLoginIndexInfo")) {
            JsonObject data = st.home.deepCopy();
            data.addProperty("userName", s(c.user, "userName"));
            data.addProperty("headImg", s(c.user, "headImg"));
            data.addProperty("earnings", Store.money(d(c.user, "directIncome") + d(c.user, "indirectIncome")));
            data.addProperty("publics", String.valueOf(team(st, c.userId(), 1).size() + team(st, c.userId(), 2).size()));
            return ok(data);
        }
        if (c.is("POST", "/agent/getAgentHistoryTrackPage")) {
            return ok(Store.page(Store.all(st.tracks, "userId", c.userId()), c.body));
        }
        if (c.path.equals("/agent/getMyEarnings") || c.path.equals("/agent/getMyPublicsNum")) {
            return ok(profit(st, c.user));
        }
        if (c.is("POST", "/account/agent/getEarningsDetail")) {
            JsonObject cond = Store.obj(c.body, "condition");
            String district = s(cond, "districtCode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject e : Store.all(st.earnings, "userId", c.userId())) {
                if (district.isEmpty() || district.equals(s(e, "districtCode"))) {
                    found.add(e);
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.is("POST", "/agent/getPublicUserPage")) {
            JsonObject cond = Store.obj(c.body, "condition");
            int type = i(cond, "type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : type == 2 ? team(st, c.userId(), 2) : type == 1 ? team(st, c.userId(), 1) : allTeam(st, c.userId())) {
                if (s(cond, "districtCode").isEmpty() || s(cond, "districtCode").equals(s(u, "districtCode"))) {
                    found.add(publicUser(st, u));
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.path.equals("/user/public/getPublicUserByReferId")) {
            JsonArray list = new JsonArray();
            for (JsonObject u : team(st, c.userId(), 1)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("userId", l(u, "id"));
                entry.addProperty("userType", i(u, "userType"));
                entry.addProperty("headImg", s(u, "headImg"));
                list.add(entry);
            }
            return ok(list);
        }
        if (c.is("POST", "/user/getMyAgentUserPage")) {
            String district = s(Store.obj(c.body, "condition"), "districtCode");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : st.users) {
                boolean mine = l(u, "referrerId") == c.userId() || (!district.isEmpty() && district.equals(s(u, "districtCode")));
                if (mine && u != c.user && i(u, "userType") > 0) {
                    JsonObject agent = publicUser(st, u);
                    agent.addProperty("referrer", l(u, "referrerId"));
                    agent.addProperty("type", i(u, "userType"));
                    found.add(agent);
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.path.equals("/agent/getMyRegionTotalEarnings")) {
            List<JsonObject> mine = Store.all(st.regions, "agentUserId", c.userId());
            if (mine.isEmpty()) {
                return fail(10060, "您不是区域代理");
            }
            JsonObject data = earningTotals(st, c.userId(), "");
            data.addProperty("deposits", d(c.user, "deposits"));
            data.addProperty("withdrawalsRecord", d(c.user, "withdrawalsRecord"));
            data.addProperty("totalPublics", allTeam(st, c.userId()).size());
            data.add("regionVo", regionVo(mine.get(0)));
            JsonArray list = new JsonArray();
            for (JsonObject region : mine) {
                list.add(regionVo(region));
            }
            data.add("regionVoList", list);
            return ok(data);
        }
        if (c.isWithId("GET", "/agent/getMyRegionEarnings")) {
            JsonObject region = region(st, c.userId(), c.lastSegment());
            if (region == null) {
                return fail(10061, "区域不存在");
            }
            String code = s(region, "areaCode");
            JsonObject data = earningTotals(st, c.userId(), code);
            List<JsonObject> people = inDistrict(st, code);
            data.addProperty("deposits", d(c.user, "deposits"));
            data.addProperty("withdrawalsRecord", d(c.user, "withdrawalsRecord"));
            data.addProperty("totalPublics", people.size());
            data.addProperty("myTeamNum", people.size());
            JsonObject acc = earningTotals(st, c.userId(), code);
            acc.addProperty("id", String.valueOf(c.userId()));
            acc.addProperty("userId", c.userId());
            acc.addProperty("ratio", s(region, "ratio"));
            acc.addProperty("totalIncome", d(acc, "totalEarnings"));
            acc.addProperty("redEnvelope", d(c.user, "redEnvelope"));
            acc.addProperty("deposits", d(c.user, "deposits"));
            data.add("shareholderAccVo", acc);
            data.add("regionVo", regionVo(region));
            JsonArray agents = new JsonArray();
            for (JsonObject u : people) {
                if (i(u, "userType") > 0) {
                    JsonObject agent = new JsonObject();
                    agent.addProperty("headImg", s(u, "headImg"));
                    agent.addProperty("createTime", l(u, "createTime"));
                    agent.addProperty("areaName", s(region, "areaName"));
                    agent.addProperty("ratio", s(region, "ratio"));
                    agent.addProperty("userName", s(u, "userName"));
                    agents.add(agent);
                }
            }
            data.addProperty("myAgentUserCount", agents.size());
            data.add("agentVoList", agents);
            return ok(data);
        }
        if (c.isWithId("GET", "/agent/getMyRegionPublicsNum")) {
            JsonObject region = region(st, c.userId(), c.lastSegment());
            if (region == null) {
                return fail(10061, "区域不存在");
            }
            List<JsonObject> people = inDistrict(st, s(region, "areaCode"));
            JsonObject data = new JsonObject();
            data.addProperty("id", l(c.user, "id"));
            data.addProperty("userId", c.userId());
            data.addProperty("districtCode", s(region, "areaCode"));
            data.addProperty("type", i(c.user, "userType"));
            data.addProperty("subject", true);
            data.addProperty("ratio", d(region, "ratio"));
            data.addProperty("totalPublics", people.size());
            data.addProperty("totalTodayPublics", newSince(people, DAY));
            data.addProperty("totalWeekPublics", newSince(people, 7 * DAY));
            int agents = 0;
            for (JsonObject u : people) {
                agents += i(u, "userType") > 0 ? 1 : 0;
            }
            data.addProperty("myAgentNum", agents);
            return ok(data);
        }
        if (c.is("POST", "/account/agent/getWithdrawTypeList")) {
            JsonArray list = new JsonArray();
            list.add(withdrawType(c.user, 3, "银行卡"));
            list.add(withdrawType(c.user, 4, "商城账户"));
            return ok(list);
        }
        if (c.is("POST", "/account/withdrawCashLog/createWithdrawCashLog")) {
            return withdraw(c);
        }
        if (c.is("POST", "/account/withdrawCashLog/getWithdrawCashLogPage")) {
            return ok(Store.page(Store.all(st.withdrawals, "userId", c.userId()), c.body));
        }
        if (c.is("POST", "/marketing/xg/getPushAnnouncementPage")) {
            return ok(Store.page(st.announcements, c.body));
        }
        if (c.path.equals("/user/getMyMarketingInfo")) {
            JsonObject data = new JsonObject();
            data.addProperty("activityNum", Store.all(st.activities, "userId", c.userId()).size());
            data.addProperty("redEnvelopeNum", Store.all(st.redPackets, "userId", c.userId()).size());
            data.add("agentUser", st.userInfo(c.user));
            return ok(data);
        }
        if (c.is("POST", "/account/agent/getMyRedEnvelopPage")) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject packet : Store.all(st.redPackets, "userId", c.userId())) {
                found.add(redPacketView(st, packet));
            }
            return ok(Store.page(found, c.body));
        }
        if (c.is("POST", "/account/agent/getMyRedEnvRecordPage")) {
            return ok(Store.page(Store.all(st.balanceRecords, "userId", c.userId()), c.body));
        }
        if (c.is("POST", "/marketing/themeActivity/getThemeActivityPage")) {
            return ok(Store.page(st.themes, c.body));
        }
        if (c.is("POST", "/marketing/themeActivity/createThemeActivity")) {
            if (c.param("title").isEmpty()) {
                return fail(10062, "主题标题不能为空");
            }
            JsonObject theme = new JsonObject();
            theme.addProperty("id", st.nextId());
            theme.addProperty("userId", c.userId());
            theme.addProperty("title", c.param("title"));
            theme.addProperty("remark", c.param("remark"));
            theme.addProperty("imgUrl", c.param("imgUrl"));
            theme.addProperty("startTime", l(c.body, "startTime"));
            theme.addProperty("endTime", l(c.body, "endTime"));
            st.themes.add(0, theme);
            return ok();
        }
        if (c.path.equals("/marketing/gameRace/getGameRaceLeaseType")) {
            return ok(st.leaseTypes);
        }
        if (c.is("POST", "/marketing/config/getSubConfigList")) {
            return ok(st.subConfigs);
        }
        if (c.is("POST", "/marketing/themeActivity/createActivity")) {
            return createActivity(c);
        }
        if (c.is("POST", "/marketing/themeActivity/getActivityPage")) {
            long theme = l(Store.obj(c.body, "condition"), "themeActivityId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : Store.all(st.activities, "userId", c.userId())) {
                if (theme == 0 || l(a, "themeActivityId") == theme) {
                    JsonObject item = new JsonObject();
                    for (String key : new String[]{"id", "code", "createTime", "startTime", "endTime", "status", "themeActivityId", "title", "type"}) {
                        item.add(key, a.get(key));
                    }
                    found.add(item);
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.isWithId("GET", "/marketing/themeActivity/getActivityById")) {
            JsonObject a = Store.find(st.activities, "id", AccountApi.parseLong(c.lastSegment()));
            return a == null ? fail(10063, "活动不存在") : ok(activityView(st, a));
        }
        if (c.is("POST", "/marketing/themeActivity/screening")) {
            JsonObject a = ownActivity(c, l(c.body, "id"));
            if (a == null) {
                return fail(10063, "活动不存在");
            }
            int type = i(c.body, "type");
            if (type == 1) {
                a.addProperty("codeOpen", true);
            } else if (type == 2) {
                a.add("joiners", new JsonArray());
                a.addProperty("joinPeoples", 0);
            } else if (type == 3) {
                a.addProperty("status", RUNNING);
            } else if (type == 4) {
                a.addProperty("status", ENDED);
            }
            server.pushJoinState(c.userId());
            return ok();
        }
        if (c.is("POST", "/marketing/themeActivity/activity/yjkp/startGame")) {
            JsonObject a = ownActivity(c, l(c.body, "id"));
            if (a == null) {
                return fail(10063, "活动不存在");
            }
            if (i(a, "status") != SIGNING_UP) {
                return fail(10064, "活动已经开始或已结束");
            }
            a.addProperty("status", RUNNING);
            server.pushJoinState(c.userId());
            return ok();
        }
        if (c.is("POST", "/marketing/themeActivity/redScreening")) {
            JsonObject a = ownActivity(c, l(c.body, "id"));
            if (a == null || i(a, "type") != 2) {
                return fail(10063, "活动不存在");
            }
            if (i(a, "status") == ENDED) {
                return fail(10065, "红包活动已经结束");
            }
            // The first joiners, one packet each, share the amount equally; what is left goes back to the balance.
            a.addProperty("status", ENDED);
            List<JsonObject> joiners = joiners(a);
            int takers = Math.min(i(a, "number"), joiners.size());
            double share = takers == 0 ? 0 : Math.floor(d(a, "totalMoney") * 100 / takers + 1e-6) / 100;
            for (int n = 0; n < takers; n++) {
                st.changeRedEnvelope(st.user(l(joiners.get(n), "userId")), share, s(a, "code"));
            }
            double rest = round2(d(a, "totalMoney") - share * takers);
            if (rest > 0) {
                st.changeRedEnvelope(c.user, rest, s(a, "code"));
            }
            server.pushJoinState(c.userId());
            return ok();
        }
        if (c.is("POST", "/marketing/gameRace/getGameRaceVo")) {
            JsonObject a = Store.find(st.activities, "id", AccountApi.parseLong(c.param("id")));
            JsonObject player = st.user(AccountApi.parseLong(c.param("userId")));
            if (a == null || player == null) {
                return fail(10066, "游戏数据获取异常");
            }
            JsonObject data = new JsonObject();
            JsonObject vo = new JsonObject();
            vo.addProperty("userId", l(player, "id"));
            vo.addProperty("userName", s(player, "userName"));
            vo.addProperty("phone", s(player, "phone"));
            vo.addProperty("headImg", s(player, "headImg"));
            // Joiners rank by grade, the earlier one first on a tie; the prize tiers of prizeRemark
            // ({number, content}, first prize first) go down the ranking.
            List<JsonObject> ranked = joiners(a);
            ranked.sort((x, y) -> i(y, "grade") - i(x, "grade"));
            JsonObject mine = Store.find(ranked, "userId", l(player, "id"));
            int ranking = ranked.indexOf(mine) + 1;
            String prize = "未中奖";
            int last = 0;
            for (JsonElement tier : Store.arr(a, "prizeRemark")) {
                last += i(tier.getAsJsonObject(), "number");
                if (ranking > 0 && ranking <= last) {
                    prize = s(tier.getAsJsonObject(), "content");
                    break;
                }
            }
            vo.addProperty("prize", prize);
            vo.addProperty("ranking", ranking);
            vo.addProperty("grade", i(mine, "grade"));
            data.add("myGameRaceUserVo", vo);
            data.addProperty("prizeRemark", s(a, "prizeRemark"));
            data.addProperty("rankingStatus", i(a, "status") == ENDED ? 1 : 0);
            return ok(data);
        }
        return null;
    }

    // ---------------------------------------------------------------- team and earnings

    /** Direct (level 1) or indirect (level 2) referred users. */
    private static List<JsonObject> team(Store st, long userId, int level) {
        List<JsonObject> direct = Store.all(st.users, "referrerId", userId);
        if (level == 1) {
            return direct;
        }
        List<JsonObject> indirect = new ArrayList<>();
        for (JsonObject u : direct) {
            indirect.addAll(Store.all(st.users, "referrerId", l(u, "id")));
        }
        return indirect;
    }

    private static List<JsonObject> allTeam(Store st, long userId) {
        List<JsonObject> all = new ArrayList<>(team(st, userId, 1));
        all.addAll(team(st, userId, 2));
        return all;
    }

    private static List<JsonObject> inDistrict(Store st, String code) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject u : st.users) {
            if (!code.isEmpty() && code.equals(s(u, "districtCode")) && i(u, "userType") < 3) {
                found.add(u);
            }
        }
        return found;
    }

    private static int newSince(List<JsonObject> users, long window) {
        int n = 0;
        for (JsonObject u : users) {
            n += l(u, "createTime") > Store.now() - window ? 1 : 0;
        }
        return n;
    }

    /** MyProfitBean: account balances and team counts. */
    private static JsonObject profit(Store st, JsonObject u) {
        long id = l(u, "id");
        JsonObject data = new JsonObject();
        int direct = team(st, id, 1).size();
        int indirect = team(st, id, 2).size();
        data.addProperty("totalPublics", String.valueOf(direct + indirect));
        data.addProperty("directPublics", direct);
        data.addProperty("indirectPublics", indirect);
        int agents = 0;
        for (JsonObject member : team(st, id, 1)) {
            agents += i(member, "userType") > 0 ? 1 : 0;
        }
        data.addProperty("myAgentNum", agents);
        data.addProperty("totalTodayPublics", newSince(allTeam(st, id), DAY));
        data.addProperty("totalWeekPublics", newSince(allTeam(st, id), 7 * DAY));
        data.addProperty("districtCode", s(u, "districtCode"));
        JsonObject totals = earningTotals(st, id, "");
        data.addProperty("totalUnearnedEarnings", d(totals, "totalUnearnedEarnings"));
        data.addProperty("totalTodayEarnings", d(totals, "totalTodayEarnings"));
        JsonObject acc = new JsonObject();
        acc.addProperty("id", id);
        acc.addProperty("userId", id);
        acc.addProperty("status", 1);
        acc.addProperty("deposits", d(u, "deposits"));
        acc.addProperty("directIncome", d(u, "directIncome"));
        acc.addProperty("indirectIncome", d(u, "indirectIncome"));
        acc.addProperty("redEnvelope", d(u, "redEnvelope"));
        acc.addProperty("totalIncome", round2(d(u, "directIncome") + d(u, "indirectIncome")));
        data.add("agentAccVo", acc);
        return data;
    }

    /**
     * Sums of the earnings records of a user (optionally of one district): earned ones
     * (status "已到账") and unearned ones ("未到账"), split by direct (type "1") and indirect ("2").
     */
    private static JsonObject earningTotals(Store st, long userId, String district) {
        double total = 0, unearned = 0, today = 0, todayDirect = 0, todayIndirect = 0, unDirect = 0, unIndirect = 0;
        int direct = 0, indirect = 0;
        for (JsonObject e : Store.all(st.earnings, "userId", userId)) {
            if (!district.isEmpty() && !district.equals(s(e, "districtCode"))) {
                continue;
            }
            double amount = d(e, "earning");
            boolean isDirect = "1".equals(s(e, "type"));
            direct += isDirect ? 1 : 0;
            indirect += isDirect ? 0 : 1;
            if ("未到账".equals(s(e, "status"))) {
                unearned += amount;
                unDirect += isDirect ? amount : 0;
                unIndirect += isDirect ? 0 : amount;
            } else {
                total += amount;
            }
            if (l(e, "time") > Store.now() - DAY) {
                today += amount;
                todayDirect += isDirect ? amount : 0;
                todayIndirect += isDirect ? 0 : amount;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("totalEarnings", round2(total));
        o.addProperty("totalUnearnedEarnings", round2(unearned));
        o.addProperty("totalTodayEarnings", round2(today));
        o.addProperty("todayDirectReferEarnings", round2(todayDirect));
        o.addProperty("todayIndirectReferEarnings", round2(todayIndirect));
        o.addProperty("unearnedDirectReferEarnings", round2(unDirect));
        o.addProperty("unearnedIndirectReferEarnings", round2(unIndirect));
        o.addProperty("directPublics", direct);
        o.addProperty("indirectPublics", indirect);
        o.addProperty("indirecPublics", indirect);
        return o;
    }

    /** A user as PublicUserResponseBean (and AgentPubUserBean) reads it. */
    private static JsonObject publicUser(Store st, JsonObject u) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "loginName", "userName", "status", "userType", "headImg", "phone", "sex",
                "birthday", "address", "districtCode", "createTime", "district"}) {
            if (u.has(key)) {
                o.add(key, u.get(key));
            }
        }
        long referrer = l(u, "referrerId");
        o.addProperty("directReferId", referrer);
        o.addProperty("indirectReferId", l(st.user(referrer), "referrerId"));
        for (JsonObject region : st.regions) {
            if (s(region, "areaCode").equals(s(u, "districtCode"))) {
                o.add("regionVo", regionVo(region));
            }
        }
        return o;
    }

    private static JsonObject region(Store st, long userId, String id) {
        for (JsonObject region : Store.all(st.regions, "agentUserId", userId)) {
            if (s(region, "id").equals(id) || s(region, "areaCode").equals(id)) {
                return region;
            }
        }
        return null;
    }

    private static JsonObject regionVo(JsonObject region) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "zipCode", "areaCode", "areaName", "parentId", "level", "wholeName", "pinYin"}) {
            o.addProperty(key, s(region, key));
        }
        return o;
    }

    // ---------------------------------------------------------------- withdrawals

    private static JsonObject withdrawType(JsonObject u, int type, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("name", name);
        o.addProperty("userName", s(u, "userName"));
        o.addProperty("phone", s(u, "phone"));
        o.addProperty("headImg", s(u, "headImg"));
        o.addProperty("deposits", Store.money(d(u, "deposits")));
        return o;
    }

    /**
     * {type 3 bank card / 4 mall account, money, bankCardId, districtCode}: takes the money from
     * the withdrawable balance; type 4 puts it on the red-packet (mall) balance.
     */
    private static JsonObject withdraw(Call c) {
        Store st = c.store;
        int type = i(c.body, "type");
        double money = round2(d(c.body, "money"));
        if (money <= 0) {
            return fail(10067, "金额输入异常");
        }
        if (money > d(c.user, "deposits") + 0.001) {
            return fail(10068, "可提现金额不足");
        }
        if (type == 3) {
            JsonObject card = Store.find(st.bankCards, "id", l(c.body, "bankCardId"));
            if (card == null || l(card, "userId") != c.userId()) {
                return fail(10069, "请先添加银行卡");
            }
        } else if (type != 4) {
            return fail(10070, "不支持的提现方式");
        }
        c.user.addProperty("deposits", round2(d(c.user, "deposits") - money));
        c.user.addProperty("withdrawalsRecord", round2(d(c.user, "withdrawalsRecord") + money));
        if (type == 4) {
            st.changeRedEnvelope(c.user, money, "T" + st.nextId());
        }
        JsonObject log = new JsonObject();
        log.addProperty("id", String.valueOf(st.nextId()));
        log.addProperty("userId", c.userId());
        log.addProperty("userType", i(c.user, "userType"));
        log.addProperty("type", type);
        log.addProperty("money", money);
        // Bank transfers wait for processing (0); the mall account is credited at once (1).
        log.addProperty("status", type == 4 ? 1 : 0);
        log.addProperty("createTime", Store.now());
        st.withdrawals.add(0, log);
        st.addMessage(c.user, "提现申请", "您申请提现" + Store.money(money) + "元" + (type == 4 ? ",已转入商城账户" : ",正在处理中"));
        return ok();
    }

    // ---------------------------------------------------------------- red packets and activities

    private static JsonObject redPacketView(Store st, JsonObject packet) {
        List<JsonObject> grabs = Store.all(st.redPacketGrabs, "packetId", l(packet, "id"));
        double taken = 0;
        for (JsonObject grab : grabs) {
            taken += d(grab, "bonus");
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", s(packet, "id"));
        o.addProperty("redEnvId", s(packet, "id"));
        o.addProperty("createTime", l(packet, "createTime"));
        o.addProperty("updateTime", l(packet, "createTime"));
        o.addProperty("comment", s(packet, "comment"));
        o.addProperty("redEnvNum", i(packet, "number"));
        o.addProperty("totalMoney", d(packet, "totalMoney"));
        o.addProperty("receiveNum", grabs.size());
        o.addProperty("receiveMoney", round2(taken));
        o.addProperty("shareUrl", s(packet, "shareUrl"));
        o.add("sendUser", st.userInfo(st.user(l(packet, "userId"))));
        return o;
    }

    private static JsonObject createActivity(Call c) {
        Store st = c.store;
        int type = i(c.body, "type");
        // Only the treasure activity has a title of its own: rental draws and red packets send "".
        if (type == 3 && c.param("title").isEmpty()) {
            return fail(10071, "活动标题不能为空");
        }
        JsonObject a = new JsonObject();
        long id = st.nextId();
        a.addProperty("id", id);
        a.addProperty("gameRaceId", id);
        a.addProperty("code", String.format("%04d", id % 10000));
        a.addProperty("userId", c.userId());
        a.addProperty("type", type);
        a.addProperty("themeActivityId", l(c.body, "themeActivityId"));
        a.addProperty("title", c.param("title"));
        a.addProperty("number", i(c.body, "number"));
        a.addProperty("totalMoney", round2(d(c.body, "totalMoney")));
        a.addProperty("prizeRemark", c.param("prizeRemark"));
        a.addProperty("prizeNum", i(c.body, "prizeNum"));
        a.addProperty("password", c.param("password"));
        a.addProperty("createTime", Store.now());
        a.addProperty("startTime", c.body.has("startTime") ? l(c.body, "startTime") : Store.now());
        a.addProperty("endTime", c.body.has("endTime") ? l(c.body, "endTime") : Store.now() + DAY);
        a.addProperty("status", SIGNING_UP);
        a.addProperty("joinPeoples", 0);
        a.add("joiners", new JsonArray());
        int peoples = i(c.body, "number");
        if (type == 1) {
            JsonObject lease = null;
            for (JsonElement e : st.leaseTypes) {
                if (s(e.getAsJsonObject(), "id").equals(c.param("leaseId"))) {
                    lease = e.getAsJsonObject();
                }
            }
            if (lease == null) {
                return fail(10072, "请选择游戏玩法");
            }
            peoples = i(lease, "peoples");
            a.addProperty("gameRaceName", s(lease, "name"));
        } else if (type == 2) {
            if (i(c.body, "number") < 1) {
                return fail(10051, "红包数量输入有误");
            }
            if (d(a, "totalMoney") <= 0) {
                return fail(10052, "红包金额输入有误");
            }
            if (d(a, "totalMoney") > d(c.user, "redEnvelope") + 0.001) {
                return fail(10047, "红包余额不足");
            }
            st.changeRedEnvelope(c.user, -d(a, "totalMoney"), s(a, "code"));
        } else if (type == 3) {
            JsonObject gift = null;
            for (JsonElement e : st.subConfigs) {
                if (s(e.getAsJsonObject(), "id").equals(c.param("subConfigId"))) {
                    gift = e.getAsJsonObject();
                }
            }
            if (gift == null) {
                return fail(10073, "请选择获胜奖品");
            }
            a.addProperty("goodsId", s(gift, "goodsPublishId"));
        }
        a.addProperty("peoples", peoples);
        st.activities.add(0, a);
        return ok(activityView(st, a));
    }

    private static JsonObject ownActivity(Call c, long id) {
        JsonObject a = Store.find(c.store.activities, "id", id);
        return a != null && l(a, "userId") == c.userId() ? a : null;
    }

    /** An activity as CreateActivityBean reads it. */
    private static JsonObject activityView(Store st, JsonObject a) {
        JsonObject o = new JsonObject();
        for (String key : new String[]{"code", "title", "gameRaceName", "prizeNum", "gameRaceId", "startTime", "endTime",
                "peoples", "userId", "status", "number", "joinPeoples", "totalMoney", "prizeRemark"}) {
            if (a.has(key)) {
                o.add(key, a.get(key));
            }
        }
        o.addProperty("id", s(a, "id"));
        JsonObject owner = st.user(l(a, "userId"));
        o.addProperty("userName", s(owner, "userName"));
        o.addProperty("userType", i(owner, "userType"));
        o.addProperty("shareUrl", st.baseUrl + "/share/activity/" + s(a, "id"));
        o.addProperty("envType", 1);
        if (a.has("goodsId")) {
            o.add("goodsPublish", st.goods(s(a, "goodsId")));
        }
        JsonObject race = new JsonObject();
        race.addProperty("id", l(a, "id"));
        race.addProperty("activityId", s(a, "id"));
        race.addProperty("name", s(a, "title"));
        race.addProperty("peoples", i(a, "peoples"));
        race.addProperty("joinPeoples", i(a, "joinPeoples"));
        race.addProperty("prizeRemark", s(a, "prizeRemark"));
        race.addProperty("status", i(a, "status"));
        race.addProperty("type", i(a, "type"));
        race.addProperty("isLease", i(a, "type") == 1);
        race.addProperty("createTime", l(a, "createTime"));
        race.addProperty("startTime", l(a, "startTime"));
        race.addProperty("rankingStatus", i(a, "status") == ENDED ? 1 : 0);
        race.add("gameRaceUserVos", new JsonArray());
        o.add("gameRaceVo", race);
        return o;
    }

    /**
     * A player joins the activity (for a race, with the grade the player's run reached): the
     * owner's marketing web sockets get the new join state.
     */
    static long join(Store st, long activityId, String loginName, int grade) {
        JsonObject a = Store.find(st.activities, "id", activityId);
        JsonObject player = st.userByLogin(loginName);
        if (a == null || player == null || i(a, "status") == ENDED || Store.find(joiners(a), "userId", l(player, "id")) != null
                || (i(a, "peoples") > 0 && i(a, "joinPeoples") >= i(a, "peoples"))) {
            throw new IllegalStateException(loginName + " can't join activity " + activityId);
        }
        JsonObject joiner = new JsonObject();
        joiner.addProperty("userId", l(player, "id"));
        joiner.addProperty("userName", s(player, "userName"));
        joiner.addProperty("grade", grade);
        a.getAsJsonArray("joiners").add(joiner);
        a.addProperty("joinPeoples", i(a, "joinPeoples") + 1);
        return l(a, "userId");
    }

    private static List<JsonObject> joiners(JsonObject a) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : a.getAsJsonArray("joiners")) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /**
     * What the marketing web socket sends: the join state of the user's latest activity that has
     * not ended (else of the latest one), as WebSocketJoinBean reads it; null without activities.
     */
    static JsonObject joinStateOf(Store st, long userId) {
        if (st == null) {
            return null;
        }
        List<JsonObject> mine = Store.all(st.activities, "userId", userId);
        if (mine.isEmpty()) {
            return null;
        }
        JsonObject a = mine.get(0);
        for (JsonObject candidate : mine) {
            if (i(candidate, "status") != ENDED) {
                a = candidate;
                break;
            }
        }
        JsonArray joiners = a.getAsJsonArray("joiners");
        JsonObject state = new JsonObject();
        state.addProperty("type", i(a, "type"));
        state.addProperty("joinPeoples", i(a, "joinPeoples"));
        state.addProperty("joinUserName", joiners == null || joiners.size() == 0 ? "" : s(joiners.get(joiners.size() - 1).getAsJsonObject(), "userName"));
        String[] states = {"报名中", "正在进行", "已结束"};
        state.addProperty("joinMsg", s(a, "title") + " " + states[Math.min(2, Math.max(0, i(a, "status")))]);
        return state;
    }
}
