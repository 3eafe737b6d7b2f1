/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): opens the
 * chat and contact-picker screens of the stand-in and hands out the contact and user providers.
 * Chats open SessionActivity, a plain screen built in code, with the customization set for P2P or
 * team chats.
 */
package com.netease.nim.uikit.api;

import android.app.Activity;
import android.content.Context;

import com.netease.nim.uikit.api.model.contact.ContactProvider;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.user.UserInfoProvider;
import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;
import com.netease.nim.uikit.business.session.activity.SessionActivity;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.HashMap;
import java.util.Map;

public final class NimUIKit {
    private static final ContactProvider contactProvider = new ContactProvider();
    private static final UserInfoProvider userInfoProvider = new UserInfoProvider();
    private static final Map<Class<? extends MsgAttachment>, Class<? extends MsgViewHolderBase>> viewHolders =
            new HashMap<>();
    private static SessionCustomization p2pCustomization;
    private static SessionCustomization teamCustomization;

    private NimUIKit() {
    }

    /** The logged-in account, or null. */
    public static String getAccount() {
        return NIMClient.getCurrentAccount();
    }

    public static void startP2PSession(Context context, String account) {
        SessionActivity.start(context, account, SessionTypeEnum.P2P);
    }

    public static void startTeamSession(Context context, String teamId) {
        SessionActivity.start(context, teamId, SessionTypeEnum.Team);
    }

    public static void setCommonP2PSessionCustomization(SessionCustomization customization) {
        p2pCustomization = customization;
    }

    public static void setCommonTeamSessionCustomization(SessionCustomization customization) {
        teamCustomization = customization;
    }

    /** The customization of the chats of the type, or null. */
    public static SessionCustomization getSessionCustomization(SessionTypeEnum type) {
        return type == SessionTypeEnum.Team ? teamCustomization : p2pCustomization;
    }

    /** The picked accounts (or team ids) come back in the result's "RESULT_DATA" string list. */
    public static void startContactSelector(Context context, ContactSelectActivity.Option option, int requestCode) {
        ContactSelectActivity.startActivityForResult((Activity) context, option, requestCode);
    }

    public static ContactProvider getContactProvider() {
        return contactProvider;
    }

    public static UserInfoProvider getUserInfoProvider() {
        return userInfoProvider;
    }

    /** Chat rows whose attachment is of the given class are drawn by the given view holder. */
    public static void registerMsgItemViewHolder(Class<? extends MsgAttachment> attachment,
                                                 Class<? extends MsgViewHolderBase> viewHolder) {
        viewHolders.put(attachment, viewHolder);
    }

    /** The view holder registered for the attachment class, or null. */
    public static Class<? extends MsgViewHolderBase> getMsgItemViewHolder(Class<?> attachment) {
        return viewHolders.get(attachment);
    }
}
