/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: hands out the platforms that the app
 * uses (Wechat, WechatMoments, Alipay); other names give null. Tests may give a platform a signed-in
 * user with setTestUserInfo; without it every sign-in is cancelled.
 */
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.alipay.friends.Alipay;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public final class ShareSDK {
    private static final Map<String, HashMap<String, Object>> testUsers = new HashMap<>();

    private ShareSDK() {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (Alipay.NAME.equals(name)) {
            return new Alipay();
        }
        return null;
    }

    /**
     * For tests: the profile that showUser on the named platform answers (e.g. for Wechat the keys
     * openid, unionid, nickname, sex, headimgurl, ...); null makes it cancel again.
     */
    public static synchronized void setTestUserInfo(String platformName, HashMap<String, Object> userInfo) {
        if (userInfo == null) {
            testUsers.remove(platformName);
        } else {
            testUsers.put(platformName, new HashMap<>(userInfo));
        }
    }

    static synchronized HashMap<String, Object> testUserInfo(String platformName) {
        HashMap<String, Object> user = testUsers.get(platformName);
        return user == null ? null : new HashMap<>(user);
    }
}
