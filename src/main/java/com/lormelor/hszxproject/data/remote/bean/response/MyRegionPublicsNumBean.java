package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

/**
 * 我的地区总额返回数据bean
 */
public class MyRegionPublicsNumBean implements Serializable {

    /**
     * totalPublics : 0
     * id : 1417552664444280834
     * userId : 28
     * districtCode : 645360
     * shareholderAccId : 29
     * type : 4
     * subject : false
     * directPublics : 0
     * indirectPublics : 0
     * myAgentNum : 0
     * totalWeekPublics : 0
     * weekDirectPublics : 0
     * weekIndirectPublics : 0
     * totalTodayPublics : 0
     * todayDirectPublics : 0
     * todayIndirectPublics : 0
     * ratio: 0.500
     * totalMyTeamTodayPublics : 0.00
     * myTeamTodayDirectPublics : 0.00
     * myTeamTodayIndirectPublics : 0.00
     * totalMyTeamWeekPublics : 0.00
     * myTeamWeekDirectPublics : 0.00
     * myTeamWeekIndirectPublics : 0.00
     * createBy : admin
     * createTime : 1636542528000
     * updateBy : admin
     * updateTime : 1636542528000
     */

    public int totalPublics;//总公愿数
    /**
     * The sample shows id as 1417552664444280834, which needs a long because it is beyond int
     * range.
     */
    public long id;
    public long userId;//用户id
    public int shareholderAccId;
    public String districtCode;//区域编码
    public int type;//当前身份
    public boolean subject;
    /**
     * Yesterday's direct and indirect counts are floats, while totalPublics is an int, so
     * fractional values survive here but not in the total.
     */
    public float directPublics;//昨日直接推荐公愿数
    public float indirectPublics;//昨日间接推荐公愿数
    public int myAgentNum;
    public int totalWeekPublics;
    public float weekDirectPublics;//七日直接推荐公愿数
    public float weekIndirectPublics;//七日间接公愿数
    /**
     * Today's total is an int while its direct and indirect parts are floats, so the parts need
     * not sum exactly to the total.
     */
    public int totalTodayPublics;
    public float todayDirectPublics;//今日直接推荐公愿数
    public float todayIndirectPublics;//今日间接推荐公愿数
    /**
     * The sample ratio 0.500 arrives as a number and is read as a float.
     */
    public float ratio;
    /**
     * The team figures come as two-decimal values such as 0.00, hence float.
     */
    public float totalMyTeamTodayPublics;//我的团队今日总公益币
    public float myTeamTodayDirectPublics;//我的团队今日直接公益币
    public float myTeamTodayIndirectPublics;//我的团队今日间接公益币
    public float totalMyTeamWeekPublics;//我的团队七日总公益币
    public float myTeamWeekDirectPublics;//我的团队七日直接公益币
    public float myTeamWeekIndirectPublics;//我的团队七日间接公益币
    public String createBy;
    public long createTime;
    public String updateBy;
    public long updateTime;

}
