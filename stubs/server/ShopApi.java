/*
 * Stand-in for the app's server: the store (shopkeeper) side, the RSA-wrapped /shop/* calls.
 * Shop categories, the shop application and its review, entering the shop, shop information,
 * opening state, photos, fans, bookings and taking payment for them, the points rate, the
 * message-queue settings and the share posters; the back office's review (review) and a
 * customer's booking (book).
 * A shop record keeps two states: reviewStatus (0 new, 1 under review, 2 approved, 3 rejected,
 * 5 signed, 7 disabled; what /shop/baseInfo and /shop/shopReview/detail call status) and
 * openStatus (1 open, 2 closed for the day, 3 closed; what /shop/navigate/shop calls status).
 * A rate is a fraction of the bill (0.05 = 5%), as the app shows and sends it.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static server.Call.fail;
import static server.Call.ok;
import static server.Store.d;
import static server.Store.i;
import static server.Store.l;
import static server.Store.round2;
import static server.Store.s;

final class ShopApi {

    private static final String[] SHOP_FIELDS = {"loginName", "shopName", "shopAddress", "faceImage", "innerImage",
            "logoImage", "ownerName", "shopPhone", "shopType", "shopTypeName", "idCardFrontEndImage", "idCardBackgroudImage",
            "businessLicenseImage", "businessLicenseNumber", "businessName", "licenseTime", "specialImage", "latitude",
            "longitude", "shopDesc", "averageFee", "tags", "provinceName", "cityName", "areaName"};
    /** The fields of the application's pages 1 and 2, row by row as the wizard asks them. */
    private static final String[][] FORM = {{"shopName", "shopType", "shopAddress", "faceImage", "innerImage", "logoImage",
            "ownerName", "shopPhone", "idCardFrontEndImage", "idCardBackgroudImage"},
            {"businessLicenseImage", "businessLicenseNumber", "businessName", "licenseTime", "specialImage"}};
    /** The booking broker: the RabbitMQ server on this machine (Debian's rabbitmq-server, which .ci/run starts), its loopback-only guest account. */
    static final String BROKER_HOST = "127.0.0.1", BROKER_USER = "guest", EXCHANGE = "shop.booking";
    static final int BROKER_PORT = 5672;
    /** A booking must be accepted within this time. */
    private static final long ACCEPT_WINDOW = 15 * 60000L;

    JsonObject handle(Call c) {
        Store st = c.store;
        if (c.is("POST", "/shop/listCategory")) {
            String id = c.param("id");
            if (id.isEmpty() || id.equals("0")) {
                return ok(st.categories);
            }
            for (JsonElement e : st.categories) {
                if (s(e.getAsJsonObject(), "code").equals(id)) {
                    return ok(e.getAsJsonObject().get("child"));
                }
            }
            return ok(new JsonArray());
        }
        if (c.is("POST", "/shop/baseInfo") || c.is("POST", "/shop/shopReview/detail")) {
            JsonObject shop = st.shopOfUser(userIdParam(c));
            if (shop == null) {
                // No application yet: an empty form with the login name filled in.
                JsonObject empty = new JsonObject();
                empty.addProperty("loginName", s(c.user, "loginName"));
                empty.addProperty("status", -1);
                return ok(empty);
            }
            return ok(shopView(st, shop, i(shop, "reviewStatus")));
        }
        if (c.is("POST", "/shop/navigate/shop")) {
            JsonObject shop = st.shopOfUser(userIdParam(c));
            return shop == null ? fail(10090, "店铺不存在") : ok(shopView(st, shop, i(shop, "openStatus")));
        }
        if (c.is("POST", "/shop/apply")) {
            return apply(c);
        }
        if (c.is("POST", "/shop/audit/reason")) {
            JsonObject shop = st.shop(c.param("id"));
            if (shop == null || l(shop, "userId") != c.userId()) {
                return fail(10090, "店铺不存在");
            }
            return ok(reviewResult(shop));
        }
        if (c.is("POST", "/shop/user/updateToken")) {
            JsonObject shop = st.shopOfUser(c.userId());
            if (shop == null || (i(shop, "reviewStatus") != 2 && i(shop, "reviewStatus") != 5)) {
                return fail(10091, "店铺尚未审核通过");
            }
            shop.addProperty("reviewStatus", 5);
            c.user.addProperty("shopkeeper", 1);
            c.user.addProperty("shopId", l(shop, "id"));
            return ok();
        }
        if (c.is("POST", "/shop/edit")) {
            JsonObject shop = ownShop(c, c.param("id"));
            if (shop == null) {
                return fail(10090, "店铺不存在");
            }
            if (i(shop, "reviewStatus") == 7) {
                return fail(1009, "店铺服务已到期");
            }
            for (String key : new String[]{"shopName", "shopType", "shopTypeName", "shopAddress", "logoImage", "shopImageUrl",
                    "shopPhone", "latitude", "longitude", "shopDesc", "averageFee", "tags"}) {
                if (!c.param(key).isEmpty()) {
                    shop.addProperty(key.equals("shopImageUrl") ? "faceImage" : key, c.param(key));
                }
            }
            return ok();
        }
        if (c.is("POST", "/shop/status/edit")) {
            JsonObject shop = ownShop(c, c.param("id"));
            int status = MallApi.parseInt(c.param("status"));
            if (shop == null) {
                return fail(10090, "店铺不存在");
            }
            if (status < 1 || status > 3) {
                return fail(10092, "营业状态有误");
            }
            shop.addProperty("openStatus", status);
            return ok();
        }
        if (c.is("POST", "/shop/getImages")) {
            JsonObject cond = Store.obj(c.body, "content");
            String type = s(cond, "type");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject image : st.shopImages) {
                if (s(image, "shopId").equals(s(cond, "shopId")) && (type.isEmpty() || type.equals("0") || type.equals(s(image, "type")))) {
                    found.add(image);
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.is("POST", "/shop/image/upload")) {
            if (ownShop(c, c.param("shopId")) == null) {
                return fail(10090, "店铺不存在");
            }
            if (c.param("url").isEmpty()) {
                return fail(10093, "上传的文件地址为空");
            }
            JsonObject image = new JsonObject();
            image.addProperty("id", String.valueOf(st.nextId()));
            image.addProperty("shopId", MallApi.parseInt(c.param("shopId")));
            image.addProperty("url", c.param("url"));
            image.addProperty("type", MallApi.parseInt(c.param("type")));
            image.addProperty("weight", MallApi.parseInt(c.param("weight")));
            st.shopImages.add(0, image);
            return ok();
        }
        if (c.is("POST", "/shop/image/remove")) {
            JsonArray ids = Store.arr(c.body, "imageIds");
            if (ids.size() == 0) {
                return fail(10094, "您没有选中图片");
            }
            for (JsonElement id : ids) {
                for (JsonObject image : new ArrayList<>(st.shopImages)) {
                    JsonObject shop = st.shop(s(image, "shopId"));
                    if (s(image, "id").equals(id.getAsString()) && shop != null && l(shop, "userId") == c.userId()) {
                        st.shopImages.remove(image);
                    }
                }
            }
            return ok();
        }
        if (c.is("POST", "/shop/collection/getShopCollectionPageList")) {
            String shopId = s(Store.obj(c.body, "condition"), "shopId");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject fan : st.shopFans) {
                if (s(fan, "shopId").equals(shopId)) {
                    JsonObject fanUser = st.user(l(fan, "userId"));
                    int count = 0;
                    for (JsonObject booking : st.bookings) {
                        count += s(booking, "shopId").equals(shopId) && l(booking, "userId") == l(fan, "userId") ? 1 : 0;
                    }
                    JsonObject entry = new JsonObject();
                    entry.addProperty("shopId", MallApi.parseInt(shopId));
                    entry.add("createUser", st.userInfo(fanUser));
                    entry.addProperty("bookingCount", count);
                    entry.addProperty("shopIsRead", true);
                    entry.addProperty("createTime", l(fanUser, "createTime"));
                    found.add(entry);
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.is("POST", "/shop/booking/detail")) {
            JsonObject booking = ownBooking(c, c.param("id"));
            return booking == null ? fail(10095, "预约不存在") : ok(bookingView(st, booking));
        }
        if (c.is("POST", "/shop/booking/updateStatus")) {
            return updateBooking(c);
        }
        if (c.is("POST", "/shop/booking/calculatePrice")) {
            JsonObject shop = ownShop(c, c.param("shopId"));
            if (shop == null) {
                return fail(10090, "店铺不存在");
            }
            double price = d(c.body, "price");
            if (price <= 0) {
                return fail(10096, "请先输入金额");
            }
            return ok(price(shop, price, c.param("adjustedShopRate")));
        }
        if (c.is("POST", "/shop/booking/submitPayment")) {
            return submitPayment(c);
        }
        if (c.is("POST", "/shop/agent/rate/edit")) {
            JsonObject shop = ownShop(c, c.param("id"));
            if (shop == null) {
                shop = st.shopOfUser(c.userId());
            }
            double rate = d(c.body, "rate");
            if (shop == null) {
                return fail(10090, "店铺不存在");
            }
            if (rate < 0 || rate > 1) {
                return fail(10097, "比例不能超出100和小于0");
            }
            shop.addProperty("rate", rate);
            return ok();
        }
        if (c.is("POST", "/shop/rate/calculatePrice")) {
            double rate = d(c.body, "rate");
            if (rate < 0 || rate > 1) {
                return fail(10097, "比例不能超出100和小于0");
            }
            // Per 100 yuan spent: the shop gives rate * 100 yuan, the customer gets 10 points a yuan.
            JsonObject data = new JsonObject();
            data.addProperty("money", round2(rate * 100));
            data.addProperty("point", (int) Math.round(rate * 1000));
            return ok(data);
        }
        if (c.is("POST", "/shop/getcond")) {
            JsonObject mq = new JsonObject();
            mq.addProperty("host", BROKER_HOST);
            mq.addProperty("port", BROKER_PORT);
            mq.addProperty("username", BROKER_USER);
            mq.addProperty("password", BROKER_USER);
            mq.addProperty("exchangeName", EXCHANGE);
            mq.addProperty("queueName", "shop.booking." + c.param("shopId"));
            mq.addProperty("routingKey", "booking." + c.param("shopId"));
            mq.addProperty("type", 1);
            mq.addProperty("shopId", MallApi.parseInt(c.param("shopId")));
            return ok(mq);
        }
        if (c.is("POST", "/shop/booking/shareShop")) {
            JsonArray posters = new JsonArray();
            JsonObject shop = st.shopOfUser(c.userId());
            String id = shop == null ? "0" : s(shop, "id");
            posters.add(st.baseUrl + "/img/poster/shop-" + id + "-1.png");
            posters.add(st.baseUrl + "/img/poster/shop-" + id + "-2.png");
            return ok(posters);
        }
        return null;
    }

    private static long userIdParam(Call c) {
        long id = AccountApi.parseLong(c.param("userId"));
        return id > 0 ? id : c.userId();
    }

    private static JsonObject ownShop(Call c, String id) {
        JsonObject shop = c.store.shop(id);
        return shop != null && l(shop, "userId") == c.userId() ? shop : null;
    }

    /** A shop as StoreOneBean reads it, status being the one the call reports. */
    private static JsonObject shopView(Store st, JsonObject shop, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(shop, "id"));
        for (String key : SHOP_FIELDS) {
            o.addProperty(key, s(shop, key));
        }
        o.addProperty("status", status);
        o.addProperty("rate", d(shop, "rate"));
        int total = 0, recent = 0;
        for (JsonObject fan : st.shopFans) {
            if (s(fan, "shopId").equals(s(shop, "id"))) {
                total++;
                recent += l(st.user(l(fan, "userId")), "createTime") > Store.now() - 86400000L ? 1 : 0;
            }
        }
        o.addProperty("totalCollectionNum", total);
        o.addProperty("newCollectionNum", recent);
        return o;
    }

    /** POST /shop/apply: stores the application of the caller's shop; it waits for review. */
    private static JsonObject apply(Call c) {
        Store st = c.store;
        JsonObject shop = st.shopOfUser(c.userId());
        if (shop == null) {
            shop = new JsonObject();
            shop.addProperty("id", String.valueOf(st.nextId()));
            shop.addProperty("userId", c.userId());
            shop.addProperty("openStatus", 1);
            shop.addProperty("rate", 0.05);
            st.shops.add(shop);
        } else if (i(shop, "reviewStatus") == 2 || i(shop, "reviewStatus") == 5) {
            return fail(10098, "店铺已审核通过");
        }
        for (String key : SHOP_FIELDS) {
            if (c.body.has(key)) {
                shop.addProperty(key, c.param(key));
            }
        }
        shop.addProperty("loginName", s(c.user, "loginName"));
        shop.addProperty("reviewStatus", 1);
        shop.remove("reasons");
        c.user.addProperty("shopkeeper", 2);
        c.user.addProperty("shopId", l(shop, "id"));
        return ok();
    }

    /**
     * The back office's decision on the application under review of the account: approved, or
     * rejected with reasons "field:text" (a field of FORM), each kept as the page and row it is about.
     */
    static void review(Store st, String loginName, boolean approve, String... reasons) {
        JsonObject owner = st.userByLogin(loginName);
        JsonObject shop = owner == null ? null : st.shopOfUser(l(owner, "id"));
        if (shop == null || i(shop, "reviewStatus") != 1) {
            throw new IllegalStateException("no shop application of " + loginName + " under review");
        }
        JsonArray list = new JsonArray();
        for (String reason : reasons) {
            String field = reason.substring(0, Math.max(0, reason.indexOf(':')));
            JsonObject row = new JsonObject();
            row.addProperty("description", reason.substring(reason.indexOf(':') + 1));
            for (int page = 0; page < FORM.length; page++) {
                int at = Arrays.asList(FORM[page]).indexOf(field);
                if (at >= 0) {
                    row.addProperty("pageNum", page + 1);
                    row.addProperty("rows", at + 1);
                }
            }
            if (!row.has("rows")) {
                throw new IllegalArgumentException("a reason is \"field:text\" with a field of the application: " + reason);
            }
            list.add(row);
        }
        shop.addProperty("reviewStatus", approve ? 2 : 3);
        if (approve) {
            owner.addProperty("shopkeeper", 5);
        } else {
            shop.add("reasons", list);
        }
    }

    private static JsonObject reviewResult(JsonObject shop) {
        int review = i(shop, "reviewStatus");
        JsonObject o = new JsonObject();
        o.addProperty("shopId", MallApi.parseInt(s(shop, "id")));
        // 1 waiting, 2 passed, 3 failed, as StoreOpenThreeFragment shows them.
        o.addProperty("shopStatus", review == 3 ? 3 : review == 2 || review == 5 ? 2 : 1);
        o.add("reasons", shop.has("reasons") ? shop.get("reasons") : new JsonArray());
        return o;
    }

    // ---------------------------------------------------------------- bookings

    /** A customer's new booking of the shop for the number of people at the time. */
    static JsonObject book(Store st, String shopId, String loginName, int people, long time) {
        JsonObject guest = st.userByLogin(loginName);
        if (st.shop(shopId) == null || guest == null || people < 1) {
            throw new IllegalArgumentException("no booking of shop " + shopId + " by " + loginName + " for " + people);
        }
        long id = st.nextId();
        JsonObject booking = new JsonObject();
        booking.addProperty("id", String.valueOf(id));
        booking.addProperty("shopId", MallApi.parseInt(shopId));
        booking.addProperty("userId", l(guest, "id"));
        booking.addProperty("code", String.format("B%04d", id % 10000));
        booking.addProperty("bookingCount", people);
        booking.addProperty("status", 1);
        booking.addProperty("receivableAmount", "");
        booking.addProperty("cancelReason", "");
        booking.addProperty("createTime", Store.now());
        booking.addProperty("bookingDate", Store.now());
        booking.addProperty("ordersDate", time);
        st.bookings.add(0, booking);
        return booking;
    }

    /** Booking states: 0 cancelled, 1 new, 2 accepted (to arrive), 3 in service, 4 done. */
    private static JsonObject ownBooking(Call c, String id) {
        for (JsonObject booking : c.store.bookings) {
            JsonObject shop = c.store.shop(s(booking, "shopId"));
            if (s(booking, "id").equals(id) && shop != null && l(shop, "userId") == c.userId()) {
                return booking;
            }
        }
        return null;
    }

    private static JsonObject bookingView(Store st, JsonObject booking) {
        JsonObject o = booking.deepCopy();
        JsonObject guest = st.user(l(booking, "userId"));
        JsonObject user = new JsonObject();
        for (String key : new String[]{"id", "userName", "phone", "headImg", "sex", "userType", "districtCode", "address"}) {
            if (guest != null && guest.has(key)) {
                user.add(key, guest.get(key));
            }
        }
        o.add("bookingUser", user);
        o.addProperty("shopId", MallApi.parseInt(s(booking, "shopId")));
        long remain = i(booking, "status") == 1 ? Math.max(0, l(booking, "createTime") + ACCEPT_WINDOW - Store.now()) : 0;
        o.addProperty("remainTime", remain);
        return o;
    }

    private static JsonObject updateBooking(Call c) {
        JsonObject booking = ownBooking(c, c.param("id"));
        if (booking == null) {
            return fail(10095, "预约不存在");
        }
        int from = i(booking, "status");
        int to = i(c.body, "status");
        boolean allowed = (to == 2 && from == 1) || (to == 3 && from == 2) || (to == 0 && (from == 1 || from == 2));
        if (!allowed) {
            return fail(10099, "预约状态已变化,请刷新");
        }
        if (from == 1 && l(booking, "createTime") + ACCEPT_WINDOW < Store.now()) {
            return fail(10100, "订单已经超时");
        }
        booking.addProperty("status", to);
        if (to == 3) {
            booking.addProperty("arriveDate", Store.now());
        } else if (to == 0) {
            booking.addProperty("cancelDate", Store.now());
            booking.addProperty("cancelReason", c.param("cancelReason"));
            booking.addProperty("cancelUserType", 1);
        }
        return ok();
    }

    /**
     * CalculatePriceBean of a bill: the shop's rate (raised by adjustedShopRate when that is
     * higher) of the price goes to the customer as points, 10 points a yuan.
     */
    private static JsonObject price(JsonObject shop, double price, String adjusted) {
        double shopRate = d(shop, "rate");
        double rate = adjusted.isEmpty() ? shopRate : Math.max(shopRate, Double.parseDouble(adjusted));
        double pointAmount = round2(price * shopRate);
        double upPointAmount = round2(price * (rate - shopRate));
        JsonObject o = new JsonObject();
        o.addProperty("shopId", MallApi.parseInt(s(shop, "id")));
        o.addProperty("receivableAmount", round2(price));
        o.addProperty("shopRate", shopRate);
        o.addProperty("adjustedShopRate", rate);
        o.addProperty("rateAmount", round2(pointAmount + upPointAmount));
        o.addProperty("point", (int) Math.round(pointAmount * 10));
        o.addProperty("pointAmount", pointAmount);
        o.addProperty("upPoint", (int) Math.round(upPointAmount * 10));
        o.addProperty("upPointAmount", upPointAmount);
        o.addProperty("totalPonit", (int) Math.round((pointAmount + upPointAmount) * 10));
        o.addProperty("paidAmount", round2(price));
        o.addProperty("actualAmount", round2(price - pointAmount - upPointAmount));
        o.addProperty("description", "顾客可获得" + Math.round((pointAmount + upPointAmount) * 10) + "积分");
        return o;
    }

    /**
     * {id, receivableAmount, payType 0 = cash (else the customer pays by scanning payUrl),
     * adjustedShopRate, description}. Cash closes the booking at once.
     */
    private static JsonObject submitPayment(Call c) {
        Store st = c.store;
        JsonObject booking = ownBooking(c, c.param("id"));
        if (booking == null) {
            return fail(10095, "预约不存在");
        }
        if (i(booking, "status") != 2 && i(booking, "status") != 3) {
            return fail(10099, "预约状态已变化,请刷新");
        }
        double amount = d(c.body, "receivableAmount");
        if (amount <= 0) {
            return fail(10096, "请先输入金额");
        }
        JsonObject shop = st.shop(s(booking, "shopId"));
        JsonObject bill = price(shop, amount, c.param("adjustedShopRate"));
        boolean cash = c.body.has("payType") && i(c.body, "payType") == 0;
        booking.addProperty("receivableAmount", Store.money(amount));
        JsonObject o = new JsonObject();
        o.addProperty("payType", cash ? 0 : 1);
        o.addProperty("payStatus", cash ? 1 : 0);
        for (String key : new String[]{"actualAmount", "shopRate", "adjustedShopRate", "point", "upPoint", "totalPonit",
                "pointAmount", "upPointAmount", "rateAmount"}) {
            o.add(key, bill.get(key));
        }
        o.addProperty("description", c.param("description"));
        o.addProperty("payUrl", cash ? "" : st.baseUrl + "/pay/booking/" + s(booking, "id"));
        if (cash) {
            booking.addProperty("status", 4);
            booking.addProperty("completeDate", Store.now());
            JsonObject guest = st.user(l(booking, "userId"));
            if (guest != null) {
                st.changeCredits(guest, i(bill, "totalPonit"), "B" + s(booking, "id"), "到店消费赠送积分");
            }
        }
        return ok(o);
    }
}
