/*
 * Paged query shape whose nested condition filters by a single districtCode string.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

public class RequestAgentUserBean {
    public int page;
    public int pageSize;

    public CondContent condition;

    public static class CondContent {
        public String districtCode;
    }
}
