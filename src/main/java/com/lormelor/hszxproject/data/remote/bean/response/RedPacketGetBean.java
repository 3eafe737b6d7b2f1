package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * One receipt of a shared red packet: who took it, when (millis) and how much. Every entry also
 * repeats its envelope: the sender, the greeting, the number of packets and the total amount.
 */
public class RedPacketGetBean {

    private RedPacketUser receiveUser;
    private long receiveTime;
    /**
     * bonus and totalMoney stay as the server's text; parse them before any arithmetic.
     */
    private String bonus;
    private RedPacketUser sendUser;
    private String comment;
    /**
     * Counts the packets of the whole envelope, not of this receipt.
     */
    private int redEnvNum;
    private String totalMoney;

    public RedPacketUser getReceiveUser() {
        return receiveUser;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public String getBonus() {
        return bonus;
    }

    public RedPacketUser getSendUser() {
        return sendUser;
    }

    public String getComment() {
        return comment;
    }

    public int getRedEnvNum() {
        return redEnvNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * The same shape serves for both receiver and sender.
     */
    public static class RedPacketUser {
        private String userName;
        private String headImg;

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }
    }
}
