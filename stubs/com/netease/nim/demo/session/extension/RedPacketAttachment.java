/*
 * Stand-in for a custom message payload of the NetEase IM demo module as the app customised it (not
 * in the tree): a shared red packet (its id, comment and title), drawn by MsgViewHolderRedPacket.
 */
package com.netease.nim.demo.session.extension;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public class RedPacketAttachment implements MsgAttachment {
    private String rpId;
    private String rpContent;
    private String rpTitle;

    public RedPacketAttachment() {
    }

    public String getRpId() {
        return rpId;
    }

    public void setRpId(String rpId) {
        this.rpId = rpId;
    }

    public String getRpContent() {
        return rpContent;
    }

    public void setRpContent(String rpContent) {
        this.rpContent = rpContent;
    }

    public String getRpTitle() {
        return rpTitle;
    }

    public void setRpTitle(String rpTitle) {
        this.rpTitle = rpTitle;
    }

    @Override
    public String toJson(boolean send) {
        JSONObject json = new JSONObject();
        try {
            json.put("rpId", rpId);
            json.put("rpContent", rpContent);
            json.put("rpTitle", rpTitle);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
