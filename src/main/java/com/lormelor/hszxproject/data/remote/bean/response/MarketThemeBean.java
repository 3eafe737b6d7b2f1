/*
 * One page of theme entries, each with a title, image url, remark, a long id and long start and
 * end times.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class MarketThemeBean {

    public ArrayList<MarketThemeSonBean> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;

    public static class MarketThemeSonBean {
        public String title;
        public String imgUrl;
        public String remark;
        public long id;
        public long endTime;
        public long startTime;
    }
}
