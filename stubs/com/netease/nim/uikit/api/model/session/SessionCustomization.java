/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): what a chat
 * screen adds to the plain chat, here the actions it offers.
 */
package com.netease.nim.uikit.api.model.session;

import com.netease.nim.uikit.business.session.actions.BaseAction;

import java.util.ArrayList;

public class SessionCustomization {
    public ArrayList<BaseAction> actions;
}
