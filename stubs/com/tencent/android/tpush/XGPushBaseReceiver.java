/*
 * Stand-in for the Tencent XG push SDK 3.x/4.x (com.tencent.android.tpush), which no registry serves:
 * the receiver that the app extends. The stand-in SDK (XGPushManager) and a run (adb shell am
 * broadcast) reach it with broadcasts to the app's package:
 *   ACTION_PUSH_MESSAGE with the string extras "title", "content", "custom_content" -> onTextMessage;
 *   ACTION_FEEDBACK with the int extra "feedback_type":
 *     TYPE_REGISTER (int "error_code", string "token")                   -> onRegisterResult,
 *     TYPE_SHOWED (strings "title", "content", "custom_content")         -> onNotifactionShowedResult,
 *     TYPE_CLICKED (long "action_type" and the same strings)             -> onNotifactionClickedResult.
 * The subclass needs a manifest <receiver> with both actions in its intent filter.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;

    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.tpush.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.tpush.action.FEEDBACK";
    public static final int TYPE_REGISTER = 1;
    public static final int TYPE_SHOWED = 5;
    public static final int TYPE_CLICKED = 6;

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult notifiShowedRlt);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String custom = intent.getStringExtra("custom_content");
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(title, content, custom));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            switch (intent.getIntExtra("feedback_type", 0)) {
                case TYPE_REGISTER:
                    onRegisterResult(context, intent.getIntExtra("error_code", SUCCESS),
                            new XGPushRegisterResult(intent.getStringExtra("token")));
                    break;
                case TYPE_SHOWED:
                    onNotifactionShowedResult(context, new XGPushShowedResult(title, content, custom));
                    break;
                case TYPE_CLICKED:
                    onNotifactionClickedResult(context, new XGPushClickedResult(
                            intent.getLongExtra("action_type", XGPushClickedResult.NOTIFACTION_CLICKED_TYPE),
                            title, content, custom));
                    break;
                default:
                    break;
            }
        }
    }
}
