package com.lormelor.hszxproject.data.remote.bean;

/**
 * Status-only reply of the cart calls: {statusCode, code, message}.
 */
public class BaseHttpResult {

    /**
     * Only code has a setter; statusCode and message are filled when the reply is parsed.
     */
    private int statusCode;
    private int code;
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
