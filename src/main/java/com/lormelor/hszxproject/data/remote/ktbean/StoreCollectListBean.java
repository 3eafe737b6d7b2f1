package com.lormelor.hszxproject.data.remote.ktbean;

import java.util.ArrayList;

/**
 * One page of the shop's collection list (/shop/collection/getShopCollectionPageList).
 */
public class StoreCollectListBean {
    public int pageNum;
    public int pageSize;
    public int totalCount;
    /**
     * Holds only this page; with totalCount 45 and pageSize 20 there are 3 pages.
     */
    public ArrayList<StoreCollectBean> list;
}
