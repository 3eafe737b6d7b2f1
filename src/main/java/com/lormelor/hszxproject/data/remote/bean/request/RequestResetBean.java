package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Retrofit body of ApiService.resetCommit; the keys are those HttpClient.resetCommit sends.
 */
public class RequestResetBean {
    /**
     * Field names are the JSON keys; a rename changes the request body.
     */
    public String requestCode;
    public String phoneNumber;
    public String password;
}
