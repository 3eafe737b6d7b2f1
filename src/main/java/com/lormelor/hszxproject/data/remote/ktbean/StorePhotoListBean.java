package com.lormelor.hszxproject.data.remote.ktbean;

import java.util.ArrayList;

/**
 * One page of the shop's photos and videos (/shop/getImages).
 */
public class StorePhotoListBean {
    public int pageNum;
    public int pageSize;
    public int totalCount;
    /**
     * Holds only this page; with totalCount 45 and pageSize 20 there are 3 pages.
     */
    public ArrayList<StorePhotoBean> list;
}
