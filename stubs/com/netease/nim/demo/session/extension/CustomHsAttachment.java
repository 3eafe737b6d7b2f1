/*
 * Stand-in for a custom message payload of the NetEase IM demo module as the app customised it (not
 * in the tree): a shared goods item or wish, drawn by MsgViewHolderHsMsg. msgType says what it is
 * ("1000" goods by id, "1001" wish, "1002" goods by goodsId).
 */
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomHsAttachment implements MsgAttachment {
    private String hsCustomId;
    private String title;
    private String typeTitle;
    private String content;
    private String imgUrl;
    private String url;
    private String msgType;

    public CustomHsAttachment() {
    }

    public String getHsCustomId() {
        return hsCustomId;
    }

    public void setHsCustomId(String hsCustomId) {
        this.hsCustomId = hsCustomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("hsCustomId", hsCustomId);
            json.put("title", title);
            json.put("typeTitle", typeTitle);
            json.put("content", content);
            json.put("imgUrl", imgUrl);
            json.put("url", url);
            json.put("msgType", msgType);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
