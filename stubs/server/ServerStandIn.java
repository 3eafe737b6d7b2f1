/*
 * Stand-in for the app's server (the REST API behind HttpClient, Api, OkHttpManager and the
 * marketing web sockets), which can't be had here. It runs on OkHttp's MockWebServer on a free
 * loopback port; the app reaches it through the "server.url" setting. It keeps its state in memory,
 * starting from the catalogue and accounts in data.json, speaks the app's RSA wrapping of the
 * /shop/*, /user/msg and /user/quick/* calls and checks their apikey header. Its public calls
 * below are what the outside parties do: the shop ships, the payment channel reports a payment,
 * the back office reviews a shop, a customer books, a player joins an activity.
 *
 *   ServerStandIn server = ServerStandIn.start();
 *   System.setProperty("server.url", server.url());
 *   ...
 *   server.stop();
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import javax.crypto.Cipher;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ServerStandIn {

    /** The private half of the project's RSA pair (PKCS#8, Base64); the app holds the public half. */
    private static final String PRIVATE_KEY = "MIICeAIBADANBgkqhkiG9w0BAQEFAASCAmIwggJeAgEAAoGBAO/UB1SXBPSA0m52mfMdWkYJdg2ylcr8hlk3sCbKr6OxqBc3QE7GLF89E7lrlaiAUwroB5l/WR7jOMu6B52kshhfk+oNQaMS1Iskvobzzc33FK2nCz2KQEXPIkfIg27Nq9dYoawiF3mV9h5WV+zggw6b8DcjukwC7k6zDpFY7iX/AgMBAAECgYEAnv66PWJBbrdYytLmDT8Qcg4jrcEPfZsclllM9uq4tpU5EusWPyMyl5EuWmbwuN0aMMjTAPhkZQ3OwYF7Ow/M4QMgBTYuA8ti8xRG0LTDYWhRyNnTQfwHu4xYQvYSjvfGNH1qe5yK97lHfuq3p02pN3GiygUsi3YVHq+fq7KiwEECQQD87EREzbOga5gy9hEe65NHa0FGnc8tKdV+uHKL4MxlUfX+mHwjzTaUapEJRyBznLJdQRCCI+UZz/t9YFMqx5JNAkEA8r76c4pcXy9/juD9PArHFb3HkKvdbBEpcYc0Ce5CYE6vCQ+XjwIqF8BMAOaldYXXWXHZ/KoN5p3lcn8uSBXHewJBANNrsLmO9ctwhV58IN2m8Isv1fXwrqFDKgruphnVRSag96/lyUeoICq6VhjaUv8xiku3utP+q2EDYWdxoLPO9bUCQQCoOeYDsH13kclK0W1t8OIrlQv6nMCkpfgcr2BHCZGCgMUY+G9GMm/NafzCGxXLrmehmx9A1PExQ3fBs5X1avKFAkBcfKbWAOYgqKw208ejYzYIQnGKARx8d1gol8sdx9sqWvJyzjQ0wJ5LPeu5Z6/KWkAAUIYwF5mgJuL9QgKOAaYc";
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /** A 1x1 PNG served for every picture of the catalogue (GET /img/...). */
    private static final String PICTURE = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /** Calls answered without a token: logging in, registering, SMS codes, browsing goods. */
    private static final List<String> PUBLIC_CALLS = Arrays.asList(
            "POST /login", "POST /login/wx", "POST /login/ali", "GET /login/ali/signStr",
            "POST /user", "GET /user/msg", "POST /user/msg", "GET /user/forget/msg", "PUT /user/forget",
            "POST /user/quick/msg", "POST /user/quick/login", "POST /shop/user/register", "POST /shop/listCategory",
            "GET /search", "POST /goods/shop/goodsDetail", "GET /goods/shop/goodsDetail",
            "GET /marketing/appActivity/getAppVersion",
            "POST /live/application/app/getStatus", "POST /live/application/app/liveApply",
            "POST /live/application/app/getByAgreement");

    private final MockWebServer server = new MockWebServer();
    private volatile Store store;
    private String url;
    private final PrivateKey privateKey;
    private final AccountApi accountApi = new AccountApi();
    private final MallApi mallApi = new MallApi();
    private final PartnerApi partnerApi = new PartnerApi(this);
    private final ShopApi shopApi = new ShopApi();
    /** Open marketing web sockets by user id. */
    private final Map<Long, List<WebSocket>> sockets = new HashMap<>();

    private ServerStandIn() throws GeneralSecurityException {
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
    }

    /**
     * Binds a free loopback port, loads data.json and returns the running server.
     */
    public static ServerStandIn start() {
        try {
            ServerStandIn standIn = new ServerStandIn();
            standIn.server.setDispatcher(standIn.new StandInDispatcher());
            standIn.server.start(InetAddress.getByName("127.0.0.1"), 0);
            standIn.url = "http://127.0.0.1:" + standIn.server.getPort();
            standIn.store = Store.load(standIn.url);
            System.out.println("[server stand-in] listening on " + standIn.url);
            return standIn;
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in did not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:PORT", no trailing slash. */
    public String url() {
        return url;
    }

    public void stop() {
        try {
            server.shutdown();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The last SMS code "sent" to the phone and not used yet, or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.smsCodes.get(phone);
        }
    }

    /** The number of the user's latest WeChat/Alipay pre-pay not yet reported paid (what the channel got), or null. */
    public String lastPrePay(String phone) {
        synchronized (store) {
            JsonObject u = store.userByLogin(phone);
            String orderNo = null;
            for (JsonObject p : store.prePays) {
                orderNo = u != null && Store.l(p, "userId") == Store.l(u, "id") ? Store.s(p, "orderNo") : orderNo;
            }
            return orderNo;
        }
    }

    /** The shop ships the paid order (status 2): it is to be received (status 4). */
    public void ship(String orderNo) {
        synchronized (store) {
            MallApi.ship(store, orderNo);
        }
    }

    /**
     * The WeChat Pay / Alipay notice that the pre-pay under the number (an order's or a wish's
     * number, or a recharge's lastPrePay) is paid: the order, the wish copies or the recharge are
     * settled with the amounts the pre-pay recorded.
     */
    public void channelPaid(String orderNo) {
        synchronized (store) {
            MallApi.channelPaid(store, orderNo);
        }
    }

    /**
     * The back office's decision on the account's shop application under review; a rejection's
     * reasons are "field:text", field being one of the application (e.g. "shopName:名称与执照不符").
     */
    public void reviewShop(String loginName, boolean approve, String... reasons) {
        synchronized (store) {
            ShopApi.review(store, loginName, approve, reasons);
        }
    }

    /**
     * A customer books the shop for the number of people at the time (ms): the new booking is
     * published on the booking broker, as the shop's app listens for it. Returns its id.
     */
    public String book(String shopId, String loginName, int people, long time) {
        JsonObject booking;
        JsonObject message = new JsonObject();
        synchronized (store) {
            booking = ShopApi.book(store, shopId, loginName, people, time);
            message.addProperty("type", 1);
            message.addProperty("status", 1);
            message.addProperty("shopBookingId", Store.l(booking, "id"));
            message.addProperty("userId", Store.l(booking, "userId"));
            message.addProperty("userType", Store.i(store.user(Store.l(booking, "userId")), "userType"));
        }
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(ShopApi.BROKER_HOST);
        factory.setPort(ShopApi.BROKER_PORT);
        factory.setUsername(ShopApi.BROKER_USER);
        factory.setPassword(ShopApi.BROKER_USER);
        try (Connection connection = factory.newConnection(); Channel channel = connection.createChannel()) {
            channel.exchangeDeclare(ShopApi.EXCHANGE, "direct", true);
            channel.basicPublish(ShopApi.EXCHANGE, "booking." + shopId, null, message.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | TimeoutException e) {
            throw new IllegalStateException("the booking broker can't be reached", e);
        }
        return Store.s(booking, "id");
    }

    /**
     * A player joins the marketing activity (for a race, with the grade the run reached); the
     * owner's marketing web sockets get the new join state.
     */
    public void joinActivity(long activityId, String loginName, int grade) {
        synchronized (store) {
            pushJoinState(PartnerApi.join(store, activityId, loginName, grade));
        }
    }

    private final class StandInDispatcher extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            HttpUrl requestUrl = request.getRequestUrl();
            String path = "/" + String.join("/", requestUrl.pathSegments());
            if (path.startsWith("/marketing/websocket/")) {
                return webSocket(path);
            }
            if (path.startsWith("/download/")) {
                // The app package of the published version (appVersion's url): bytes standing for an APK.
                return new MockResponse().addHeader("Content-Type", "application/vnd.android.package-archive")
                        .setBody(new Buffer().writeUtf8("APK of the published version"));
            }
            if (path.startsWith("/img/")) {
                return new MockResponse().addHeader("Content-Type", "image/png")
                        .setBody(new Buffer().write(Base64.getDecoder().decode(PICTURE)));
            }
            synchronized (store) {
                return answer(request, requestUrl, path);
            }
        }
    }

    private MockResponse answer(RecordedRequest request, HttpUrl requestUrl, String path) {
        String method = request.getMethod();
        boolean rsa = isRsa(method, path);
        String text = request.getBody().readUtf8();
        JsonObject body;
        try {
            if (rsa) {
                if (!apiKeyValid(request.getHeader("apikey"))) {
                    return json(403, Call.fail(403, "apikey无效"));
                }
                text = decrypt(new JsonParser().parse(text).getAsJsonObject().getAsJsonArray("data"));
            }
            body = parseBody(text, request.getHeader("Content-Type"));
        } catch (RuntimeException | GeneralSecurityException | java.io.UnsupportedEncodingException e) {
            return json(400, Call.fail(400, "请求数据格式错误"));
        }
        Map<String, String> query = new HashMap<>();
        for (String name : requestUrl.queryParameterNames()) {
            query.put(name, requestUrl.queryParameter(name));
        }
        String token = request.getHeader("Authorization");
        Long userId = token == null ? null : store.tokens.get(token);
        JsonObject user = userId == null ? null : store.user(userId);
        Call call = new Call(store, method, path, query, body, text.trim().isEmpty(), user);

        JsonObject answer;
        int status = 200;
        if (user == null && !PUBLIC_CALLS.contains(method + " " + path)) {
            answer = Call.fail(401, "登录已过期,请重新登录");
            status = 401;
        } else {
            answer = accountApi.handle(call);
            if (answer == null) {
                answer = mallApi.handle(call);
            }
            if (answer == null) {
                answer = partnerApi.handle(call);
            }
            if (answer == null) {
                answer = shopApi.handle(call);
            }
            if (answer == null) {
                answer = Call.fail(404, "接口不存在: " + method + " " + path);
                status = 404;
            }
        }
        if (rsa) {
            JsonObject wrapped = new JsonObject();
            wrapped.add("data", encrypt(answer.toString()));
            return json(status, wrapped);
        }
        return json(status, answer);
    }

    /**
     * The calls that HttpClient sends through getRequestOpensslString and reads through
     * decryptStrings: the /shop/* calls (except the plain /shop/booking/shareShop), POST /user/msg
     * and /user/quick/*.
     */
    private static boolean isRsa(String method, String path) {
        if (path.startsWith("/shop/")) {
            return !path.equals("/shop/booking/shareShop");
        }
        return path.startsWith("/user/quick/") || (method.equals("POST") && path.equals("/user/msg"));
    }

    private static JsonObject parseBody(String text, String contentType) throws java.io.UnsupportedEncodingException {
        JsonObject body = new JsonObject();
        if (text.trim().isEmpty()) {
            return body;
        }
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    body.addProperty(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            return body;
        }
        JsonElement parsed = new JsonParser().parse(text);
        return parsed.isJsonObject() ? parsed.getAsJsonObject() : body;
    }

    private static MockResponse json(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody(body.toString());
    }

    // ---------------------------------------------------------------- RSA wrapping

    /** The apikey header must be a timestamp encrypted with the app's public key. */
    private boolean apiKeyValid(String apiKey) {
        if (apiKey == null || apiKey.isEmpty()) {
            return false;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey);
            String time = new String(cipher.doFinal(Base64.getMimeDecoder().decode(apiKey)), StandardCharsets.UTF_8);
            return time.matches("[0-9]+");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return false;
        }
    }

    /** Request chunks were encrypted with the public key: decrypt each with the private key. */
    private String decrypt(JsonArray chunks) throws GeneralSecurityException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        for (JsonElement chunk : chunks) {
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(chunk.getAsString()));
            out.write(plain, 0, plain.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Answers go out in 117-byte chunks, each encrypted with the private key, Base64 without breaks. */
    private JsonArray encrypt(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        JsonArray chunks = new JsonArray();
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, privateKey);
            for (int offset = 0; offset < data.length; offset += MAX_ENCRYPT_BLOCK) {
                byte[] chunk = Arrays.copyOfRange(data, offset, Math.min(offset + MAX_ENCRYPT_BLOCK, data.length));
                chunks.add(Base64.getEncoder().encodeToString(cipher.doFinal(chunk)));
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return chunks;
    }

    // ---------------------------------------------------------------- marketing web sockets

    /**
     * ws://.../marketing/websocket/{kind}_{userType}_{userId}: on opening, the socket gets the join
     * state of the user's running activity ({type, joinMsg, joinPeoples, joinUserName}, what
     * MarketRentalSetting and MarketRedStartActivity read), and again whenever it changes.
     */
    private MockResponse webSocket(String path) {
        String[] parts = path.substring("/marketing/websocket/".length()).split("_");
        final long userId = parts.length == 3 && parts[2].matches("[0-9]+") ? Long.parseLong(parts[2]) : -1;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                JsonObject state;
                synchronized (store) {
                    List<WebSocket> open = sockets.get(userId);
                    if (open == null) {
                        open = new ArrayList<>();
                        sockets.put(userId, open);
                    }
                    open.add(webSocket);
                    state = PartnerApi.joinStateOf(store, userId);
                }
                if (state != null) {
                    webSocket.send(state.toString());
                }
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                forget(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                forget(webSocket);
            }

            private void forget(WebSocket webSocket) {
                synchronized (store) {
                    List<WebSocket> open = sockets.get(userId);
                    if (open != null) {
                        open.remove(webSocket);
                    }
                }
            }
        });
    }

    /** Sends the join state of the user's running activity to the user's open sockets. */
    void pushJoinState(long userId) {
        List<WebSocket> open = sockets.get(userId);
        JsonObject state = PartnerApi.joinStateOf(store, userId);
        if (open != null && state != null) {
            for (WebSocket webSocket : new ArrayList<>(open)) {
                webSocket.send(state.toString());
            }
        }
    }
}
