/*
 * Receives WeChat's answers to requests the app sent: the intent from onCreate or onNewIntent goes
 * to the SDK's handleIntent, which calls back onReq or onResp here. Only send-message responses
 * are acted on, with a centred toast for success, user cancel or any other error code. Every
 * response, of any type, then finishes the screen.
 */
package com.lormelor.partner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lormelor.hszxproject.data.remote.app.Const;
import com.lormelor.hszxproject.utils.ToastUtil;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat callback for login and share requests. The login itself completes through the share
 * SDK's login listener; a share result is shown as a toast.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // Keeps getIntent() in step with the intent being handled when the activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests that start in WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtil.showCente("分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtil.showCente("取消分享");
            } else {
                ToastUtil.showCente("分享失败");
            }
        }
        // Finishing on every response type keeps this callback screen off the back stack.
        finish();
    }
}
