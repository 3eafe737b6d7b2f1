package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Body of the pre-pay calls (/order/prePay and the wish variants), sent as Gson JSON:
 * {clientIp, orderId, addressId, payInfo}.
 */
public class RequestCreateBean {

    private String clientIp;
    private String orderId;
    private String addressId;
    /**
     * Field names are the JSON keys; payInfo is sent as a nested object, not flattened into the
     * top level.
     */
    private RequestPayInfoBean payInfo;

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setPayInfo(RequestPayInfoBean payInfo) {
        this.payInfo = payInfo;
    }
}
