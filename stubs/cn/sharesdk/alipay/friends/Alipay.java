/*
 * Stand-in for ShareSDK (cn.sharesdk), which no registry serves: the Alipay friends platform (see Platform for
 * what the stand-in answers).
 */
package cn.sharesdk.alipay.friends;

import cn.sharesdk.framework.Platform;

public class Alipay extends Platform {
    public static final String NAME = "Alipay";

    public Alipay() {
        super(NAME);
    }
}
