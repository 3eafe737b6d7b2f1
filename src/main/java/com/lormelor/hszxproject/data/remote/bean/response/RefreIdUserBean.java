package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * * 推荐人信息bean
 */
public class RefreIdUserBean {


    /**
     * userId : 129
     * userType : 1
     * headImg : string
     */

    public int userId;
    /**
     * Only the three keys in the sample are mapped here.
     */
    public int userType;
    public String headImg;

}
