package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * Data of the reply to /account/user/giftUserCredits. The callers read only code and message of
 * the envelope, so no field of it is used.
 */
public class SendIntegralBean {
}
