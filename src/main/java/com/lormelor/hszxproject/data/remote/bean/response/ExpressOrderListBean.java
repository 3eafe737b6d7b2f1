/*
 * One page of ExpressOrderDetailBean entries with next, previous and current page numbers, page
 * size, page count and total.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class ExpressOrderListBean {

    public int nextPage;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int prePage;
    public int totalCount;

    public ArrayList<ExpressOrderDetailBean> list;
}
