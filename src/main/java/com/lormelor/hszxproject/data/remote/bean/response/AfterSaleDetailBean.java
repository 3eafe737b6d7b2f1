package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * After-sale record; subOrder holds the order line it concerns and may be null.
 */
public class AfterSaleDetailBean {


    /**
     * id : ef0bd9d6ca3b49f9a59bc0b05b34867b
     * orderNo : c8231c0d5cdb11ec8a87582ae03b4d39
     * reason : 不想要了
     * status : 1
     * userPhone : string
     */

    public String id;
    public String orderNo;
    public String reason;
    public int status;
    public String userPhone;

    public GoodsShopCarBean subOrder;
}
