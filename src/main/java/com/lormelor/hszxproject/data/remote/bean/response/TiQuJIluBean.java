/*
 * Holds one page of withdrawal records, each with an amount, type and status code.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 ** 提取记录bean
 */

public class TiQuJIluBean {

    public int pageNum;
    public int pageSize;
    public int totalCount;
    public ArrayList<TiQuJIluSonBean> list;

    public static class TiQuJIluSonBean{
        public String id;
        public long userId;
        public int userType;
        public int type;
        /**
         * The amount is a float, so sums of many records can pick up rounding error.
         */
        public float money;
        public int status;
        public long createTime;

    }
}
