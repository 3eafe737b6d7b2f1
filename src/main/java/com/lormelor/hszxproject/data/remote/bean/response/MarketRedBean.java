/*
 * One page of red envelope records, each with float money totals, receive counts, a sending user,
 * a share url and long create and update times.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class MarketRedBean {

    public ArrayList<MarketRedSonBean> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;

    public static class MarketRedSonBean {
        public long createTime;
        public String id;
        public float receiveMoney;
        public int receiveNum;
        public String comment;
        public String redEnvId;
        public int redEnvNum;
        public UserInfoBean sendUser;
        public String shareUrl;
        public float totalMoney;
        public long updateTime;
    }
}
