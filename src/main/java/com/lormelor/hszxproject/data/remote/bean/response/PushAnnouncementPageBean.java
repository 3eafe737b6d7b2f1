/*
 * Holds one page of pushed announcements: paging counters and a list of title, content and
 * createTime entries.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 *  推送公告bean
 */
public class PushAnnouncementPageBean {

    public int pageNum;
    public int pageSize;
    public int totalCount;
    /**
     * Not initialized, so it stays null unless the response fills it, unlike PublicUserListBean's
     * list.
     */
    public ArrayList<PushAnnouncementSonBean> list;

    public static class PushAnnouncementSonBean{
        public String title;
        public String content;
        public long createTime;

    }
}
