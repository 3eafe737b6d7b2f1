/*
 * Paged query shape holding page, pageSize and a nested themeActivityId filter.
 */
package com.lormelor.hszxproject.data.remote.bean.request;

public class RequestActivityBean {
    public int page;
    public int pageSize;

    public CondContent condition;

    public static class CondContent {
        public int themeActivityId;//活动主题id
    }
}
