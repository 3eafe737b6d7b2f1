package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Retrofit body of ApiService.login (POST /login); the keys are those HttpClient.login sends.
 */
public class RequestLoginBean {
    /**
     * Field names are the JSON keys; a rename changes the request body.
     */
    public String loginName;
    public String password;
    public String deviceNo;
    public String platform;
}
