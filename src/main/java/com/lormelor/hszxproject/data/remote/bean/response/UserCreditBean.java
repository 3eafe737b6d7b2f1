/*
 * Summarizes the user's public-welfare credits: total and unearned credits plus a list of credit
 * entries. Unlike most beans here, its fields are private and are reached only through getters and
 * setters.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

import java.util.ArrayList;

/**
 *  我的公益积分
 */
public class UserCreditBean {

    private int totalUserCredits;
    private int totalUnearnedCredits;
    /**
     * Stays null until setCreditses is called or a mapper fills it.
     */
    private ArrayList<Creditse> creditses;

    /**
     * One credit change record: when it happened, the integral amount, the order number, two type
     * codes and a reason text.
     */
    public static class Creditse{
        private long createTime;
        /**
         * A whole-number credit amount for this record.
         */
        private int orderIntegral;
        private String orderNo;
        private int creditsType;
        private int optType;
        private String reason;

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public int getOrderIntegral() {
            return orderIntegral;
        }

        public void setOrderIntegral(int orderIntegral) {
            this.orderIntegral = orderIntegral;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getCreditsType() {
            return creditsType;
        }

        public void setCreditsType(int creditsType) {
            this.creditsType = creditsType;
        }

        public int getOptType() {
            return optType;
        }

        public void setOptType(int optType) {
            this.optType = optType;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }

    public int getTotalUserCredits() {
        return totalUserCredits;
    }

    public void setTotalUserCredits(int totalUserCredits) {
        this.totalUserCredits = totalUserCredits;
    }

    public int getTotalUnearnedCredits() {
        return totalUnearnedCredits;
    }

    public void setTotalUnearnedCredits(int totalUnearnedCredits) {
        this.totalUnearnedCredits = totalUnearnedCredits;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes the bean.
     */
    public ArrayList<Creditse> getCreditses() {
        return creditses;
    }

    /**
     * Stores the given reference, so later changes to the caller's list show up here.
     */
    public void setCreditses(ArrayList<Creditse> creditses) {
        this.creditses = creditses;
    }
}
