/*
 * Public-field holder of a type code, a title and a number kept as text.
 */
package com.lormelor.hszxproject.data.remote.bean;

/**
 * 租赁返回类
 */
public class MarketRentalJpBean {

    public int type;//类型

    public String content;//礼品标题

    public String number;
}
