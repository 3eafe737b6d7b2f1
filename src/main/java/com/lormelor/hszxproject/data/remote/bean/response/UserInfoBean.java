package com.lormelor.hszxproject.data.remote.bean.response;

/**
 *  * 每次获取用户信息后的用户信息bean
 */

public class UserInfoBean {


    /**
     * id : 9305143
     * userName : 测试账号23
     * salt : String
     * status : 1
     * userType : 1
     * headImg : http://localhost:9090/profile/upload/2020/01/06/phpT7FYSp.jpg
     * sex : 0
     * type : 1
     * birthday : 2020-10-04
     * age : 0
     * address : string
     * idCard : string
     * subject : true
     * shopId : 1
     * district : string
     * districtCode : string
     * agentAccvo : {"id":"20","userId":"9305143","totalIncome":0,"directIncome":0,"indirectIncome":0,"withdrawalsRecord":0,"deposits":0,"redEnvelope":0,"status":1}
     * <p>
     * isBangdingAli;// 是否绑定阿里云
     * isBangdingWx;// 是否绑定微信
     */
    public long id;
    /**
     * The sample uses id 9305143, which is held in a long here.
     */
    public String loginName;
    public String userName;
    /**
     * The sample shows salt as a placeholder string.
     */
    public String salt;
    public int status;
    public int userType;
    public String headImg;
    public String phone;
    public int sex;
    public int type;
    public String birthday;
    /**
     * The sample age is 0, but this field is a String.
     */
    public String age;
    public String address;
    public String idCard;
    public boolean subject;
    /**
     * shopId is an int and stays 0 when the key is absent.
     */
    public int shopId;
    public String district;
    public String districtCode;
    /**
     * The field is named agentAccVo, while the sample key is agentAccvo, and the two differ in
     * case.
     */
    public AgentAccvo agentAccVo;
    /**
     * These are bound flags, and they default to false when absent.
     */
    public boolean isBangdingAli;
    public boolean isBangdingWx;

    public static class AgentAccvo {
        /**
         * id : 20
         * userId : 9305143
         * totalIncome : 0
         * directIncome : 0
         * indirectIncome : 0
         * withdrawalsRecord : 0
         * deposits : 0
         * redEnvelope : 0
         * status : 1
         */
        public long id;
        /**
         * In the sample userId is the string "9305143", but this field is an int.
         */
        public int userId;
        public float totalIncome;
        public float directIncome;
        public float indirectIncome;
        public float withdrawalsRecord;
        public float deposits;
        public float redEnvelope;
        /**
         * status is an int here but a float in MyRegionTotalEarnBean.AccVo.
         */
        public int status;
    }

}
