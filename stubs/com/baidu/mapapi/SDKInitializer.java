/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves. The stand-in map needs
 * no engine, key or native library, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
