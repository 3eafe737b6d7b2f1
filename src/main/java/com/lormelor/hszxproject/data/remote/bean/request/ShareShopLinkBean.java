package com.lormelor.hszxproject.data.remote.bean.request;

import java.io.Serializable;

/**
 * Serializable so it can be passed between screens as one object.
 */
public class ShareShopLinkBean implements Serializable {

    public String qrUrl;
    public String tags;
    public String shopHeadImg;
    public String shopImg;
    public String shopName;
    /**
     * The type codes are listed in the trailing comment; other values get no check here.
     */
    public int type;//商品类型 1商品 2非标 3营销 4新媒 5拍卖
}
