/*
 * One participant's game-race record in public fields; it must stay Serializable because the
 * Serializable RunGameRcoListBean holds it both in a list and as a single field.
 */
package com.lormelor.hszxproject.data.remote.bean;

import java.io.Serializable;

public class RunGameRcoBean implements Serializable {
    public long userId;

    public String userName;

    public String prize;

    public String headImg;

    public String phone;

    public int grade;

    public boolean isReceivePrize;

    public long joinTime;

    public int ranking;

    public String roleName;

    public int roleCode;



    public boolean isComplete;

    //是否获奖
    public boolean isWinning;

}
