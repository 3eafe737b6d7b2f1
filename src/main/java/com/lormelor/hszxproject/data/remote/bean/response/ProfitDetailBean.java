package com.lormelor.hszxproject.data.remote.bean.response;

/**
 *  *  账号中心----公募币----
 */

public class ProfitDetailBean {

}
