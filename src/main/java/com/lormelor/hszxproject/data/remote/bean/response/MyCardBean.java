/*
 * One page of card records, each with bank name, card number, message phone, user name, long ids,
 * an update time and a userType integer.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class MyCardBean {


    public ArrayList<MyCardSonBean> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;

    public static class MyCardSonBean {
        public String bankName;
        public String cardNo;
        public String msgPhone;
        public String userName;
        public long id;
        public long updateTime;
        public long userId;
        public int userType;
    }
}
