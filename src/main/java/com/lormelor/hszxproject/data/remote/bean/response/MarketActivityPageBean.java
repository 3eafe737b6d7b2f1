/*
 * One page of activity entries with paging numbers; each entry has a code, title, theme activity
 * id, status, type and long start, end and create times.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class MarketActivityPageBean {

    public ArrayList<MarketActivitySonPageBean> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;

    public static class MarketActivitySonPageBean {
        public String code;
        public long createTime;
        public long endTime;
        public int id;
        public long startTime;
        public int status;//状态 1启用 2禁用
        public int themeActivityId;
        public String title;
        public int type;//类型 1领取红包 2赢生活基 3积分好物 4游戏房
    }
}
