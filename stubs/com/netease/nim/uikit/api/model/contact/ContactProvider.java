/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): the contacts
 * of the logged-in account, from the stand-in IM cloud.
 */
package com.netease.nim.uikit.api.model.contact;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.List;

public class ContactProvider {

    /** The accounts of the friends of the logged-in account (empty when not logged in). */
    public List<String> getUserInfoOfMyFriends() {
        return NIMClient.getService(FriendService.class).getFriendAccounts();
    }
}
