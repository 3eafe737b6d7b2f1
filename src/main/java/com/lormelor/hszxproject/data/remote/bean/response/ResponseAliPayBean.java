package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * 支付宝支付返回信息bean
 */

public class ResponseAliPayBean {

}
