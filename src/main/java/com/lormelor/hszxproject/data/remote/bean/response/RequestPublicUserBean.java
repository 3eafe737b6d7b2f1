/*
 * Request body for paging public users by region: the page number, the page size and a CondContent
 * with the filters.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * 根据地区来请求公益人
 */

public class RequestPublicUserBean {

    public int page;
    public int pageSize;
    public CondContent condition;
    /**
     * subject and type are primitives, so when unset they hold false and 0, not an absent value.
     */
    public static class CondContent{
        public boolean subject;
        public int type;
        public String districtCode;
        public String orderNo;
    }
}
