/*
 * Holds profit summary figures and a nested agentAccVo with account income totals. Unlike
 * ProfitBean, totalPublics is a String and the amounts are float, and myAgentNum appears beyond
 * the sample above.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * 我的收益数据
 */
public class MyProfitBean {

    /**
     * totalPublics : 0
     * totalTodayPublics : 0
     * totalWeekPublics : 0
     * districtCode : 0
     * totalTodayEarnings : 0
     * totalUnearnedEarnings : 0
     * indirectPublics : 0
     * directPublics : 0
     * agentAccVo : {"deposits":0,"directIncome":0,"id":0,"indirectIncome":0,"redEnvelope":0,"status":0,"totalIncome":0,"userId":0}
     */


    public String totalPublics;
    public int myAgentNum;
    public int totalTodayPublics;
    public int totalWeekPublics;

    public int indirectPublics;
    public int directPublics;
    public String districtCode;

    /**
     * Earnings are float, so a value such as 0.1 is held only approximately.
     */
    public float totalUnearnedEarnings;
    public float totalTodayEarnings;
    public AgentAccVo agentAccVo;


    /**
     * Has the same members as ProfitBean.AgentAccVo except withdrawalsRecord, but with float
     * amounts and long ids.
     */
    public static class AgentAccVo {
        /**
         * deposits : 0
         * directIncome : 0
         * id : 0
         * indirectIncome : 0
         * redEnvelope : 0
         * status : 0
         * totalIncome : 0
         * userId : 0
         */

        public float deposits;
        public float directIncome;
        public float indirectIncome;
        public float redEnvelope;
        public long id;
        public long userId;
        public int status;
        public float totalIncome;
    }
}
