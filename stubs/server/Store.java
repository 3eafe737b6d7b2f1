/*
 * Stand-in for the app's server: the state it keeps in memory (accounts, tokens, SMS codes, goods,
 * carts, orders, shops, ...), loaded at start from data.json beside this file, and the JSON helpers
 * the endpoint groups share. Records are kept as Gson JsonObjects whose field names are the ones the
 * app's beans read.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Store {

    final String baseUrl;
    final SecureRandom random = new SecureRandom();
    private long lastId = 1000;

    final List<JsonObject> users = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final List<JsonObject> goods = new ArrayList<>();
    JsonArray categories = new JsonArray();
    JsonObject home = new JsonObject();
    final List<JsonObject> addresses = new ArrayList<>();
    final List<JsonObject> cart = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> wishes = new ArrayList<>();
    final List<JsonObject> wishPayments = new ArrayList<>();
    /** WeChat/Alipay payments waiting for the channel's notice, under the number handed to the channel. */
    final List<JsonObject> prePays = new ArrayList<>();
    final List<JsonObject> favourites = new ArrayList<>();
    final List<JsonObject> afterSales = new ArrayList<>();
    final List<JsonObject> bankCards = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> redPackets = new ArrayList<>();
    final List<JsonObject> redPacketGrabs = new ArrayList<>();
    final List<JsonObject> balanceRecords = new ArrayList<>();
    final List<JsonObject> credits = new ArrayList<>();
    final List<JsonObject> earnings = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> announcements = new ArrayList<>();
    final List<JsonObject> tracks = new ArrayList<>();
    final List<JsonObject> regions = new ArrayList<>();
    final List<JsonObject> themes = new ArrayList<>();
    final List<JsonObject> activities = new ArrayList<>();
    JsonArray leaseTypes = new JsonArray();
    JsonArray subConfigs = new JsonArray();
    final List<JsonObject> shops = new ArrayList<>();
    final List<JsonObject> shopImages = new ArrayList<>();
    final List<JsonObject> shopFans = new ArrayList<>();
    final List<JsonObject> bookings = new ArrayList<>();
    final List<JsonObject> hostApplications = new ArrayList<>();
    final List<JsonObject> groups = new ArrayList<>();
    JsonObject agreement = new JsonObject();
    JsonObject appVersion = new JsonObject();

    private Store(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * Reads data.json from the class path (server/data.json) or, failing that, from the file
     * stubs/server/data.json under the working directory. "{server}" in any text becomes baseUrl,
     * so the pictures of the catalogue are served by the stand-in itself.
     */
    static Store load(String baseUrl) throws Exception {
        String text = null;
        InputStream in = Store.class.getResourceAsStream("/server/data.json");
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                StringBuilder sb = new StringBuilder();
                char[] buf = new char[8192];
                for (int n; (n = reader.read(buf)) > 0; ) {
                    sb.append(buf, 0, n);
                }
                text = sb.toString();
            }
        } else {
            File file = new File("stubs/server/data.json");
            if (file.isFile()) {
                text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            }
        }
        if (text == null) {
            throw new IllegalStateException("server/data.json not found on the class path or under stubs/server/");
        }
        JsonObject data = new JsonParser().parse(text.replace("{server}", baseUrl)).getAsJsonObject();
        Store store = new Store(baseUrl);
        store.fill(data);
        return store;
    }

    private void fill(JsonObject data) {
        addAll(users, data, "users");
        addAll(goods, data, "goods");
        addAll(addresses, data, "addresses");
        addAll(earnings, data, "earnings");
        addAll(messages, data, "messages");
        addAll(announcements, data, "announcements");
        addAll(regions, data, "regions");
        addAll(themes, data, "themes");
        addAll(shops, data, "shops");
        addAll(shopImages, data, "shopImages");
        addAll(shopFans, data, "shopFans");
        addAll(bookings, data, "bookings");
        categories = data.getAsJsonArray("categories");
        leaseTypes = data.getAsJsonArray("leaseTypes");
        subConfigs = data.getAsJsonArray("subConfigs");
        home = data.getAsJsonObject("home");
        agreement = data.getAsJsonObject("hostAgreement");
        appVersion = data.getAsJsonObject("appVersion");
        long now = now();
        // Booking times are relative to the start: a new booking came in a minute ago and is for
        // two hours from now.
        for (JsonObject booking : bookings) {
            booking.addProperty("createTime", now - 60000L);
            booking.addProperty("bookingDate", now - 60000L);
            booking.addProperty("ordersDate", now + 2 * 3600000L);
        }
        for (JsonObject u : users) {
            u.addProperty("createTime", now - (u.has("joinedDaysAgo") ? l(u, "joinedDaysAgo") : 30) * 86400000L);
        }
        // Earnings records are spread over the last days, newest first: the first ones are today's.
        for (int n = 0; n < earnings.size(); n++) {
            long time = now - n * 8 * 3600000L;
            earnings.get(n).addProperty("time", time);
            earnings.get(n).addProperty("createTime", dateText(time));
        }
        for (JsonObject announcement : announcements) {
            announcement.addProperty("createTime", now - 86400000L);
        }
        for (JsonObject message : messages) {
            message.addProperty("createTime", now - 3600000L);
        }
    }

    private static void addAll(List<JsonObject> list, JsonObject data, String key) {
        JsonArray array = data.getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                list.add(e.getAsJsonObject());
            }
        }
    }

    // ---------------------------------------------------------------- ids, time, codes

    synchronized long nextId() {
        return ++lastId;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String dateText(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(time));
    }

    String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + nextId();
    }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(random.nextInt(16)));
        }
        return sb.toString();
    }

    /**
     * "Sends" an SMS code: keeps it for the phone (the last one counts) and prints it for the run.
     */
    String sendSms(String phone, String purpose) {
        String code = String.format(Locale.US, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[server stand-in] SMS " + purpose + " code for " + phone + ": " + code);
        return code;
    }

    /**
     * True when the code is the last one sent to the phone; a matching code is used up.
     */
    boolean useSms(String phone, String code) {
        String sent = smsCodes.get(phone);
        if (sent != null && sent.equals(code)) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    // ---------------------------------------------------------------- look-ups

    JsonObject user(long id) {
        return find(users, "id", id);
    }

    JsonObject userByLogin(String name) {
        if (name == null) {
            return null;
        }
        for (JsonObject u : users) {
            if (name.equals(s(u, "loginName")) || name.equals(s(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    JsonObject goods(String id) {
        for (JsonObject g : goods) {
            if (s(g, "id").equals(id)) {
                return g;
            }
        }
        return null;
    }

    JsonObject shopOfUser(long userId) {
        return find(shops, "userId", userId);
    }

    JsonObject shop(String id) {
        for (JsonObject shop : shops) {
            if (s(shop, "id").equals(id)) {
                return shop;
            }
        }
        return null;
    }

    static JsonObject find(List<JsonObject> list, String key, long value) {
        for (JsonObject o : list) {
            if (o.has(key) && !o.get(key).isJsonNull() && l(o, key) == value) {
                return o;
            }
        }
        return null;
    }

    static List<JsonObject> all(List<JsonObject> list, String key, long value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : list) {
            if (o.has(key) && !o.get(key).isJsonNull() && l(o, key) == value) {
                found.add(o);
            }
        }
        return found;
    }

    /**
     * The profile as UserInfoBean reads it (no password), with the account balances in agentAccVo.
     */
    JsonObject userInfo(JsonObject u) {
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "loginName", "userName", "status", "userType", "headImg", "phone", "sex",
                "type", "birthday", "age", "address", "idCard", "subject", "shopId", "district", "districtCode"}) {
            if (u.has(key)) {
                info.add(key, u.get(key));
            }
        }
        if (!u.has("type")) {
            // The agent type (1 个人, 2 企业, 3 区县, ...) that the partner screens branch on is the account's userType.
            info.addProperty("type", i(u, "userType"));
        }
        info.addProperty("isBangdingWx", !s(u, "wxOpenId").isEmpty());
        info.addProperty("isBangdingAli", !s(u, "aliUserId").isEmpty());
        JsonObject acc = new JsonObject();
        acc.addProperty("id", l(u, "id"));
        acc.addProperty("userId", l(u, "id"));
        acc.addProperty("totalIncome", round2(d(u, "directIncome") + d(u, "indirectIncome")));
        acc.addProperty("directIncome", d(u, "directIncome"));
        acc.addProperty("indirectIncome", d(u, "indirectIncome"));
        acc.addProperty("withdrawalsRecord", d(u, "withdrawalsRecord"));
        acc.addProperty("deposits", d(u, "deposits"));
        acc.addProperty("redEnvelope", d(u, "redEnvelope"));
        acc.addProperty("status", 1);
        info.add("agentAccVo", acc);
        return info;
    }

    /**
     * Changes the red-packet balance of a user and notes the change for the statement list.
     */
    void changeRedEnvelope(JsonObject u, double amount, String orderNo) {
        u.addProperty("redEnvelope", round2(d(u, "redEnvelope") + amount));
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(nextId()));
        record.addProperty("userId", l(u, "id"));
        record.addProperty("orderNo", orderNo);
        record.addProperty("createTime", now());
        record.addProperty("redEnvelope", (amount >= 0 ? "+" : "") + money(amount));
        balanceRecords.add(0, record);
    }

    /**
     * Changes the points of a user and notes the change for the points history.
     */
    void changeCredits(JsonObject u, int amount, String orderNo, String reason) {
        u.addProperty("credits", i(u, "credits") + amount);
        JsonObject record = new JsonObject();
        record.addProperty("userId", l(u, "id"));
        record.addProperty("createTime", now());
        record.addProperty("orderIntegral", Math.abs(amount));
        record.addProperty("orderNo", orderNo);
        record.addProperty("creditsType", 1);
        record.addProperty("optType", amount >= 0 ? 1 : 2);
        record.addProperty("reason", reason);
        credits.add(0, record);
    }

    void addMessage(JsonObject u, String title, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("id", String.valueOf(nextId()));
        message.addProperty("userId", l(u, "id"));
        message.addProperty("userType", i(u, "userType"));
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("createTime", now());
        messages.add(0, message);
    }

    // ---------------------------------------------------------------- JSON helpers

    static String s(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(key);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String key) {
        String text = s(o, key);
        try {
            return text.isEmpty() ? 0 : Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String key) {
        return (int) d(o, key);
    }

    static long l(JsonObject o, String key) {
        return (long) d(o, key);
    }

    static boolean b(JsonObject o, String key) {
        return "true".equals(s(o, key));
    }

    /**
     * A nested object that the app sends either as an object or as the JSON text of one (the
     * getStringJsonMap beans send their conditions as text).
     */
    static JsonObject obj(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return new JsonObject();
        }
        JsonElement e = o.get(key);
        if (e.isJsonObject()) {
            return e.getAsJsonObject();
        }
        try {
            JsonElement parsed = new JsonParser().parse(e.getAsString());
            return parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException ex) {
            return new JsonObject();
        }
    }

    /**
     * A list that the app sends either as an array or as the JSON text of one.
     */
    static JsonArray arr(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) {
            return new JsonArray();
        }
        JsonElement e = o.get(key);
        if (e.isJsonArray()) {
            return e.getAsJsonArray();
        }
        try {
            JsonElement parsed = new JsonParser().parse(e.getAsString());
            return parsed.isJsonArray() ? parsed.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException ex) {
            return new JsonArray();
        }
    }

    static double round2(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        for (JsonObject o : list) {
            array.add(o);
        }
        return array;
    }

    /**
     * One page of a list in the shape of the app's page beans: list, pageNum, pageSize, totalCount.
     * Pages count from 1; a page size of 0 means all.
     */
    static JsonObject page(List<JsonObject> list, JsonObject body) {
        int page = Math.max(1, i(body, "page"));
        int pageSize = i(body, "pageSize");
        if (pageSize <= 0) {
            pageSize = Math.max(1, list.size());
        }
        JsonArray items = new JsonArray();
        for (int n = (page - 1) * pageSize; n < Math.min(list.size(), page * pageSize); n++) {
            items.add(list.get(n));
        }
        JsonObject result = new JsonObject();
        result.add("list", items);
        result.addProperty("pageNum", page);
        result.addProperty("pageSize", pageSize);
        result.addProperty("totalCount", list.size());
        result.addProperty("pages", (list.size() + pageSize - 1) / pageSize);
        result.addProperty("nextPage", page * pageSize < list.size() ? page + 1 : 0);
        result.addProperty("prePage", page - 1);
        return result;
    }
}
