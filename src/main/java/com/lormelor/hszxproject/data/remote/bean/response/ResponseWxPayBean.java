package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * WeChat pre-pay parameters returned by /order/prePay, copied one to one into the WeChat PayReq.
 */
public class ResponseWxPayBean {

    /**
     * Lowercase names match the reply keys; renaming a field leaves it null after parsing.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as text so it is copied into PayReq exactly as received.
     */
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
