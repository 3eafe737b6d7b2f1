package com.lormelor.hszxproject.data.remote.ktbean;

import com.lormelor.hszxproject.data.remote.api.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Paging request of the shop's collection list. getStringJsonMap gives the flat string map that
 * HttpClient encrypts; the condition travels as one JSON string.
 */
public class RequestCollectBean {
    private int page;
    private int pageSize;
    private RequestCollectCondition condition;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public RequestCollectCondition getCondition() {
        return condition;
    }

    public void setCondition(RequestCollectCondition condition) {
        this.condition = condition;
    }

    /**
     * Every value is text: page 2 becomes "2", and condition becomes its JSON. A null condition is
     * sent as the string "null".
     */
    public Map<String, String> getStringJsonMap() {
        // A new map on each call, so changing it leaves the bean untouched.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("condition", JsonUtils.getInstance().getGson().toJson(condition));
        return map;
    }
}
