/*
 * Paged query whose condition starts preset with platform "android", appType 2 and isNow false.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

public class RequestPushAnnouncementBean {
    public int page;
    public int pageSize;

    public CondContent condition;

    public static class CondContent {
        public String platform = "android";
        public int appType = 2;
        public boolean isNow;
    }
}
