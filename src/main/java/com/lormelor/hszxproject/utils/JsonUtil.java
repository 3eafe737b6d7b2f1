package com.lormelor.hszxproject.utils;

import com.lormelor.hszxproject.data.remote.api.JsonUtils;

import java.util.HashMap;

/**
 * Short JSON helpers over data.remote.api.JsonUtils and its shared Gson.
 */
public class JsonUtil {

    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        // Uses the shared Gson, so its settings apply here too.
        return JsonUtils.gson.fromJson(json, cls);
    }

    /**
     * The members of a JSON object by name, each value as JsonUtils.parseJsonToMap gives it (its
     * text; a nested object or array as its JSON).
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        // Copied into a new HashMap, so changes to the result do not touch the map that JsonUtils
        // returned.
        return new HashMap<String, Object>(JsonUtils.parseJsonToMap(json));
    }

    public static String toJson(Object object) {
        return JsonUtils.toString(object);
    }
}
