/*
 * One game race with its settings, timing and status codes; gameRaceUserVos lists entries and
 * myGameRaceUserVo holds a single entry, both of type RunGameRcoBean.
 */
package com.lormelor.hszxproject.data.remote.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class RunGameRcoListBean implements Serializable {

    public String activityId;
    public long createTime;
    public int goodsDetailId;
    public int id;
    public int integral;
    public int joinPeoples;
    public String name;
    public int peoples;
    public String prizeRemark;
    public int status;
    public int type;
    public long updateTime;
    public boolean isLease;
    /**
     * ArrayList is Serializable, so default serialization of this class covers the list as long as
     * RunGameRcoBean stays Serializable.
     */
    public ArrayList<RunGameRcoBean> gameRaceUserVos;
    public int rankingStatus;
    public RunGameRcoBean myGameRaceUserVo;
    public long startTime;

}
