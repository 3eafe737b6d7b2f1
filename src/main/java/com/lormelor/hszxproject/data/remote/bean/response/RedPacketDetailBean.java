/*
 * Holds one page of red packet detail entries, each with an order number, id, creation time and
 * amount.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 *  理想国红包详情数据bean
 */
public class RedPacketDetailBean {
    public int pageNum;
    public int pageSize;
    public int totalCount;
    /**
     * Null until filled, so check it before iterating.
     */
    public ArrayList<RedPacketDetailSonBean> list;

    public static class RedPacketDetailSonBean{
        public String orderNo;
        public String id;
        public long createTime;
        /**
         * The amount is kept as a String, so it must be parsed before summing or comparing.
         */
        public String redEnvelope;
    }
}
