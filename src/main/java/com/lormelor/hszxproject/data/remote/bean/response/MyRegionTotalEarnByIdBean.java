/*
 * Holds one region's earnings response. It repeats the flat totals of MyRegionTotalEarnBean and
 * reuses that class's AccVo, RegionVo and AgentVo for the nested shareholder account, the region
 * and the agent list. It adds team and agent counts. Yesterday's public-coin counts are ints here.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * * 我的地区总额返回数据bean
 */

public class MyRegionTotalEarnByIdBean implements Serializable {


    /**
     * totalEarnings : 0.00
     * totalUnearnedEarnings : 0.00
     * totalTodayEarnings : 0.00
     * directPublics : 0.00
     * indirectPublics : 0
     * myteamNum : 0
     * myAgentNum : 0
     * shareholderAccVo : {"id":"1428011554333384706","userId":28,"ratio":"0.500","totalIncome":1,"directIncome":0E-14,"indirectIncome":1,"status":1,"withdrawalsRecord":0,"deposits":168,"redEnvelope":4996,"todayDirectReferEarnings":0.00,"todayIndirectReferEarnings":0.00,"unearnedDirectReferEarnings":0.00,"unearnedIndirectReferEarnings":0.00,"totalTodayEarnings":0.00,"totalUnearnedEarnings":0.00}
     * regionVo : {"id":"1402491745430482946","zipCode":"","areaCode":"644221","areaName":"定远县","parentId":"1402478244715204610","level":"3","wholeName":"四川省广安市定远县","pinYin":"dyx"}
     * agentVoList : []
     */

    public float deposits;
    public float withdrawalsRecord;
    public float totalPublics;
    public float totalEarnings;//累钱总收益
    public float totalUnearnedEarnings;//未收益
    public float totalTodayEarnings;//今日总收益
    public float todayDirectReferEarnings;//今日直接推荐收益
    public float todayIndirectReferEarnings;//今日间接推荐收益
    public float unearnedDirectReferEarnings;//未收获直接推荐收益
    public float unearnedIndirectReferEarnings;//未收获间接推荐收益
    /**
     * This is an int, while MyRegionTotalEarnBean keeps the same figure as a float, so copying a
     * value from that bean into this one needs an explicit cast.
     */
    public int directPublics;//昨日直接推荐公益币
    public int indirectPublics;//昨日间接推荐公益币
    public int myTeamNum;//团队数
    public int myAgentUserCount;//代理团队数
    /**
     * Shareholder account in the AccVo shape; the sample carries deposits 168 and redEnvelope
     * 4996.
     */
    public MyRegionTotalEarnBean.AccVo shareholderAccVo;
    public MyRegionTotalEarnBean.RegionVo regionVo;
    /**
     * The list can be empty, as in the sample's agentVoList : [].
     */
    public ArrayList<MyRegionTotalEarnBean.AgentVo> agentVoList;

}
