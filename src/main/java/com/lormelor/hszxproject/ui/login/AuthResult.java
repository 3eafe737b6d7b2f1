/*
 * Turns the map returned by an Alipay auth call into typed fields, all inside the constructor; the
 * getters only read what it left behind. A null map, or one without a "result" entry, leaves every
 * field null, and a pair absent from the result string leaves its own field null.
 */
package com.lormelor.hszxproject.ui.login;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay auth result: resultStatus and result of the raw map, with auth_code, result_code and
 * user_id read from the "&"-separated result string.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;
    private String user_id;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        // Splits on '&' and matches each pair by its key prefix, e.g.
        // result_code="200"&auth_code="A1" with removeBrackets true gives resultCode 200 and
        // authCode A1.
        for (String value : result.split("&")) {
            if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            } else if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            } else if (value.startsWith("user_id")) {
                user_id = removeBrackets(getValue("user_id=", value), removeBrackets);
            }
        }
    }

    /**
     * Drops one pair of surrounding double quotes, e.g. "\"200\"" becomes "200".
     */
    private String removeBrackets(String str, boolean remove) {
        // With the flag off, or an empty or null string, the value is returned as it came.
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    private String getValue(String header, String data) {
        // Cuts off the header by its length alone, so the caller must pass the header whose prefix
        // it just matched.
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getUser_id() {
        return user_id;
    }
}
