package com.lormelor.hszxproject.data.remote.bean.response;

/**
 * One entry of the address list of /security/address (HttpClient.getAllAddress). No caller reads
 * a field of it.
 */
public class ResponseAddressBean {
}
