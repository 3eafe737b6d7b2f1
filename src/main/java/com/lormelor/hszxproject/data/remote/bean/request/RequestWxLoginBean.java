package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Retrofit body of ApiService.loginWx; the keys are those HttpClient.loginWx sends.
 */
public class RequestWxLoginBean {
    /**
     * Field names are the JSON keys; keep them as the server expects.
     */
    public String openId;
    public String userId;
    public String deviceNo;
    public String platform;
}
