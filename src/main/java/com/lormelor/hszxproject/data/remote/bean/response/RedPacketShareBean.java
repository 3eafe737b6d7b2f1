package com.lormelor.hszxproject.data.remote.bean.response;

import java.io.Serializable;

/**
 * A red packet made for sharing: its id, the greeting and the share link. Serializable because
 * RPSendGroupActivity returns it in an Intent ("redPacketShareBean").
 */
public class RedPacketShareBean implements Serializable {

    /**
     * All fields are Strings; a field added later must be Serializable too, or putting the bean in
     * the Intent fails.
     */
    private String id;
    private String comment;
    private String shareUrl;

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
