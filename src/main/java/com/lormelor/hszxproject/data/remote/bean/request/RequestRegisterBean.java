package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Retrofit body of ApiService.register (POST /user); the keys are those HttpClient.register sends.
 */
public class RequestRegisterBean {
    public String userName;
    public String loginName;
    public String password;
    public String phone;
    public String requestCode;
    /**
     * deviceType, thpType and sex are ints, so they go out as 0 when never set.
     */
    public int deviceType;
    public int thpType;
    public String openId;
    public String thpUserId;
    public String headImg;
    public int sex;
    public String address;
}
