/*
 * Stand-in for the NetEase IM demo module (not published; the app's copy is not in the tree): clears
 * what the demo keeps of the account that logs out (the IM logout itself is the caller's).
 */
package com.netease.nim.demo.login;

import com.netease.nim.demo.DemoCache;
import com.netease.nim.uikit.common.ui.dialog.DialogMaker;

public final class LogoutHelper {
    private LogoutHelper() {
    }

    public static void logout() {
        DemoCache.clear();
        DialogMaker.dismissProgressDialog();
    }
}
