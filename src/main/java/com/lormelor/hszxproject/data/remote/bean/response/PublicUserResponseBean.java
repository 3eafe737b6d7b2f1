/*
 * Describes one referred user: identity and profile fields, the ids of the direct and indirect
 * referrers, and a district code. It also holds the agent's full UserInfoBean and its own nested
 * region type.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * 直接推荐人bean
 */

public class PublicUserResponseBean {

    /**
     * createTime : 1590035855000
     * id : 157
     * userName : 99
     * status : 1
     * userType : 1
     * sex : 0
     * birthday : 0
     * age : null
     * address : null
     * idCard : null
     * directReferId : 130
     * indirectReferId : 57
     */
    public long createTime;
    public int id;
    public String loginName;
    public String userName;
    public int status;
    public int userType;
    public String headImg;
    public String phone;
    public int sex;
    public String birthday;
    public String address;
    /**
     * In the sample, user 157 has direct referrer 130 and indirect referrer 57. Both ids are
     * longs, while id itself is an int.
     */
    public long directReferId;//直接推荐人id
    public long indirectReferId;//间接推荐人id
    public String districtCode;
    /**
     * Uses the full UserInfoBean shape, including its nested AgentAccvo.
     */
    public UserInfoBean agentUserVo;
    public RegionVo regionVo;

    /**
     * Has the same eight string fields as MyRegionTotalEarnBean.RegionVo but is a separate,
     * non-Serializable type, so values must be copied field by field between the two.
     */
    public static class RegionVo{
        public String id;
        public String zipCode;
        public String areaCode;
        public String areaName;
        public String parentId;
        public String level;
        public String wholeName;
        public String pinYin;
    }
}
