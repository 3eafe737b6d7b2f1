/*
 * One page of history entries, each with content text, a string createTime, a string id and a long
 * userId.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class MyHistoryTrackPage {


    public ArrayList<HistoryTrack> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;

    public static class HistoryTrack {
        public String content;//地址
        public String createTime;
        public String id;
        public long userId;//用户id
    }
}
