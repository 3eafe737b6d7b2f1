/*
 * Stand-in for the app's server: the shopper side. Search and goods detail, favourites, cart,
 * orders (from the cart or bought at once) and their payment, delivery addresses, after-sale
 * requests, wishes (group-funded orders), the red-packet wallet and points.
 * Red-packet balance pays at once; a WeChat or Alipay payment gets its pre-pay data here and is
 * settled when the channel's notice comes (channelPaid), with the amounts the pre-pay recorded.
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

final class MallApi {

    /** Order states: 1 to pay, 2 to ship, 3 cancelled, 4 to receive, 5 complete. */
    static final int TO_PAY = 1, TO_SHIP = 2, CANCELLED = 3, TO_RECEIVE = 4, COMPLETE = 5;
    private static final long PAY_WINDOW = 30 * 60000L;
    private static final long WISH_WINDOW = 7 * 86400000L;

    JsonObject handle(Call c) {
        Store st = c.store;
        if (c.is("GET", "/search")) {
            String keyword = c.param("keyword").trim();
            JsonArray found = new JsonArray();
            for (JsonObject g : st.goods) {
                if (keyword.isEmpty() || s(g, "name").contains(keyword) || s(g, "title").contains(keyword)
                        || s(g, "goodsDesc").contains(keyword)) {
                    found.add(goodsView(c, g));
                }
            }
            return ok(found);
        }
        if (c.path.equals("/goods/shop/goodsDetail")) {
            JsonObject g = st.goods(c.param("goodsId"));
            return g == null ? fail(10030, "商品不存在") : ok(goodsView(c, g));
        }
        if (c.is("POST", "/order/collection/item")) {
            String goodsId = c.param("publishId");
            if (st.goods(goodsId) == null) {
                return fail(10030, "商品不存在");
            }
            if (favourite(c, goodsId) == null) {
                JsonObject fav = new JsonObject();
                fav.addProperty("id", st.nextId());
                fav.addProperty("userId", c.userId());
                fav.addProperty("goodsId", goodsId);
                st.favourites.add(fav);
            }
            return ok();
        }
        if (c.isWithId("DELETE", "/order/collection/item")) {
            JsonObject fav = favourite(c, c.lastSegment());
            if (fav != null) {
                st.favourites.remove(fav);
            }
            return ok();
        }
        if (c.is("POST", "/order/shoppingCar/item")) {
            return addToCart(c);
        }
        if (c.is("GET", "/order/shoppingCar")) {
            JsonArray list = new JsonArray();
            for (JsonObject item : Store.all(st.cart, "userId", c.userId())) {
                list.add(lineView(st, item));
            }
            return ok(list);
        }
        if (c.isWithId("PUT", "/order/shoppingCar/item")) {
            JsonObject item = cartItem(c, c.lastSegment());
            int qty = parseInt(c.param("qty"));
            if (item == null) {
                return fail(10031, "购物车中没有该商品");
            }
            if (qty < 1) {
                return fail(10032, "数量不能小于1");
            }
            if (qty > stock(st, item)) {
                return fail(10033, "库存不足");
            }
            item.addProperty("qty", qty);
            return ok();
        }
        if (c.isWithId("DELETE", "/order/shoppingCar/item")) {
            for (String id : c.lastSegment().split(",")) {
                JsonObject item = cartItem(c, id.trim());
                if (item != null) {
                    st.cart.remove(item);
                }
            }
            return ok();
        }
        if (c.is("POST", "/order/buyNow")) {
            JsonObject line = newLine(c, c.param("publishId"), c.param("publishDetailId"), parseInt(c.param("qty")), c.param("marketingId"));
            if (line.has("code")) {
                return line;
            }
            List<JsonObject> lines = new ArrayList<>();
            lines.add(line);
            return createOrder(c, lines);
        }
        if (c.is("POST", "/order")) {
            List<JsonObject> lines = new ArrayList<>();
            List<JsonObject> used = new ArrayList<>();
            for (JsonElement id : Store.arr(c.body, "carItems")) {
                JsonObject item = cartItem(c, id.getAsString());
                if (item != null) {
                    lines.add(item.deepCopy());
                    used.add(item);
                }
            }
            if (lines.isEmpty()) {
                return fail(10034, "还没有选中商品");
            }
            for (JsonObject line : lines) {
                if (i(line, "qty") > stock(st, line)) {
                    return fail(10033, "库存不足");
                }
            }
            JsonObject answer = createOrder(c, lines);
            if (i(answer, "code") == 0) {
                st.cart.removeAll(used);
            }
            return answer;
        }
        if (c.isWithId("DELETE", "/order/cancel")) {
            JsonObject order = order(c, c.lastSegment());
            if (order == null) {
                return fail(10035, "订单不存在");
            }
            if (i(order, "status") != TO_PAY && i(order, "status") != TO_SHIP) {
                return fail(10036, "该订单不能取消");
            }
            cancel(st, order);
            return ok();
        }
        if (c.is("POST", "/order/confirm")) {
            JsonObject order = order(c, c.param("id"));
            if (order == null) {
                return fail(10035, "订单不存在");
            }
            if (i(order, "status") != TO_RECEIVE) {
                return fail(10036, "该订单不能确认收货");
            }
            order.addProperty("status", COMPLETE);
            int points = 0;
            for (JsonElement line : order.getAsJsonArray("items")) {
                points += integral(st, line.getAsJsonObject()) * i(line.getAsJsonObject(), "qty");
            }
            if (points > 0) {
                st.changeCredits(c.user, points, s(order, "orderNo"), "购物赠送积分");
            }
            return ok();
        }
        if (c.is("POST", "/order/prePay")) {
            return payOrder(c);
        }
        if (c.is("POST", "/order/express/prePay") || c.is("POST", "/order/express/prePay/balance")) {
            return payWish(c, c.path.endsWith("/balance"));
        }
        if (c.is("GET", "/order/user/info")) {
            JsonObject counts = new JsonObject();
            int[] byStatus = new int[6];
            for (JsonObject order : Store.all(st.orders, "userId", c.userId())) {
                expire(st, order);
                byStatus[i(order, "status")]++;
            }
            counts.addProperty("waitPay", byStatus[TO_PAY]);
            counts.addProperty("waitDelivery", byStatus[TO_SHIP]);
            counts.addProperty("cancelOrder", byStatus[CANCELLED]);
            counts.addProperty("waitReceive", byStatus[TO_RECEIVE]);
            counts.addProperty("complete", byStatus[COMPLETE]);
            counts.addProperty("disabled", 0);
            counts.addProperty("collectNum", Store.all(st.favourites, "userId", c.userId()).size());
            counts.addProperty("collectShopNum", Store.all(st.shopFans, "userId", c.userId()).size());
            return ok(counts);
        }
        if (c.is("POST", "/order/exception/apply")) {
            JsonObject order = order(c, c.param("orderNo"));
            if (order == null) {
                return fail(10035, "订单不存在");
            }
            if (c.param("reason").isEmpty()) {
                return fail(10037, "请说明您需要的服务");
            }
            JsonObject apply = new JsonObject();
            apply.addProperty("id", String.valueOf(st.nextId()));
            apply.addProperty("userId", c.userId());
            apply.addProperty("orderNo", s(order, "orderNo"));
            apply.addProperty("reason", c.param("reason"));
            apply.addProperty("status", 1);
            apply.addProperty("userPhone", c.param("userPhone"));
            for (JsonElement line : order.getAsJsonArray("items")) {
                if (c.param("subOrderId").isEmpty() || s(line.getAsJsonObject(), "id").equals(c.param("subOrderId"))) {
                    apply.add("subOrder", lineView(st, line.getAsJsonObject()));
                    break;
                }
            }
            st.afterSales.add(apply);
            return ok();
        }
        if (c.isWithId("GET", "/order/exception")) {
            for (JsonObject apply : st.afterSales) {
                if (l(apply, "userId") == c.userId() && (s(apply, "id").equals(c.lastSegment()) || s(apply, "orderNo").equals(c.lastSegment()))) {
                    return ok(apply);
                }
            }
            return fail(10038, "售后申请不存在");
        }
        if (c.is("GET", "/order/express/myHoney")) {
            JsonArray list = new JsonArray();
            for (JsonObject pay : Store.all(st.wishPayments, "userId", c.userId())) {
                list.add(honeyView(st, pay));
            }
            return ok(list);
        }
        if (c.is("POST", "/order/express")) {
            return createWish(c);
        }
        if (c.is("POST", "/order/express/complete")) {
            JsonObject wish = wish(st, c.param("orderNo"));
            if (wish == null || l(wish, "userId") != c.userId()) {
                return fail(10039, "愿望不存在");
            }
            if (i(wish, "paidCount") < i(wish, "copies")) {
                return fail(10040, "愿望尚未筹满");
            }
            wish.addProperty("status", 2);
            return ok();
        }
        if (c.isWithId("GET", "/order/express")) {
            JsonObject wish = wish(st, c.lastSegment());
            return wish == null ? fail(10039, "愿望不存在") : ok(wishView(st, wish));
        }
        if (c.is("POST", "/order/list")) {
            JsonObject cond = Store.obj(c.body, "content");
            int status = i(cond, "status");
            List<JsonObject> found = new ArrayList<>();
            if (i(cond, "orderType") != 1) {
                for (JsonObject wish : Store.all(st.wishes, "userId", c.userId())) {
                    if (status == 0 || i(wish, "status") == status) {
                        found.add(wishView(st, wish));
                    }
                }
            }
            if (i(cond, "orderType") != 2) {
                for (JsonObject order : Store.all(st.orders, "userId", c.userId())) {
                    expire(st, order);
                    if (status == 0 || i(order, "status") == status) {
                        JsonObject view = orderView(st, order);
                        view.addProperty("orderType", 1);
                        view.addProperty("status", i(order, "status"));
                        found.add(view);
                    }
                }
            }
            return ok(Store.page(found, c.body));
        }
        if (c.segments.length == 2 && c.segments[0].equals("order") && c.method.equals("GET")) {
            JsonObject order = order(c, c.lastSegment());
            if (order == null) {
                return fail(10035, "订单不存在");
            }
            expire(st, order);
            return ok(orderView(st, order));
        }
        if (c.is("GET", "/security/address/default")) {
            JsonObject address = defaultAddress(c);
            return address == null ? fail(1002, "请先添加收货地址") : ok(address);
        }
        if (c.is("POST", "/security/address")) {
            if (!c.param("contact").isEmpty()) {
                return ok(addAddress(c));
            }
            return ok(Store.array(Store.all(st.addresses, "userId", c.userId())));
        }
        if (c.isWithId("DELETE", "/security/address")) {
            JsonObject address = Store.find(st.addresses, "id", AccountApi.parseLong(c.lastSegment()));
            if (address != null && l(address, "userId") == c.userId()) {
                st.addresses.remove(address);
            }
            return ok();
        }
        if (c.is("GET", "/account/user/credit")) {
            JsonObject data = new JsonObject();
            data.addProperty("totalUserCredits", i(c.user, "credits"));
            data.addProperty("totalUnearnedCredits", unearnedCredits(st, c.userId()));
            data.add("creditses", Store.array(Store.all(st.credits, "userId", c.userId())));
            return ok(data);
        }
        if (c.is("POST", "/account/user/giftUserCredits")) {
            int amount = i(c.body, "costCredits");
            String to = c.param("donorUserId");
            JsonObject friend = c.store.user(AccountApi.parseLong(to.substring(to.lastIndexOf('_') + 1)));
            if (friend == null || friend == c.user) {
                return fail(10041, "没有选择正确的好友");
            }
            if (amount <= 0) {
                return fail(10042, "积分输入有误");
            }
            if (amount > i(c.user, "credits")) {
                return fail(10043, "积分不足");
            }
            st.changeCredits(c.user, -amount, "", "赠送积分给" + s(friend, "userName"));
            st.changeCredits(friend, amount, "", s(c.user, "userName") + "赠送积分");
            return ok(new JsonObject());
        }
        if (c.is("POST", "/account/redEnvelope/preRecharge")) {
            JsonObject payInfo = Store.obj(c.body, "payInfo");
            if (d(payInfo, "actualPaid") <= 0) {
                return fail(10044, "充值金额有误");
            }
            return prePay(st, pending(c, st.orderNo("R"), "recharge", payInfo));
        }
        if (c.is("POST", "/account/sharing")) {
            return shareRedPacket(c);
        }
        if (c.segments.length == 4 && c.path.startsWith("/account/envelope/click/") && c.method.equals("GET")) {
            JsonObject packet = Store.find(st.redPackets, "id", AccountApi.parseLong(c.lastSegment()));
            if (packet == null) {
                return fail(10045, "红包不存在");
            }
            JsonObject info = new JsonObject();
            info.addProperty("comment", s(packet, "comment"));
            info.addProperty("click", grabOf(st, packet, c.userId()) != null);
            JsonObject sender = st.user(l(packet, "userId"));
            JsonObject sendUser = new JsonObject();
            sendUser.addProperty("id", l(sender, "id"));
            sendUser.addProperty("userName", s(sender, "userName"));
            sendUser.addProperty("phone", s(sender, "phone"));
            sendUser.addProperty("userType", i(sender, "userType"));
            sendUser.addProperty("headImg", s(sender, "headImg"));
            info.add("sendUser", sendUser);
            return ok(info);
        }
        if (c.isWithId("GET", "/account/envelope")) {
            return grabRedPacket(c);
        }
        if (c.isWithId("GET", "/account")) {
            JsonObject u = st.user(AccountApi.parseLong(c.lastSegment()));
            if (u == null) {
                u = c.user;
            }
            JsonObject account = new JsonObject();
            account.addProperty("redEnvelope", d(u, "redEnvelope"));
            return ok(account);
        }
        return null;
    }

    // ---------------------------------------------------------------- goods

    private static JsonObject goodsView(Call c, JsonObject g) {
        JsonObject view = g.deepCopy();
        view.addProperty("isCollection", c.user != null && favourite(c, s(g, "id")) != null);
        return view;
    }

    private static JsonObject favourite(Call c, String goodsId) {
        for (JsonObject fav : c.store.favourites) {
            if (l(fav, "userId") == c.userId() && s(fav, "goodsId").equals(goodsId)) {
                return fav;
            }
        }
        return null;
    }

    /** The spec variant (goodsPublishDetails entry) of a goods item, or null. */
    private static JsonObject variant(JsonObject g, String detailId) {
        JsonArray details = g == null ? null : g.getAsJsonArray("goodsPublishDetails");
        if (details != null) {
            for (JsonElement e : details) {
                if (s(e.getAsJsonObject(), "id").equals(detailId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static boolean hasVariants(JsonObject g) {
        JsonArray details = g.getAsJsonArray("goodsPublishDetails");
        return details != null && details.size() > 0;
    }

    /** Stock of the variant of a cart line or order line, else of the goods item. */
    private static int stock(Store st, JsonObject line) {
        JsonObject g = st.goods(s(line, "goodsId"));
        JsonObject v = variant(g, s(line, "detailId"));
        return v != null ? i(v, "qty") : i(g, "qty");
    }

    private static double price(Store st, JsonObject line) {
        JsonObject g = st.goods(s(line, "goodsId"));
        JsonObject v = variant(g, s(line, "detailId"));
        return v != null ? d(v, "sellingPrice") : d(g, "sellingPrice");
    }

    private static int integral(Store st, JsonObject line) {
        JsonObject g = st.goods(s(line, "goodsId"));
        JsonObject v = variant(g, s(line, "detailId"));
        return v != null ? i(v, "integral") : i(g, "integral");
    }

    private static void takeStock(Store st, JsonObject line, int qty) {
        JsonObject g = st.goods(s(line, "goodsId"));
        JsonObject v = variant(g, s(line, "detailId"));
        JsonObject holder = v != null ? v : g;
        holder.addProperty("qty", i(holder, "qty") - qty);
        g.addProperty("soldQty", i(g, "soldQty") + qty);
    }

    /**
     * A new cart or order line {id, userId, goodsId, detailId, qty, marketingId}, or an error
     * answer (which has a code).
     */
    private static JsonObject newLine(Call c, String goodsId, String detailId, int qty, String marketingId) {
        JsonObject g = c.store.goods(goodsId);
        if (g == null) {
            return fail(10030, "商品不存在");
        }
        if (hasVariants(g) && variant(g, detailId) == null) {
            return fail(10046, "请选择商品规格");
        }
        if (qty < 1) {
            return fail(10032, "数量不能小于1");
        }
        JsonObject line = new JsonObject();
        line.addProperty("id", String.valueOf(c.store.nextId()));
        line.addProperty("userId", c.userId());
        line.addProperty("goodsId", goodsId);
        line.addProperty("detailId", hasVariants(g) ? detailId : "");
        line.addProperty("qty", qty);
        line.addProperty("marketingId", marketingId == null ? "" : marketingId);
        line.addProperty("createTime", Store.dateText(Store.now()));
        if (qty > stock(c.store, line)) {
            return fail(10033, "库存不足");
        }
        return line;
    }

    private static JsonObject addToCart(Call c) {
        JsonObject line = newLine(c, c.param("publishId"), c.param("detailId"), parseInt(c.param("qty")), c.param("marketingId"));
        if (line.has("code")) {
            return line;
        }
        for (JsonObject item : Store.all(c.store.cart, "userId", c.userId())) {
            if (s(item, "goodsId").equals(s(line, "goodsId")) && s(item, "detailId").equals(s(line, "detailId"))) {
                int qty = i(item, "qty") + i(line, "qty");
                if (qty > stock(c.store, item)) {
                    return fail(10033, "库存不足");
                }
                item.addProperty("qty", qty);
                return ok();
            }
        }
        c.store.cart.add(line);
        return ok();
    }

    private static JsonObject cartItem(Call c, String id) {
        for (JsonObject item : c.store.cart) {
            if (l(item, "userId") == c.userId() && s(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** A cart or order line as GoodsShopCarBean reads it. */
    static JsonObject lineView(Store st, JsonObject line) {
        JsonObject g = st.goods(s(line, "goodsId"));
        JsonObject view = new JsonObject();
        view.addProperty("id", s(line, "id"));
        view.addProperty("qty", i(line, "qty"));
        view.addProperty("status", 1);
        view.addProperty("createTime", s(line, "createTime"));
        view.add("goodsPublish", g);
        JsonObject v = variant(g, s(line, "detailId"));
        if (v != null) {
            JsonObject detail = new JsonObject();
            detail.addProperty("id", i(v, "id"));
            detail.addProperty("goodsId", s(g, "id"));
            detail.add("image", v.get("image"));
            detail.addProperty("qty", i(v, "qty"));
            detail.addProperty("sellingPrice", d(v, "sellingPrice"));
            detail.addProperty("originalPrice", d(v, "originalPrice"));
            detail.addProperty("integral", i(v, "integral"));
            JsonArray specs = new JsonArray();
            List<String> ids = java.util.Arrays.asList(s(v, "goodsSpecId").split("#"));
            for (JsonElement group : g.getAsJsonArray("goodsSpec")) {
                for (JsonElement spec : group.getAsJsonObject().getAsJsonArray("goodsSpec")) {
                    if (ids.contains(s(spec.getAsJsonObject(), "id"))) {
                        specs.add(spec);
                    }
                }
            }
            detail.add("goodsSpec", specs);
            view.add("detail", detail);
        }
        return view;
    }

    // ---------------------------------------------------------------- orders

    private static JsonObject defaultAddress(Call c) {
        JsonObject first = null;
        for (JsonObject address : Store.all(c.store.addresses, "userId", c.userId())) {
            if (i(address, "type") == 1) {
                return address;
            }
            if (first == null) {
                first = address;
            }
        }
        return first;
    }

    private static JsonObject addAddress(Call c) {
        JsonObject address = new JsonObject();
        address.addProperty("id", c.store.nextId());
        address.addProperty("userId", c.userId());
        for (String key : new String[]{"contact", "phone", "region", "addressDetail"}) {
            address.addProperty(key, c.param(key));
        }
        boolean makeDefault = defaultAddress(c) == null || i(c.body, "type") == 1 || Store.b(c.body, "isDefault");
        if (makeDefault) {
            for (JsonObject other : Store.all(c.store.addresses, "userId", c.userId())) {
                other.addProperty("type", 0);
            }
        }
        address.addProperty("type", makeDefault ? 1 : 0);
        c.store.addresses.add(address);
        return address;
    }

    /** Makes an unpaid order of the lines; 50002 when the user has no delivery address. */
    private static JsonObject createOrder(Call c, List<JsonObject> lines) {
        Store st = c.store;
        JsonObject address = defaultAddress(c);
        if (address == null) {
            return fail(50002, "请先配置收货地址");
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", String.valueOf(st.nextId()));
        order.addProperty("orderNo", st.orderNo("O"));
        order.addProperty("userId", c.userId());
        order.addProperty("status", TO_PAY);
        order.addProperty("addressId", l(address, "id"));
        order.addProperty("createTime", Store.now());
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) {
            line.addProperty("id", String.valueOf(st.nextId()));
            total += price(st, line) * i(line, "qty");
            takeStock(st, line, i(line, "qty"));
            items.add(line);
        }
        order.add("items", items);
        order.addProperty("totalPrice", round2(total));
        order.addProperty("redEnvelope", "0");
        order.addProperty("actualPaid", "0");
        order.addProperty("payType", "");
        st.orders.add(order);
        return ok(orderView(st, order));
    }

    private static JsonObject order(Call c, String idOrNo) {
        for (JsonObject order : c.store.orders) {
            if (l(order, "userId") == c.userId() && (s(order, "id").equals(idOrNo) || s(order, "orderNo").equals(idOrNo))) {
                return order;
            }
        }
        return null;
    }

    /** An unpaid order past its pay window is cancelled. */
    private static void expire(Store st, JsonObject order) {
        if (i(order, "status") == TO_PAY && l(order, "createTime") + PAY_WINDOW < Store.now()) {
            cancel(st, order);
        }
    }

    private static void cancel(Store st, JsonObject order) {
        for (JsonElement line : order.getAsJsonArray("items")) {
            takeStock(st, line.getAsJsonObject(), -i(line.getAsJsonObject(), "qty"));
        }
        if (i(order, "status") == TO_SHIP && d(order, "redEnvelope") > 0) {
            st.changeRedEnvelope(st.user(l(order, "userId")), d(order, "redEnvelope"), s(order, "orderNo"));
        }
        order.addProperty("status", CANCELLED);
    }

    /** An order as ReponseCreateOrderBean reads it. */
    static JsonObject orderView(Store st, JsonObject order) {
        JsonObject view = new JsonObject();
        view.addProperty("id", s(order, "id"));
        view.addProperty("orderNo", s(order, "orderNo"));
        view.addProperty("totalPrice", d(order, "totalPrice"));
        view.addProperty("actualPaid", s(order, "actualPaid"));
        view.addProperty("redEnvelope", s(order, "redEnvelope"));
        view.addProperty("payType", s(order, "payType"));
        view.addProperty("createTime", Store.dateText(l(order, "createTime")));
        long remaining = i(order, "status") == TO_PAY ? Math.max(0, l(order, "createTime") + PAY_WINDOW - Store.now()) : 0;
        view.addProperty("remainingTime", String.valueOf(remaining));
        view.addProperty("status", i(order, "status"));
        JsonObject address = Store.find(st.addresses, "id", l(order, "addressId"));
        if (address != null) {
            view.add("receiveAddr", address);
        }
        JsonArray sub = new JsonArray();
        for (JsonElement line : order.getAsJsonArray("items")) {
            JsonObject item = lineView(st, line.getAsJsonObject());
            item.addProperty("status", i(order, "status"));
            sub.add(item);
        }
        view.add("subOrder", sub);
        return view;
    }

    /**
     * POST /order/prePay {orderId, addressId, payInfo{payType 0 red packet / 1 WeChat / 2 Alipay,
     * redEnvelope, actualPaid}}. Red packet alone pays the order; the channels get pre-pay data.
     */
    private static JsonObject payOrder(Call c) {
        Store st = c.store;
        JsonObject order = order(c, c.param("orderId"));
        if (order == null) {
            return fail(10035, "订单不存在");
        }
        expire(st, order);
        if (i(order, "status") != TO_PAY) {
            return fail(10036, "订单已支付或已失效");
        }
        JsonObject address = Store.find(st.addresses, "id", AccountApi.parseLong(c.param("addressId")));
        if (address != null && l(address, "userId") == c.userId()) {
            order.addProperty("addressId", l(address, "id"));
        }
        JsonObject payInfo = Store.obj(c.body, "payInfo");
        double red = d(payInfo, "redEnvelope");
        int payType = i(payInfo, "payType");
        if (red > d(c.user, "redEnvelope") + 0.001) {
            return fail(10047, "红包余额不足");
        }
        if (payType == 0) {
            if (red + 0.001 < d(order, "totalPrice")) {
                return fail(10048, "红包金额不足以支付订单");
            }
            st.changeRedEnvelope(c.user, -d(order, "totalPrice"), s(order, "orderNo"));
            order.addProperty("redEnvelope", Store.money(d(order, "totalPrice")));
            order.addProperty("actualPaid", "0");
            order.addProperty("payType", "rp");
            order.addProperty("status", TO_SHIP);
            return ok();
        }
        return prePay(st, pending(c, s(order, "orderNo"), "order", payInfo));
    }

    /** What a channel payment is for: {orderNo handed to the channel, kind, userId, payType, redEnvelope, actualPaid}. */
    private static JsonObject pending(Call c, String orderNo, String kind, JsonObject payInfo) {
        JsonObject pending = new JsonObject();
        pending.addProperty("orderNo", orderNo);
        pending.addProperty("kind", kind);
        pending.addProperty("userId", c.userId());
        pending.addProperty("payType", i(payInfo, "payType"));
        pending.addProperty("redEnvelope", round2(d(payInfo, "redEnvelope")));
        pending.addProperty("actualPaid", round2(d(payInfo, "actualPaid")));
        return pending;
    }

    /**
     * Keeps the payment until the channel's notice (in place of the payer's earlier pre-pay of the
     * same number); WeChat gets the PayReq fields (ResponseWxPayBean), Alipay the order string.
     */
    private static JsonObject prePay(Store st, JsonObject pending) {
        String orderNo = s(pending, "orderNo");
        st.prePays.removeIf(p -> s(p, "orderNo").equals(orderNo) && l(p, "userId") == l(pending, "userId"));
        st.prePays.add(pending);
        System.out.println("[server stand-in] pre-pay " + orderNo + ": " + Store.money(d(pending, "actualPaid")) + " by channel " + i(pending, "payType"));
        if (i(pending, "payType") == 2) {
            return Call.okText("app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + orderNo
                    + "&total_amount=" + Store.money(d(pending, "actualPaid")));
        }
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "stand-in");
        wx.addProperty("partnerid", "stand-in");
        wx.addProperty("prepayid", "wx" + orderNo);
        wx.addProperty("noncestr", st.newToken().substring(0, 16));
        wx.addProperty("timestamp", String.valueOf(Store.now() / 1000));
        wx.addProperty("sign", st.newToken());
        return ok(wx);
    }

    // ---------------------------------------------------------------- wishes

    private static JsonObject wish(Store st, String idOrNo) {
        for (JsonObject wish : st.wishes) {
            if (s(wish, "id").equals(idOrNo) || s(wish, "orderNo").equals(idOrNo)) {
                return wish;
            }
        }
        return null;
    }

    private static JsonObject createWish(Call c) {
        Store st = c.store;
        if (s(c.user, "userName").isEmpty()) {
            return fail(50015, "用户信息不完整,请先完善个人信息");
        }
        JsonObject address = Store.find(st.addresses, "id", AccountApi.parseLong(c.param("addressId")));
        if (address == null || l(address, "userId") != c.userId()) {
            address = defaultAddress(c);
        }
        if (address == null) {
            return fail(1002, "请先添加收货地址");
        }
        int copies = i(c.body, "copies");
        if (copies < 1) {
            return fail(10049, "人数不能小于一个");
        }
        JsonObject line = newLine(c, c.param("publishId"), c.param("publishDetailId"), Math.max(1, i(c.body, "qty")), "");
        if (line.has("code")) {
            return line;
        }
        JsonObject wish = new JsonObject();
        wish.addProperty("id", String.valueOf(st.nextId()));
        wish.addProperty("orderNo", st.orderNo("W"));
        wish.addProperty("userId", c.userId());
        wish.addProperty("status", 1);
        wish.addProperty("copies", copies);
        wish.addProperty("paidCount", 0);
        wish.addProperty("paidMoney", 0);
        wish.addProperty("shareComment", c.param("shareComment"));
        wish.addProperty("addressId", l(address, "id"));
        wish.addProperty("createTime", Store.now());
        wish.addProperty("totalPrice", round2(price(st, line) * i(line, "qty")));
        wish.add("line", line);
        st.wishes.add(wish);
        JsonObject data = new JsonObject();
        data.addProperty("id", s(wish, "id"));
        return ok(data);
    }

    /**
     * Pays copies of a wish (a friend's share) or, with balance, what is left of one's own wish.
     * Only the red-packet part pays here; WeChat/Alipay get pre-pay data.
     */
    private static JsonObject payWish(Call c, boolean balance) {
        Store st = c.store;
        JsonObject wish = wish(st, c.param("orderId"));
        if (wish == null || i(wish, "status") != 1) {
            return fail(10039, "愿望不存在或已结束");
        }
        JsonObject payInfo = Store.obj(c.body, "payInfo");
        double amount = d(payInfo, "redEnvelope") + d(payInfo, "actualPaid");
        double unit = d(wish, "totalPrice") / i(wish, "copies");
        int left = i(wish, "copies") - i(wish, "paidCount");
        int copies = balance ? left : (int) Math.round(amount / unit);
        if (copies < 1 || copies > left) {
            return fail(10050, "份数不正确");
        }
        if (balance && l(wish, "userId") != c.userId()) {
            return fail(10039, "愿望不存在或已结束");
        }
        if (i(payInfo, "payType") != 0) {
            JsonObject pending = pending(c, s(wish, "orderNo"), "wish", payInfo);
            pending.addProperty("copies", copies);
            return prePay(st, pending);
        }
        double cost = round2(unit * copies);
        if (cost > d(c.user, "redEnvelope") + 0.001) {
            return fail(10047, "红包余额不足");
        }
        st.changeRedEnvelope(c.user, -cost, s(wish, "orderNo"));
        addWishPayment(st, wish, c.userId(), copies, cost, 0);
        return ok();
    }

    private static void addWishPayment(Store st, JsonObject wish, long userId, int copies, double red, double actualPaid) {
        double paid = round2(red + actualPaid);
        wish.addProperty("paidCount", i(wish, "paidCount") + copies);
        wish.addProperty("paidMoney", round2(d(wish, "paidMoney") + paid));
        JsonObject pay = new JsonObject();
        pay.addProperty("id", String.valueOf(st.nextId()));
        pay.addProperty("orderNo", st.orderNo("E"));
        pay.addProperty("wishId", s(wish, "id"));
        pay.addProperty("userId", userId);
        pay.addProperty("copies", copies);
        pay.addProperty("paidMoney", paid);
        pay.addProperty("redEnvelope", red);
        pay.addProperty("actualPaid", actualPaid);
        pay.addProperty("expressTime", Store.now());
        st.wishPayments.add(pay);
    }

    // ---------------------------------------------------------------- the shop and the payment channel

    /** The shop ships a paid order: it waits for the shopper's receipt. */
    static void ship(Store st, String orderNo) {
        JsonObject order = orderByNo(st, orderNo);
        if (order == null || i(order, "status") != TO_SHIP) {
            throw new IllegalStateException("no paid order " + orderNo + " waiting to ship");
        }
        order.addProperty("status", TO_RECEIVE);
    }

    private static JsonObject orderByNo(Store st, String orderNo) {
        for (JsonObject order : st.orders) {
            if (s(order, "orderNo").equals(orderNo)) {
                return order;
            }
        }
        return null;
    }

    /**
     * The channel's notice for the payer's latest pre-pay under the number: the red-packet part
     * recorded at pre-pay of an order or a wish leaves the balance, and the order is paid, the
     * copies of the wish are paid, or the recharge (whose red-packet part is what it buys)
     * reaches the balance.
     */
    static void channelPaid(Store st, String orderNo) {
        JsonObject pending = null;
        for (JsonObject p : st.prePays) {
            pending = s(p, "orderNo").equals(orderNo) ? p : pending;
        }
        if (pending == null) {
            throw new IllegalArgumentException("no pre-pay " + orderNo);
        }
        JsonObject payer = st.user(l(pending, "userId"));
        double red = d(pending, "redEnvelope");
        String kind = s(pending, "kind");
        if (kind.equals("recharge")) {
            st.changeRedEnvelope(payer, d(pending, "actualPaid"), orderNo);
        } else if (kind.equals("order")) {
            JsonObject order = orderByNo(st, orderNo);
            expire(st, order);
            if (i(order, "status") != TO_PAY) {
                throw new IllegalStateException("order " + orderNo + " is paid or void");
            }
            order.addProperty("redEnvelope", Store.money(red));
            order.addProperty("actualPaid", Store.money(d(pending, "actualPaid")));
            order.addProperty("payType", s(pending, "payType"));
            order.addProperty("status", TO_SHIP);
        } else {
            JsonObject wish = wish(st, orderNo);
            if (i(wish, "status") != 1 || i(pending, "copies") > i(wish, "copies") - i(wish, "paidCount")) {
                throw new IllegalStateException("wish " + orderNo + " has no " + i(pending, "copies") + " copies left");
            }
            addWishPayment(st, wish, l(payer, "id"), i(pending, "copies"), red, d(pending, "actualPaid"));
        }
        if (red > 0 && !kind.equals("recharge")) {
            st.changeRedEnvelope(payer, -red, orderNo);
        }
        st.prePays.remove(pending);
    }

    /** A wish as ExpressOrderDetailBean reads it. */
    static JsonObject wishView(Store st, JsonObject wish) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "orderNo", "status", "copies", "paidCount", "shareComment", "totalPrice", "createTime"}) {
            view.add(key, wish.get(key));
        }
        JsonObject owner = st.user(l(wish, "userId"));
        view.addProperty("orderType", 2);
        view.addProperty("updateTime", Store.now());
        view.addProperty("remainingTime", Math.max(0, l(wish, "createTime") + WISH_WINDOW - Store.now()));
        view.addProperty("phone", s(owner, "phone"));
        view.addProperty("shareUrl", st.baseUrl + "/share/wish/" + s(wish, "id"));
        view.addProperty("goodsCount", i(wish.getAsJsonObject("line"), "qty"));
        view.addProperty("needPaidMoney", round2(d(wish, "totalPrice") - d(wish, "paidMoney")));
        view.addProperty("totalIntegral", integral(st, wish.getAsJsonObject("line")) * i(wish.getAsJsonObject("line"), "qty"));
        JsonArray sub = new JsonArray();
        sub.add(lineView(st, wish.getAsJsonObject("line")));
        view.add("subOrder", sub);
        JsonObject address = Store.find(st.addresses, "id", l(wish, "addressId"));
        if (address != null) {
            view.add("receiveAddr", address);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", l(owner, "id"));
        user.addProperty("userType", i(owner, "userType"));
        user.addProperty("userName", s(owner, "userName"));
        user.addProperty("phone", s(owner, "phone"));
        user.addProperty("headImg", s(owner, "headImg"));
        user.addProperty("img", s(owner, "headImg"));
        user.addProperty("sex", i(owner, "sex"));
        view.add("user", user);
        JsonArray payments = new JsonArray();
        for (JsonObject pay : st.wishPayments) {
            if (s(pay, "wishId").equals(s(wish, "id"))) {
                JsonObject payer = st.user(l(pay, "userId"));
                JsonObject entry = new JsonObject();
                entry.addProperty("id", s(pay, "id"));
                entry.addProperty("orderNo", s(pay, "orderNo"));
                entry.addProperty("actualPaid", Math.round(d(pay, "actualPaid"))); // the bean reads whole yuan
                entry.addProperty("paidMoney", d(pay, "paidMoney"));
                entry.addProperty("redEnvelope", d(pay, "redEnvelope"));
                entry.addProperty("paidMoneyTotal", d(pay, "paidMoney"));
                entry.addProperty("sincerityCount", i(pay, "copies"));
                entry.addProperty("status", 1);
                entry.addProperty("expressTime", l(pay, "expressTime"));
                JsonObject expressUser = new JsonObject();
                expressUser.addProperty("id", l(payer, "id"));
                expressUser.addProperty("loginName", s(payer, "loginName"));
                expressUser.addProperty("userName", s(payer, "userName"));
                expressUser.addProperty("phone", s(payer, "phone"));
                expressUser.addProperty("headImg", s(payer, "headImg"));
                expressUser.addProperty("userType", i(payer, "userType"));
                entry.add("expressUser", expressUser);
                payments.add(entry);
            }
        }
        view.add("expressOrders", payments);
        return view;
    }

    /** One payment towards a wish as HoneyDetailBean reads it. */
    private static JsonObject honeyView(Store st, JsonObject pay) {
        JsonObject wish = wish(st, s(pay, "wishId"));
        JsonObject line = lineView(st, wish.getAsJsonObject("line"));
        JsonObject owner = st.user(l(wish, "userId"));
        JsonObject view = new JsonObject();
        view.addProperty("id", s(pay, "id"));
        view.addProperty("orderNo", s(pay, "orderNo"));
        view.addProperty("copies", i(wish, "copies"));
        view.addProperty("paidCount", i(pay, "copies"));
        view.addProperty("paidMoney", d(pay, "paidMoney"));
        view.addProperty("paidMoneyTotal", d(pay, "paidMoney"));
        view.addProperty("redEnvelope", d(pay, "redEnvelope"));
        view.addProperty("actualPaid", Math.round(d(pay, "actualPaid"))); // the bean reads whole yuan
        view.addProperty("expressTime", l(pay, "expressTime"));
        view.addProperty("remainingTime", Math.max(0, l(wish, "createTime") + WISH_WINDOW - Store.now()));
        view.addProperty("shareComment", s(wish, "shareComment"));
        view.addProperty("status", i(wish, "status"));
        view.add("goodsPublish", line.get("goodsPublish"));
        if (line.has("detail")) {
            view.add("detail", line.get("detail"));
        }
        JsonObject publisher = new JsonObject();
        publisher.addProperty("id", l(owner, "id"));
        publisher.addProperty("userName", s(owner, "userName"));
        publisher.addProperty("loginName", s(owner, "loginName"));
        publisher.addProperty("phone", s(owner, "phone"));
        publisher.addProperty("headImg", s(owner, "headImg"));
        publisher.addProperty("userType", i(owner, "userType"));
        publisher.addProperty("address", s(owner, "address"));
        view.add("publisher", publisher);
        return view;
    }

    // ---------------------------------------------------------------- red packets and points

    private static int unearnedCredits(Store st, long userId) {
        int points = 0;
        for (JsonObject order : Store.all(st.orders, "userId", userId)) {
            if (i(order, "status") == TO_SHIP || i(order, "status") == TO_RECEIVE) {
                for (JsonElement line : order.getAsJsonArray("items")) {
                    points += integral(st, line.getAsJsonObject()) * i(line.getAsJsonObject(), "qty");
                }
            }
        }
        return points;
    }

    /** POST /account/sharing {number, totalMoney, comment}: a red packet paid from the balance. */
    private static JsonObject shareRedPacket(Call c) {
        Store st = c.store;
        int number = parseInt(c.param("number"));
        double total = round2(d(c.body, "totalMoney"));
        if (number < 1) {
            return fail(10051, "红包个数输入错误");
        }
        if (total <= 0 || total < number * 0.01) {
            return fail(10052, "红包金额输入错误");
        }
        if (total > d(c.user, "redEnvelope") + 0.001) {
            return fail(10047, "红包余额不足");
        }
        JsonObject packet = new JsonObject();
        packet.addProperty("id", st.nextId());
        packet.addProperty("userId", c.userId());
        packet.addProperty("number", number);
        packet.addProperty("totalMoney", total);
        packet.addProperty("comment", c.param("comment").isEmpty() ? "恭喜发财,大吉大利!" : c.param("comment"));
        packet.addProperty("createTime", Store.now());
        packet.addProperty("shareUrl", st.baseUrl + "/share/redEnvelope/" + s(packet, "id"));
        st.redPackets.add(0, packet);
        st.changeRedEnvelope(c.user, -total, "H" + s(packet, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("id", s(packet, "id"));
        data.addProperty("comment", s(packet, "comment"));
        data.addProperty("shareUrl", s(packet, "shareUrl"));
        return ok(data);
    }

    static JsonObject grabOf(Store st, JsonObject packet, long userId) {
        for (JsonObject grab : st.redPacketGrabs) {
            if (l(grab, "packetId") == l(packet, "id") && l(grab, "userId") == userId) {
                return grab;
            }
        }
        return null;
    }

    /**
     * GET /account/envelope/{id}: someone other than the sender takes an equal share of what is
     * left (once); the answer lists everyone who has taken a share.
     */
    private static JsonObject grabRedPacket(Call c) {
        Store st = c.store;
        JsonObject packet = Store.find(st.redPackets, "id", AccountApi.parseLong(c.lastSegment()));
        if (packet == null) {
            return fail(10045, "红包不存在");
        }
        List<JsonObject> grabs = Store.all(st.redPacketGrabs, "packetId", l(packet, "id"));
        int left = i(packet, "number") - grabs.size();
        if (l(packet, "userId") != c.userId() && grabOf(st, packet, c.userId()) == null && left > 0) {
            double taken = 0;
            for (JsonObject grab : grabs) {
                taken += d(grab, "bonus");
            }
            double rest = round2(d(packet, "totalMoney") - taken);
            double bonus = left == 1 ? rest : round2(Math.floor(rest / left * 100) / 100);
            JsonObject grab = new JsonObject();
            grab.addProperty("packetId", l(packet, "id"));
            grab.addProperty("userId", c.userId());
            grab.addProperty("bonus", bonus);
            grab.addProperty("receiveTime", Store.now());
            st.redPacketGrabs.add(grab);
            st.changeRedEnvelope(c.user, bonus, "H" + s(packet, "id"));
        }
        JsonObject sender = st.user(l(packet, "userId"));
        JsonArray list = new JsonArray();
        for (JsonObject grab : Store.all(st.redPacketGrabs, "packetId", l(packet, "id"))) {
            JsonObject taker = st.user(l(grab, "userId"));
            JsonObject entry = new JsonObject();
            entry.add("receiveUser", nameAndHead(taker));
            entry.add("sendUser", nameAndHead(sender));
            entry.addProperty("receiveTime", l(grab, "receiveTime"));
            entry.addProperty("bonus", Store.money(d(grab, "bonus")));
            entry.addProperty("comment", s(packet, "comment"));
            entry.addProperty("redEnvNum", i(packet, "number"));
            entry.addProperty("totalMoney", Store.money(d(packet, "totalMoney")));
            list.add(entry);
        }
        return ok(list);
    }

    static JsonObject nameAndHead(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("userName", s(u, "userName"));
        o.addProperty("headImg", s(u, "headImg"));
        return o;
    }

    static int parseInt(String text) {
        try {
            return (int) Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
