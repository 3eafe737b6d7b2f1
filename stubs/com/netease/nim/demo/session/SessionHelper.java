/*
 * Stand-in for the NetEase IM demo module (not published; the app's copy is not in the tree): opens
 * chats and registers the chat rows of the app's custom messages.
 */
package com.netease.nim.demo.session;

import android.content.Context;

import com.netease.nim.demo.session.extension.CustomHsAttachment;
import com.netease.nim.demo.session.viewholder.MsgViewHolderHsMsg;
import com.netease.nim.uikit.api.NimUIKit;

public final class SessionHelper {
    private SessionHelper() {
    }

    public static void init() {
        NimUIKit.registerMsgItemViewHolder(CustomHsAttachment.class, MsgViewHolderHsMsg.class);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }
}
