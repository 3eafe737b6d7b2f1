/*
 * Holds eight order and collection counts in private int fields, each reached only through a plain
 * getter and setter pair.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * 订单数据
 */
public class MsgNumberBean {

    /**
     * cancelOrder : 0
     * collectNum : 0
     * collectShopNum : 0
     * complete : 0
     * disabled : 0
     * waitDelivery : 0
     * waitPay : 0
     * waitReceive : 0
     */

    private int cancelOrder;
    private int collectNum;
    private int collectShopNum;
    private int complete;
    private int disabled;
    private int waitDelivery;
    private int waitPay;
    private int waitReceive;

    public int getWaitPay() {
        return waitPay;
    }

    public void setWaitPay(int waitPay) {
        this.waitPay = waitPay;
    }

    public int getWaitDelivery() {
        return waitDelivery;
    }

    public void setWaitDelivery(int waitDelivery) {
        this.waitDelivery = waitDelivery;
    }

    public int getCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(int cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    public int getWaitReceive() {
        return waitReceive;
    }

    public void setWaitReceive(int waitReceive) {
        this.waitReceive = waitReceive;
    }

    public int getComplete() {
        return complete;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }

    public int getDisabled() {
        return disabled;
    }

    public void setDisabled(int disabled) {
        this.disabled = disabled;
    }

    public int getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public int getCollectShopNum() {
        return collectShopNum;
    }

    public void setCollectShopNum(int collectShopNum) {
        this.collectShopNum = collectShopNum;
    }
}
