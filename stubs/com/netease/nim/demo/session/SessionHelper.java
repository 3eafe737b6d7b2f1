/*
 * Stand-in for the NetEase IM demo module (not published; the app's copy is not in the tree): opens
 * chats, registers the chat rows of the app's custom messages and gives the chats their actions.
 */
package com.netease.nim.demo.session;

import android.content.Context;

import com.netease.nim.demo.session.action.RedPacketAction;
import com.netease.nim.demo.session.extension.CustomHsAttachment;
import com.netease.nim.demo.session.extension.RedPacketAttachment;
import com.netease.nim.demo.session.viewholder.MsgViewHolderHsMsg;
import com.netease.nim.demo.session.viewholder.MsgViewHolderRedPacket;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;

import java.util.ArrayList;

public final class SessionHelper {
    private SessionHelper() {
    }

    public static void init() {
        NimUIKit.registerMsgItemViewHolder(CustomHsAttachment.class, MsgViewHolderHsMsg.class);
        NimUIKit.registerMsgItemViewHolder(RedPacketAttachment.class, MsgViewHolderRedPacket.class);
        SessionCustomization customization = new SessionCustomization();
        customization.actions = new ArrayList<>();
        customization.actions.add(new RedPacketAction());
        NimUIKit.setCommonP2PSessionCustomization(customization);
        NimUIKit.setCommonTeamSessionCustomization(customization);
    }

    public static void startTeamSession(Context context, String teamId) {
        NimUIKit.startTeamSession(context, teamId);
    }
}
