/*
 * Holds one GameRaceSonBean entry with ranking, grade and a prize string, plus a prize remark and
 * rankingStatus integer; both classes are Serializable.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

public class GameRaceBean implements Serializable {

    public GameRaceSonBean myGameRaceUserVo;
    public String prizeRemark;
    public int rankingStatus;

    public static class GameRaceSonBean implements Serializable {
        public String headImg;
        public String phone;
        public String prize;
        public String userName;
        public long userId;
        public int ranking;
        public int grade;
    }
}
