/*
 * Holds one page of system messages for a user, each with a title, content and creation time.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 *  消息列表bean
 */
public class SystemUserMessagePageBean {

    public int pageNum;
    public int pageSize;
    public int totalCount;
    /**
     * Null until the response fills it.
     */
    public ArrayList<SystemUserMessagePageSonBean> list;

    public static class SystemUserMessagePageSonBean{
        public String id;
        public long userId;
        public int userType;
        public String title;
        public String content;
        public long createTime;
    }

}
