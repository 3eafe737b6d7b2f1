/*
 * Holds one profit summary: counts of direct and indirect publics for today, the week and in
 * total, matching earnings amounts, and a nested agentAccVo with account income totals. Counts are
 * int and money values are double. Field names follow the keys in the sample above, and address is
 * added beyond it.
 */
package com.lormelor.hszxproject.data.remote.bean.reseste;

public class ProfitBean {


    /**
     * accountId : 89
     * agentAccVo : {"deposits":0,"directIncome":0,"id":33,"indirectIncome":0,"redEnvelope":0,"status":1,"totalIncome":0,"userId":14}
     * createBy : string
     * createTime : 0
     * directPublics : 0
     * districtCode : string
     * id : 0
     * indirectPublics : 0
     * ratio : 0
     * subject : true
     * todayDirectPublics : 0
     * todayDirectReferEarnings : 0
     * todayIndirectPublics : 0
     * todayIndirectReferEarnings : 0
     * totalPublics : 0
     * totalTodayEarnings : 0
     * totalTodayPublics : 0
     * totalUnearnedEarnings : 0
     * totalWeekPublics : 0
     * type : 0
     * unearnedDirectReferEarnings : 0
     * unearnedIndirectReferEarnings : 0
     * userId : 0
     * weekDirectPublics : 0
     * weekIndirectPublics : 0
     */

    public int accountId;
    public AgentAccVo agentAccVo;
    public String createBy;
    public long createTime;
    public int directPublics;
    public String address;
    public String districtCode;
    public int id;
    public int indirectPublics;
    public int ratio;

    /**
     * An unset count reads as 0, the int default for a new instance.
     */
    public int totalPublics;
    public int totalTodayPublics;
    public int totalWeekPublics;

    /**
     * Earnings are doubles, so a value such as 0.1 is held only approximately, and string
     * formatting decides what a user sees.
     */
    public double todayIndirectReferEarnings;
    public double unearnedIndirectReferEarnings;
    public double unearnedDirectReferEarnings;
    public double todayDirectReferEarnings;
    public double totalUnearnedEarnings;
    public double totalTodayEarnings;


    /**
     * subject is a plain boolean and stays false unless it is set.
     */
    public boolean subject;
    public int todayDirectPublics;
    public int todayIndirectPublics;

    public int type;
    public int userId;
    public int weekDirectPublics;
    public int weekIndirectPublics;



    /**
     * Account totals nested under agentAccVo; withdrawalsRecord is the one member absent from the
     * sample above.
     */
    public static class AgentAccVo {
        /**
         * deposits : 0
         * directIncome : 0
         * id : 33
         * indirectIncome : 0
         * redEnvelope : 0
         * status : 1
         * totalIncome : 0
         * userId : 14
         */

        public double deposits;
        public double directIncome;
        public int id;
        public double indirectIncome;
        public double redEnvelope;
        public int status;
        public double totalIncome;
        public int userId;
        public int withdrawalsRecord;
    }
}
