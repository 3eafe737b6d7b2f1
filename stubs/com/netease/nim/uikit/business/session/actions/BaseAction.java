/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): an action
 * that the chat screen offers below its messages (a session customization's actions). The chat
 * screen hands it the session before a tap and before an activity result.
 */
package com.netease.nim.uikit.business.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.business.session.activity.SessionActivity;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class BaseAction {
    private final int iconResId;
    private final int titleId;
    private SessionActivity container;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setContainer(SessionActivity container) {
        this.container = container;
    }

    public Activity getActivity() {
        return container;
    }

    /** The other account, or the team id. */
    public String getAccount() {
        return container.getSessionId();
    }

    public SessionTypeEnum getSessionType() {
        return container.getSessionType();
    }

    /** Sends the message in the chat, which shows it once sent. */
    protected void sendMessage(IMMessage message) {
        container.sendMessage(message);
    }

    public abstract void onClick();

    /** The result of an activity that the action started from the chat screen. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
