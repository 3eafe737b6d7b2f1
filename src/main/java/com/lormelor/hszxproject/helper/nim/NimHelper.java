package com.lormelor.hszxproject.helper.nim;

import android.util.Log;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.netease.nim.demo.config.preference.Preferences;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Signs the user in to the IM cloud after an app login. The IM account is "hs_<userType>_<userId>";
 * its token is made from the account (the MD5 of the account id, as hex), so the same account always
 * gets the same token. On success the account and token are kept in UserManager (xin_accId,
 * xin_token), which WelComeActivity uses to sign in again on the next start.
 */
public class NimHelper {
    private static final String TAG = "NimHelper";

    /**
     * 准备创建IM token: guests (userType 4) get no IM account; every other user type signs in.
     */
    public static void readyCreatImtoken(int userType, String imAccount, String name) {
        if (userType == 4) {
            return;
        }
        creatIMtoken(imAccount, name);
    }

    /**
     * Makes the token of imAccount, has the IM cloud create the account under name (the user's
     * display name: phone or nickname; an existing account keeps its name) and signs in with it.
     * The result comes back on the main thread.
     */
    public static void creatIMtoken(final String imAccount, String name) {
        // The token depends only on the account, so every sign-in of one account uses the same
        // token.
        final String token = makeToken(imAccount);
        Log.d(TAG, "creatIMtoken ==> " + imAccount + " (" + name + ")");
        NimCloud.createAccount(imAccount, name);
        NIMClient.getService(AuthService.class).login(new LoginInfo(imAccount, token))
                .setCallback(new RequestCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo info) {
                        // Stored for WelComeActivity, which signs in again with these on the next
                        // start.
                        UserManager.getInstance().setXin_accId(info.getAccount());
                        UserManager.getInstance().setXin_token(info.getToken());
                        Preferences.saveUserToken(info.getToken());
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.d(TAG, "IM login failed: " + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        exception.printStackTrace();
                    }
                });
    }

    private static String makeToken(String imAccount) {
        // A null or empty account gives an empty token.
        if (imAccount == null || imAccount.length() == 0) {
            return "";
        }
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(imAccount.getBytes("UTF-8"));
            // BigInteger(1, ...) treats the digest as positive. %032x pads with leading zeros, so
            // the token is always 32 hex characters.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Any digest or encoding failure gives an empty token.
            return "";
        }
    }
}
