package com.lormelor.hszxproject.data.remote.ktbean;

import com.lormelor.hszxproject.data.remote.api.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Paging request of the shop's photos. getStringJsonMap gives the flat string map that
 * HttpClient encrypts; the content condition travels as one JSON string.
 */
public class RequestImagesBean {
    private int page;
    private int pageSize;
    private RequestImagesCondition content;

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setContent(RequestImagesCondition content) {
        this.content = content;
    }

    /**
     * The key here is "content"; page 1 becomes "1", and a null content is sent as the string
     * "null".
     */
    public Map<String, String> getStringJsonMap() {
        // A new map on each call; editing it does not change the bean.
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("content", JsonUtils.getInstance().getGson().toJson(content));
        return map;
    }
}
