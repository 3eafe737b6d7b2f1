package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * Reply that carries only a status: {statusCode?, code, message}. code 0 means success; a 401 in
 * statusCode or code means the session has expired.
 */
public class BaseResult {

    /**
     * Some replies leave it out, and it then stays 0, so a 401 check has to look at code as well.
     */
    public int statusCode;
    public int code;
    public String message;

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
}
