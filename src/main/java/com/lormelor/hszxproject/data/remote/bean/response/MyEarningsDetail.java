/*
 * One page of earnings entries; every entry field, status included, is a String, so numeric use
 * needs parsing first.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

public class MyEarningsDetail {

    /**
     * list : [{"createTime":"","earning":"","headImg":"","publicUserId":"","publicUserType":"","reason":"","status":1,"type":"","userName":""}]
     * pageNum : 0
     * pageSize : 0
     * totalCount : 0
     */

    public int pageNum;
    public int pageSize;
    public int totalCount;

    public ArrayList<Earnings> list;

    public static class Earnings {
        /**
         * createTime :
         * earning :
         * headImg :
         * publicUserId :
         * publicUserType :
         * reason :
         * status : 1
         * type :
         * userName :
         */

        public String createTime;
        public String earning;
        public String headImg;
        public String publicUserId;
        public String publicUserType;
        public String reason;
        /**
         * Because status is a String, comparisons need string equality, for example
         * "1".equals(status), not ==.
         */
        public String status;
        public String type;
        public String userName;

    }
}
