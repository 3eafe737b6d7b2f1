/*
 * Carries one page request of the wish-order list. Gson reads the private fields directly, so the
 * field names become the JSON keys and the setters are the only way to fill them.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Body of /order/list (wish list), sent as Gson JSON: {pageSize, page, content{orderType, status}}.
 */
public class WishListRequestBean {

    private int pageSize;
    private int page;
    private WishOrderState content;

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setContent(WishOrderState content) {
        this.content = content;
    }

    /**
     * The filter nested under content. A status or orderType never set is still written as 0.
     */
    public static class WishOrderState {
        private int orderType;
        private int status;

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
