/*
 * One page of user records with pageNum, pageSize and totalCount; both classes implement
 * Serializable.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

public class AgentPublicUserListBean implements Serializable {

    public ArrayList<AgentPubUserBean> list;
    public int pageNum;
    public int pageSize;
    public int totalCount;

    /**
     * Because this is Serializable, every field type must stay serializable; all current fields
     * are strings or numbers.
     */
    public static class AgentPubUserBean implements Serializable{

        public String address;//地址
        public String age;
        public String birthday;
        public String district;
        public String districtCode;//区域编码
        public String headImg;
        public String idCard;
        public String phone;
        public String userName;
        /**
         * id and referrer are long, while age and birthday are strings, so no date parsing happens
         * here.
         */
        public long id;//id
        public long referrer;
        public int userType;//用户类型 1官方 2企业 3代理 4个人
        public int sex;//性别 1男 2女
        public int type;
    }
}
