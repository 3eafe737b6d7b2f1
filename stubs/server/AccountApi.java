/*
 * Stand-in for the app's server: accounts. Login (password, SMS code, WeChat, Alipay), register,
 * SMS codes, password reset and change, phone change, profile, bank cards, system messages, friend
 * search, face-to-face groups, the app version and the live-host application form.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.d;
import static server.Store.i;
import static server.Store.l;
import static server.Store.s;

final class AccountApi {

    JsonObject handle(Call c) {
        Store st = c.store;
        if (c.is("POST", "/login")) {
            JsonObject u = st.userByLogin(c.param("loginName"));
            if (u == null) {
                return fail(10015, "该账号不存在");
            }
            if (!s(u, "password").equals(c.param("password"))) {
                return fail(10015, "账号或密码错误");
            }
            return login(c, u);
        }
        if (c.is("POST", "/login/wx")) {
            JsonObject u = byField(st, "wxOpenId", c.param("openId"));
            return u == null ? fail(10015, "该微信尚未绑定账号,请先注册") : login(c, u);
        }
        if (c.is("POST", "/login/ali")) {
            JsonObject u = byField(st, "aliUserId", c.param("userId"));
            return u == null ? fail(10015, "该支付宝尚未绑定账号,请先注册") : login(c, u);
        }
        if (c.is("GET", "/login/ali/signStr")) {
            // Flattened by the app into key=value&... for the Alipay auth call.
            JsonObject sign = new JsonObject();
            sign.addProperty("apiname", "com.alipay.account.auth");
            sign.addProperty("app_id", "stand-in");
            sign.addProperty("pid", "stand-in");
            sign.addProperty("target_id", String.valueOf(st.nextId()));
            return sign;
        }
        if (c.is("POST", "/user")) {
            return register(c);
        }
        if ((c.is("GET", "/user/msg") || c.is("POST", "/user/msg"))) {
            String phone = c.param("phoneNumber");
            if (!isMobile(phone)) {
                return fail(10011, "手机号码不正确");
            }
            if (st.userByLogin(phone) != null) {
                return fail(10017, "该手机号已注册");
            }
            st.sendSms(phone, "register");
            return ok();
        }
        if (c.is("GET", "/user/forget/msg") || c.is("POST", "/user/quick/msg")) {
            String phone = c.param("phoneNumber");
            if (st.userByLogin(phone) == null) {
                return fail(10014, "该手机号未注册");
            }
            st.sendSms(phone, c.path.startsWith("/user/quick") ? "login" : "reset");
            return ok();
        }
        if (c.is("PUT", "/user/forget")) {
            return resetPassword(c);
        }
        if (c.is("POST", "/user/quick/login")) {
            JsonObject u = st.userByLogin(c.param("loginName"));
            if (u == null) {
                return fail(10014, "该手机号未注册");
            }
            if (!st.useSms(s(u, "phone"), c.param("messCode"))) {
                return fail(10016, "验证码错误");
            }
            return login(c, u);
        }
        if (c.is("POST", "/shop/user/register")) {
            String phone = c.param("loginName");
            if (st.userByLogin(phone) != null) {
                return fail(10017, "该手机号已注册");
            }
            if (!st.useSms(phone, c.param("requestCode"))) {
                return fail(10016, "验证码错误");
            }
            // A shop account: shopkeeper 3 = registered, no shop application yet.
            JsonObject u = newUser(st, phone, c.param("password"), 2, 3);
            u.addProperty("userName", "商户" + phone.substring(phone.length() - 4));
            return ok();
        }
        if (c.is("GET", "/user")) {
            JsonObject data = new JsonObject();
            data.addProperty("id", c.userId());
            data.addProperty("userType", i(c.user, "userType"));
            data.addProperty("userName", s(c.user, "userName"));
            data.addProperty("phone", s(c.user, "phone"));
            data.addProperty("img", s(c.user, "headImg"));
            data.addProperty("headImg", s(c.user, "headImg"));
            data.addProperty("sex", i(c.user, "sex"));
            return ok(data);
        }
        if (c.path.equals("/user/getAgentUser")) {
            return ok(st.userInfo(c.user));
        }
        if (c.is("PUT", "/user/updateAgentUser")) {
            for (String key : new String[]{"headImg", "userName", "districtCode", "birthday", "address", "sex", "age"}) {
                if (c.body.has(key)) {
                    c.user.add(key, c.body.get(key));
                }
            }
            return ok();
        }
        if (c.is("PUT", "/user")) {
            if (c.body.has("optType")) {
                return bind(c);
            }
            if (c.body.has("requestCode")) {
                return resetPassword(c);
            }
            for (String key : new String[]{"headImg", "userName"}) {
                if (c.body.has(key)) {
                    c.user.add(key, c.body.get(key));
                }
            }
            return ok();
        }
        if (c.is("PUT", "/user/password")) {
            if (!s(c.user, "password").equals(c.param("oldPassword"))) {
                return fail(10018, "原密码错误");
            }
            if (c.param("password").isEmpty()) {
                return fail(10019, "密码不能为空");
            }
            c.user.addProperty("password", c.param("password"));
            return ok();
        }
        if (c.is("GET", "/user/phoneNumber/msg")) {
            // The code goes to the phone the account has now.
            st.sendSms(s(c.user, "phone"), "change-phone");
            return ok();
        }
        if (c.is("PUT", "/user/phoneNumber")) {
            String phone = c.param("phoneNumber");
            if (!isMobile(phone)) {
                return fail(10011, "手机号码不正确");
            }
            if (st.userByLogin(phone) != null) {
                return fail(10017, "该手机号已注册");
            }
            if (!st.useSms(s(c.user, "phone"), c.param("requestCode"))) {
                return fail(10016, "验证码错误");
            }
            if (s(c.user, "loginName").equals(s(c.user, "phone"))) {
                c.user.addProperty("loginName", phone);
            }
            c.user.addProperty("phone", phone);
            return ok();
        }
        if (c.is("POST", "/user/userList")) {
            String name = c.param("loginName");
            JsonArray list = new JsonArray();
            for (JsonObject u : st.users) {
                if (!name.isEmpty() && (name.equals(s(u, "loginName")) || name.equals(s(u, "phone")) || s(u, "userName").contains(name))) {
                    JsonObject friend = new JsonObject();
                    friend.addProperty("id", l(u, "id"));
                    friend.addProperty("headImg", s(u, "headImg"));
                    friend.addProperty("loginName", s(u, "loginName"));
                    friend.addProperty("phone", s(u, "phone"));
                    friend.addProperty("userName", s(u, "userName"));
                    friend.addProperty("sex", i(u, "sex"));
                    friend.addProperty("status", 1);
                    friend.addProperty("userType", i(u, "userType"));
                    list.add(friend);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return ok(data);
        }
        if (c.is("POST", "/user/getSystemUserMessagePage")) {
            return ok(Store.page(Store.all(st.messages, "userId", c.userId()), c.body));
        }
        if (c.is("POST", "/user/getBankCardPage")) {
            return ok(Store.page(Store.all(st.bankCards, "userId", c.userId()), c.body));
        }
        if (c.is("POST", "/user/createBankCard")) {
            for (String key : new String[]{"bankName", "cardNo", "userName", "msgPhone"}) {
                if (c.param(key).isEmpty()) {
                    return fail(10020, "银行卡信息不完整");
                }
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", st.nextId());
            card.addProperty("userId", c.userId());
            card.addProperty("userType", i(c.user, "userType"));
            card.addProperty("bankName", c.param("bankName"));
            card.addProperty("cardNo", c.param("cardNo"));
            card.addProperty("userName", c.param("userName"));
            card.addProperty("msgPhone", c.param("msgPhone"));
            card.addProperty("updateTime", Store.now());
            st.bankCards.add(card);
            return ok();
        }
        if (c.isWithId("DELETE", "/user/deleteBankCard")) {
            JsonObject card = Store.find(st.bankCards, "id", parseLong(c.lastSegment()));
            if (card == null || l(card, "userId") != c.userId()) {
                return fail(10021, "银行卡不存在");
            }
            st.bankCards.remove(card);
            return ok();
        }
        if (c.is("POST", "/im/group")) {
            if (findGroup(st, c.param("code")) != null) {
                return fail(40001, "该口令的群组已存在");
            }
            JsonObject group = new JsonObject();
            group.addProperty("code", c.param("code"));
            group.addProperty("groupId", c.param("groupId"));
            group.addProperty("lat", d(c.body, "lat"));
            group.addProperty("lng", d(c.body, "lng"));
            st.groups.add(group);
            return ok();
        }
        if (c.is("GET", "/im/group")) {
            // data is the team id of the group with that code, "" when there is none yet.
            JsonObject group = findGroup(st, c.param("code"));
            return Call.okText(group == null ? "" : s(group, "groupId"));
        }
        if (c.is("GET", "/marketing/appActivity/getAppVersion")) {
            return ok(st.appVersion);
        }
        if (c.path.startsWith("/live/application/app/")) {
            return liveHost(c);
        }
        return null;
    }

    private static JsonObject login(Call c, JsonObject u) {
        Store st = c.store;
        if (i(u, "status") == 2) {
            return fail(10013, "该账号已被禁用");
        }
        String token = st.newToken();
        st.tokens.put(token, l(u, "id"));
        JsonObject track = new JsonObject();
        track.addProperty("id", String.valueOf(st.nextId()));
        track.addProperty("userId", l(u, "id"));
        track.addProperty("content", "登录 (" + (c.param("platform").isEmpty() ? "android" : c.param("platform")) + ")");
        // The dashboard's footprint list reads createTime as milliseconds in a string.
        track.addProperty("createTime", String.valueOf(Store.now()));
        st.tracks.add(0, track);

        JsonObject data = new JsonObject();
        data.addProperty("token", token);
        data.addProperty("userId", l(u, "id"));
        data.addProperty("userType", i(u, "userType"));
        data.addProperty("shopkeeper", i(u, "shopkeeper"));
        data.addProperty("isGameRaceRole", i(u, "userType") > 0);
        data.addProperty("isGameRaceGoodsRole", i(u, "userType") > 0);
        data.add("userInfo", st.userInfo(u));
        return ok(data);
    }

    /** POST /user: password account (thpType 0), or one tied to WeChat (1) or Alipay (2). */
    private static JsonObject register(Call c) {
        Store st = c.store;
        String phone = c.param("phone").isEmpty() ? c.param("loginName") : c.param("phone");
        if (!isMobile(phone)) {
            return fail(10011, "手机号码不正确");
        }
        if (st.userByLogin(phone) != null) {
            return fail(10017, "该手机号已注册");
        }
        if (!st.useSms(phone, c.param("requestCode"))) {
            return fail(10016, "验证码错误");
        }
        // Shopper accounts go to the main screen (shopkeeper 4) like the seeded shopper.
        JsonObject u = newUser(st, phone, c.param("password"), 0, 4);
        u.addProperty("userName", c.param("userName").isEmpty() ? "用户" + phone.substring(phone.length() - 4) : c.param("userName"));
        u.addProperty("headImg", c.param("headImg"));
        u.addProperty("sex", i(c.body, "sex"));
        u.addProperty("address", c.param("address"));
        int thpType = i(c.body, "thpType");
        if (thpType == 1) {
            u.addProperty("wxOpenId", c.param("openId"));
        } else if (thpType == 2) {
            u.addProperty("aliUserId", c.param("thpUserId"));
        }
        return ok();
    }

    private static JsonObject resetPassword(Call c) {
        Store st = c.store;
        JsonObject u = st.userByLogin(c.param("phoneNumber"));
        if (u == null) {
            return fail(10014, "该手机号未注册");
        }
        if (!st.useSms(s(u, "phone"), c.param("requestCode"))) {
            return fail(10016, "验证码错误");
        }
        if (c.param("password").isEmpty()) {
            return fail(10019, "密码不能为空");
        }
        u.addProperty("password", c.param("password"));
        return ok();
    }

    /** PUT /user with optType 1 = bind, 2 = unbind; thpType 1 = WeChat, 2 = Alipay. */
    private static JsonObject bind(Call c) {
        String key = i(c.body, "thpType") == 1 ? "wxOpenId" : "aliUserId";
        if (i(c.body, "optType") == 2) {
            c.user.addProperty(key, "");
            return ok();
        }
        String id = key.equals("wxOpenId") ? c.param("openId") : c.param("thpUserId");
        JsonObject other = byField(c.store, key, id);
        if (id.isEmpty() || (other != null && other != c.user)) {
            return fail(10022, "该账号已绑定其他用户");
        }
        c.user.addProperty(key, id);
        return ok();
    }

    /** The live-host form service answers code "0" and data as CheckHostStatus and the form read it. */
    private static JsonObject liveHost(Call c) {
        Store st = c.store;
        String userId = c.param("userId");
        JsonObject application = null;
        for (JsonObject a : st.hostApplications) {
            if (s(a, "userId").equals(userId)) {
                application = a;
            }
        }
        if (c.path.endsWith("/getStatus")) {
            JsonObject data = application == null ? new JsonObject() : application;
            if (application == null) {
                data.addProperty("id", "null");
            }
            return ok(data);
        }
        if (c.path.endsWith("/liveApply")) {
            if (c.param("userName").isEmpty() && !c.param("username").isEmpty()) {
                c.body.addProperty("userName", c.param("username"));
            }
            if (c.param("userName").isEmpty() || c.param("phone").length() != 11) {
                return fail(10023, "申请信息不完整");
            }
            if (application == null) {
                application = new JsonObject();
                application.addProperty("id", String.valueOf(st.nextId()));
                st.hostApplications.add(application);
            }
            for (String key : new String[]{"userId", "userType", "userName", "phone", "wechat", "liveGoods", "explanation"}) {
                application.addProperty(key, c.param(key));
            }
            // 1 = under review; nobody reviews here, so it stays there.
            application.addProperty("status", "1");
            application.addProperty("reason", "");
            return ok();
        }
        if (c.path.endsWith("/getByAgreement")) {
            return ok(st.agreement);
        }
        return null;
    }

    private static JsonObject newUser(Store st, String phone, String password, int userType, int shopkeeper) {
        JsonObject u = new JsonObject();
        u.addProperty("id", st.nextId());
        u.addProperty("loginName", phone);
        u.addProperty("phone", phone);
        u.addProperty("password", password);
        u.addProperty("userType", userType);
        u.addProperty("shopkeeper", shopkeeper);
        u.addProperty("status", 1);
        u.addProperty("shopId", 0);
        u.addProperty("redEnvelope", 0);
        u.addProperty("deposits", 0);
        u.addProperty("credits", 0);
        u.addProperty("createTime", Store.now());
        st.users.add(u);
        return u;
    }

    private static JsonObject byField(Store st, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonObject u : st.users) {
            if (value.equals(s(u, key))) {
                return u;
            }
        }
        return null;
    }

    private static JsonObject findGroup(Store st, String code) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject group : st.groups) {
            if (s(group, "code").equals(code)) {
                found.add(group);
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    static boolean isMobile(String phone) {
        return phone != null && phone.matches("1[0-9]{10}");
    }

    static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
