package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Retrofit body of ApiService.loginAli; the keys are those HttpClient.loginAli sends.
 */
public class RequestAliLoginBean {
    /**
     * Field names are the JSON keys; renaming one changes what is sent.
     */
    public String authCode;
    public String userId;
    public String deviceNo;
    public String platform;
    public String userType;
}
