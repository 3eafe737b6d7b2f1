/*
 * Generic reply envelope that Gson fills from the JSON. data stays null when the reply leaves it
 * out, while code and statusCode fall back to 0.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * Common reply envelope {statusCode?, code, message, data}; data is parsed into T.
 */
public class ResultBean<T> {

    /**
     * statusCode is not present in every reply; when it is missing it stays 0.
     */
    public int statusCode;
    public int code;
    public String message;
    public T data;

    public ResultBean() {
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

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
