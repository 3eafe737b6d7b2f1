/*
 * Holds the result of opening a super red packet: the sender's comment, a click flag and the
 * sender's details in RedUserInfo.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

/**
 * * 开超级红包bean
 */

public class OpenRedPacketBean implements Serializable {

    /**
     * comment : string
     * click : true
     * sendUser : {"userName":"string","phone":"string","userType":0}
     */

    public String comment;
    public boolean click;
    public RedUserInfo sendUser;


    /**
     * The sample sendUser carries only userName, phone and userType. When headImg or id are not
     * filled in, they keep their Java defaults of null and 0.
     */
    public static class RedUserInfo implements Serializable{
        public String userName;//红包发送人名称
        public String phone;
        public int userType;//用户类型
        public String headImg;//头像
        public int id;


    }

}
