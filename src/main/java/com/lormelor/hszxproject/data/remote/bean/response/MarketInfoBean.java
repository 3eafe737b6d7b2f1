/*
 * Holds activity and red envelope counts plus one agentUser record.
 */
package com.lormelor.hszxproject.data.remote.bean.response;

public class MarketInfoBean {

    public int activityNum;
    public int redEnvelopeNum;
    public UserInfoBean agentUser;
}
