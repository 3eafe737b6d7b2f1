/*
 * Runs a third-party login through ShareSDK and turns the result into a UserInfo for a listener.
 * Callers set a platform name and an OnLoginListener, then call login, which asks that platform
 * for the user's info. SDK callbacks for the user-info action are posted as messages to a Handler
 * on the main looper. handleMessage then shows a toast on cancel or error; for a WeChat result
 * with a listener set, it maps the returned fields into a UserInfo and calls onRegister.
 */
package com.lormelor.hszxproject.helper.share.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import java.util.HashMap;

/**
 * 这个类是第三方授权登录的api接口
 */
public class LoginApi implements Handler.Callback {

    /**
     * Message codes switched on in handleMessage; the values only need to differ from each other.
     */
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private static final int MSG_AUTH_CANCEL = 1;
    private String platform;
    private OnLoginListener loginListener;
    private Context context;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread, where Toasts can be shown,
     * whatever thread the SDK callbacks arrive on.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);
    public void setPlatform(String platform) {
        this.platform = platform;
    }
    public void setOnLoginListener(OnLoginListener loginListener) {
        this.loginListener = loginListener;
    }
    public void login(Context context) {
        // The context is stored before the checks below, so handleMessage has a context for its
        // Toasts; holding the application context keeps the calling activity out of this object.
        this.context = context.getApplicationContext();
        // With no platform set, or a name for which getPlatform returns null, login returns
        // silently and the listener is never called.
        if (platform == null) {
            return;
        }

        Platform plat = ShareSDK.getPlatform(platform);
        if (plat == null) {
            return;
        }

        plat.SSOSetting(false);
        plat.setPlatformActionListener(new PlatformActionListener() {
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // Only the user-info action is forwarded to the handler; errors for other action
                // codes are printed but not reported.
                if (arg1 == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_ERROR;
                    msg.arg2 = arg1;
                    msg.obj = arg2;
                    handler.sendMessage(msg);
                }
                arg2.printStackTrace();
            }
            public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
                if (arg1 == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_COMPLETE;
                    msg.arg2 = arg1;
                    // Packs the platform name and the result map together so that handleMessage
                    // can check the platform before reading fields.
                    msg.obj = new Object[] {arg0.getName(), arg2};
                    handler.sendMessage(msg);
                }
            }
            public void onCancel(Platform arg0, int arg1) {
                if (arg1 == Platform.ACTION_USER_INFOR) {
                    Message msg = new Message();
                    msg.what = MSG_AUTH_CANCEL;
                    msg.arg2 = arg1;
                    msg.obj = arg0;
                    handler.sendMessage(msg);
                }
            }
        });
        // Passing null to showUser requests the current user's own info, which produces the
        // ACTION_USER_INFOR callbacks above.
        plat.showUser(null);
    }

    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_AUTH_CANCEL: // 取消操作
                Toast.makeText(context, "用户取消", Toast.LENGTH_SHORT).show();
                break;
            case MSG_AUTH_ERROR: // 错误时的响应
            {
                // msg.obj holds the Throwable that onError posted, so the cast matches
                // MSG_AUTH_ERROR.
                Throwable throwable = (Throwable) msg.obj;
                String text = " error: " + throwable.getMessage();
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
                throwable.printStackTrace();
            }
            break;
            case MSG_AUTH_COMPLETE: // 成功时的响应
            {
                Object[] objs = (Object[]) msg.obj;
                String platform = (String) objs[0];
                @SuppressWarnings("unchecked") HashMap<String, Object> res = (HashMap<String, Object>) objs[1];
                // Results from platforms other than WeChat, or with no listener or a null map, end
                // here with no callback and no toast.
                if (loginListener != null && TextUtils.equals(platform, Wechat.NAME) &&
                        res != null) {
                    UserInfo info = new UserInfo();
                    info.setUnionid((String) res.get("unionid"));
                    info.setCountry((String) res.get("country"));
                    info.setNickname((String) res.get("nickname"));
                    info.setCity((String) res.get("city"));
                    // privilege is stored as its toString form, whatever type the map holds for
                    // it.
                    info.setPrivilege((String) res.get("privilege").toString() );
                    info.setLanguage((String) res.get("language"));
                    info.setProvince((String) res.get("province"));
                    info.setHeadimgurl((String) res.get("headimgurl")); //头像
                    info.setSex((Integer) res.get("sex"));
                    info.setOpenid((String) res.get("openid"));
                    loginListener.onRegister(info);
                }
            }
            break;
        }

        // Returning false lets Handler also call its own handleMessage, which does nothing more
        // for this plain Handler.
        return false;
    }


}
