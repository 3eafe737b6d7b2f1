/*
 * Receives WeChat Pay's answer: the intent from onCreate or onNewIntent goes to the SDK's
 * handleIntent, which calls onResp here. A pay response is copied into a PayStatueEvent with the
 * SDK's errCode and errStr unchanged and posted on RxBus, whose subscribers get it on the main
 * thread. Responses of other types only close the screen.
 */
package com.lormelor.partner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lormelor.hszxproject.data.remote.app.Const;
import com.lormelor.hszxproject.data.remote.event.PayStatueEvent;
import com.mg.mvp.baserx.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay result callback. The result is posted on RxBus as a PayStatueEvent (result 0 paid, -1
 * failed, -2 cancelled), which the paying screens wait for.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Const.BASE_WECHAT_APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayStatueEvent event = new PayStatueEvent();
            // No mapping is done, so subscribers compare the raw SDK error code.
            event.result = resp.errCode;
            event.message = resp.errStr;
            RxBus.getInstance().post(event);
        }
        // Finishing on any response keeps this callback screen from staying open.
        finish();
    }
}
