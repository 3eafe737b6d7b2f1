/*
 * Holds one page of users, with paging counters and a list of PublicUserResponseBean entries.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 * 公益币流水账记录bean
 */

public class PublicUserListBean {

    public int pageNum;
    public int pageSize;
    public int totalCount;
    /**
     * Starts as an empty list, so a newly built bean iterates as empty. A mapper that writes null
     * here would replace it.
     */
    public ArrayList<PublicUserResponseBean> list = new ArrayList<>();
}
