/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the WeChat moments platform (see Platform for
 * what the stand-in answers).
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME);
    }
}
