package com.lormelor.hszxproject.data.remote.bean.request;

/**
 * Retrofit body of ApiService.saveGroup; the keys are those HttpClient.saveGroupId sends.
 */
public class RequestSaveGroupBean {
    public String code;
    /**
     * lat and lng are doubles, so they are sent as 0.0 when never set.
     */
    public double lat;
    public double lng;
    public String groupId;
}
