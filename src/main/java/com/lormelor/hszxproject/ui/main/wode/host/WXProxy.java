/*
 * Launches a WeChat mini program through the app-wide IWXAPI instance held in
 * MyApplication.mWxapi, using a fixed mini program id with a caller-given page path and build
 * type.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

import android.content.Context;

import com.lormelor.hszxproject.MyApplication;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Title: WXProxy.
 * <p>
 * Description:微信小程序代理.
 * </p>
 */
public class WXProxy {
    private IWXAPI mShareAPI;

    public WXProxy(Context context) {
        mShareAPI = MyApplication.mWxapi;
    }

    //拉起小程序
    public void launchMiniProgram(String path, int miniprogramType) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径
        req.miniprogramType = miniprogramType;// 可选打开 开发版，体验版和正式版
        // The boolean result of sendReq is dropped, so callers learn nothing about whether the
        // launch started.
        mShareAPI.sendReq(req);
    }
}
