/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree, and its
 * overloads are the app's own): the options of the contact picker.
 */
package com.netease.nim.uikit.business.team.helper;

import com.netease.nim.uikit.business.contact.selector.activity.ContactSelectActivity;

import java.util.ArrayList;

public final class TeamHelper {
    private TeamHelper() {
    }

    /** Picks among the teams of the logged-in account. */
    public static ContactSelectActivity.Option getSelectContactOption() {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.type = ContactSelectActivity.ContactSelectType.TEAM;
        option.title = "选择群组";
        return option;
    }

    /** Picks at most maxSelectNum of the given accounts. */
    public static ContactSelectActivity.Option getSelectContactOption(String title, ArrayList<String> accounts,
                                                                      int maxSelectNum) {
        ContactSelectActivity.Option option = getSelectContactOption(accounts, maxSelectNum);
        option.title = title;
        return option;
    }

    /** Picks at most maxSelectNum of the given accounts. */
    public static ContactSelectActivity.Option getSelectContactOption(ArrayList<String> accounts, int maxSelectNum) {
        ContactSelectActivity.Option option = new ContactSelectActivity.Option();
        option.type = ContactSelectActivity.ContactSelectType.BUDDY;
        option.title = "选择联系人";
        option.accounts = accounts;
        option.maxSelectNum = maxSelectNum;
        return option;
    }
}
