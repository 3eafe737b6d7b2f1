/*
 * Holds one response about a user's regional earnings: flat float totals for today's, unearned and
 * accumulated referral earnings, yesterday's public-coin figures, one region and a list of
 * regions. Its nested AccVo, RegionVo and AgentVo are also used by MyRegionTotalEarnByIdBean
 * through this class, so renaming or moving them changes that bean too. The outer class and all
 * three nested types implement Serializable, and ArrayList is serializable as well, so the whole
 * object graph can go through Java serialization.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * * 我的地区总额返回数据bean
 */

public class MyRegionTotalEarnBean implements Serializable {

    /**
     * totalPublics : 14
     * accVo : {"id":"18","userId":28,"ratio":"0.050","totalIncome":0E-15,"directIncome":0,"indirectIncome":0,"withdrawalsRecord":0E-15,"deposits":0E-15,"status":1}
     * regionVoList : [{"id":"1402255962683904001","zipCode":"","areaCode":"645321","areaName":"泸州市","parentId":"1402255955328004098","level":"2","wholeName":"四川省泸州市","pinYin":"lz"}]
     */

    public float deposits;//金额公益币
    public float withdrawalsRecord;
    public float totalPublics;
    public float totalTodayEarnings;//今日总收益
    public float totalUnearnedEarnings;//未收益
    public float totalEarnings;//累钱总收益
    public float todayDirectReferEarnings;//今日直接推荐收益
    public float todayIndirectReferEarnings;//今日间接推荐收益
    public float unearnedDirectReferEarnings;//未收获直接推荐收益
    public float unearnedIndirectReferEarnings;
    public float directPublics; //昨天直接推荐公益币
    public float indirecPublics;// 昨天间接推荐公益币
    /**
     * A single region with the same eight string fields as each entry of regionVoList.
     */
    public RegionVo regionVo;
    /**
     * May hold several regions; the sample holds one city entry whose level is "2".
     */
    public ArrayList<RegionVo> regionVoList;

    /**
     * Account figures in the AccVo shape, which MyRegionTotalEarnByIdBean uses for its
     * shareholderAccVo field.
     */
    public static class AccVo implements Serializable {
        /**
         * id : 18
         * userId : 28
         * ratio : 0.050
         * totalIncome : 0E-15
         * directIncome : 0
         * indirectIncome : 0
         * withdrawalsRecord : 0E-15
         * deposits : 0E-15
         * status : 1
         */

        public String id;
        public long userId;
        /**
         * Kept as text, for example "0.050" in the sample, so its three decimal places arrive as
         * written and must be parsed before any arithmetic.
         */
        public String ratio;//分成比列
        public float totalIncome;//累钱总收益
        public float directIncome;//累钱直接收益
        public float indirectIncome;//累钱间接收益
        public float status;
        public float todayDirectReferEarnings;//今日直接推荐收益
        public float todayIndirectReferEarnings;//今日间接推荐收益
        public float unearnedDirectReferEarnings;//未收获直接推荐收益
        public float unearnedIndirectReferEarnings;//未收获间接推荐收益
        public float totalTodayEarnings;//今日总收益
        public float totalUnearnedEarnings;//未收益
        public float redEnvelope;//红包
        public float deposits;
        public float frozen;

    }

    /**
     * Every field is a String, including id, parentId and level, so a 19-digit id such as the
     * sample's "1402255962683904001" is compared as text and never as a number.
     */
    public static class RegionVo implements Serializable {
        /**
         * id : 1402255962683904001
         * zipCode :
         * areaCode : 645321
         * areaName : 泸州市
         * parentId : 1402255955328004098
         * level : 2
         * wholeName : 四川省泸州市
         * pinYin : lz
         */

        public String id;
        /**
         * Can be an empty string, as in the sample.
         */
        public String zipCode;
        public String areaCode;
        public String areaName;
        public String parentId;
        /**
         * Compared as text, for example "2" for a city and "3" for a county in the samples.
         */
        public String level;
        public String wholeName;
        public String pinYin;
    }

    /**
     * Entry type for agentVoList in MyRegionTotalEarnByIdBean. Like AccVo, ratio is a String.
     */
    public static class AgentVo implements Serializable {
        public String headImg;
        public long createTime;
        public String areaName;
        public String ratio;
        public String userName;

    }
}
