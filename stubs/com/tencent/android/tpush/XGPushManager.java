/*
 * Stand-in for the Tencent XG push SDK 3.x/4.x (com.tencent.android.tpush), which no registry serves;
 * nothing goes to a push server. registerPush makes (once) and keeps a device token, answers it to the
 * callback on the main thread and tells the app's receiver (XGPushBaseReceiver subclass) by broadcast.
 * deliverTextMessage hands a pass-through message to that receiver, as the push server would.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

public final class XGPushManager {
    private XGPushManager() {
    }

    public static void registerPush(final Context context, final XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (TextUtils.isEmpty(token)) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.saveToken(context, token);
        }
        if (XGPushConfig.isDebug()) {
            Log.d("XGPush", "registered, token " + token);
        }
        final String registered = token;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(registered, 0);
                }
                Intent intent = new Intent(XGPushBaseReceiver.ACTION_FEEDBACK)
                        .setPackage(context.getPackageName())
                        .putExtra("feedback_type", XGPushBaseReceiver.TYPE_REGISTER)
                        .putExtra("error_code", XGPushBaseReceiver.SUCCESS)
                        .putExtra("token", registered);
                context.sendBroadcast(intent);
            }
        });
    }

    /** For tests and runs: delivers a pass-through message (customContent is JSON text or null). */
    public static void deliverTextMessage(Context context, String title, String content, String customContent) {
        Intent intent = new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("title", title)
                .putExtra("content", content)
                .putExtra("custom_content", customContent);
        context.sendBroadcast(intent);
    }
}
