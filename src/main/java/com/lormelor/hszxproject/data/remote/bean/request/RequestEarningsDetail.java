/*
 * Paged query whose condition carries type, isArrival and districtCode strings plus a subject flag
 * that is false by default.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

public class RequestEarningsDetail {
    public int page;
    public int pageSize;
    public Condition condition;

    public static class Condition{
        public String type;
        public String isArrival;
        public String districtCode;
        public boolean subject;
    }
}
