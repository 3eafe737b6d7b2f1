/*
 * Stand-in for the app's server: one request as the endpoint groups see it (method, path, query,
 * JSON body already unwrapped from the RSA wrapping, the logged-in user) and the answers in the
 * shape the app's parsers read: {"statusCode":..,"code":..,"message":..,"data":..}, code 0 = success.
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

final class Call {

    final Store store;
    final String method;
    final String path;
    final String[] segments;
    final Map<String, String> query;
    final JsonObject body;
    final boolean emptyBody;
    /** The user of the Authorization token, or null when the call carries none that is valid. */
    final JsonObject user;

    Call(Store store, String method, String path, Map<String, String> query, JsonObject body, boolean emptyBody, JsonObject user) {
        this.store = store;
        this.method = method;
        this.path = path;
        this.segments = path.substring(1).split("/");
        this.query = query;
        this.body = body;
        this.emptyBody = emptyBody;
        this.user = user;
    }

    boolean is(String method, String path) {
        return this.method.equals(method) && this.path.equals(path);
    }

    /**
     * True for METHOD prefix/{x}: the path starts with the prefix and has one more segment.
     */
    boolean isWithId(String method, String prefix) {
        return this.method.equals(method) && path.startsWith(prefix + "/")
                && path.indexOf('/', prefix.length() + 1) < 0 && path.length() > prefix.length() + 1;
    }

    String lastSegment() {
        return segments[segments.length - 1];
    }

    /** A field of the body, else of the query. */
    String param(String key) {
        String value = Store.s(body, key);
        if (value.isEmpty() && query.containsKey(key)) {
            value = query.get(key);
        }
        return value;
    }

    long userId() {
        return Store.l(user, "id");
    }

    static JsonObject ok(JsonElement data) {
        JsonObject answer = answer(0, "操作成功");
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    static JsonObject ok() {
        return answer(0, "操作成功");
    }

    static JsonObject okText(String data) {
        return ok(new JsonPrimitive(data));
    }

    static JsonObject fail(int code, String message) {
        return answer(code, message);
    }

    static JsonObject answer(int code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("statusCode", code == 401 ? 401 : 200);
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
