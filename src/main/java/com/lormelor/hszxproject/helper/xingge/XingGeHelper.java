/*
 * Handles push registration and local notification posting as a lazily created singleton. initXg
 * must run first: it stores the context, enables the library's debug logging, registers for push
 * and saves the returned token in SharePreferenceUtil under cache_xingge_token. sendNotification,
 * called from MessageReceiver, uses that stored context to build a notification on a default
 * channel and maps the type and event codes to the screen that opens on tap.
 */
package com.lormelor.hszxproject.helper.xingge;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.ui.main.MainShopActivity;
import com.lormelor.hszxproject.ui.main.wode.integral.IntrgralActivity;
import com.lormelor.hszxproject.ui.store.shop.collect.StoreCollectActivity;
import com.lormelor.hszxproject.ui.web.SingleWebActivity;
import com.lormelor.hszxproject.utils.SharePreferenceUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

public class XingGeHelper {
    public static final String TAG = XingGeHelper.class.getSimpleName();

    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully
     * constructed instance.
     */
    private static volatile XingGeHelper ourInstance = null;

    /**
     * Checks once without the lock for the common case and again inside it, so two threads racing
     * on the first call still create only one instance.
     */
    public static XingGeHelper getInstance() {
        if (ourInstance == null) {
            synchronized (XingGeHelper.class) {
                if (ourInstance == null) {
                    ourInstance = new XingGeHelper();
                }
            }
        }

        return ourInstance;
    }

    /**
     * Set by initXg and dereferenced in sendNotification, so sendNotification throws
     * NullPointerException if it runs before initXg.
     */
    private Context mContext;

    private XingGeHelper() {
    }

    public void initXg(Context context) {
        mContext = context;
        // 开启调试日志
        XGPushConfig.enableDebug(context, true);
        // 获取token
         XGPushConfig.getToken(context);
         XGPushManager.registerPush(context.getApplicationContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("TPush", "+++ register push sucess. token:" + data + "flag" + flag);
                // The cast assumes the success payload is the token string.
                SharePreferenceUtil.getInstance().putValue("cache_xingge_token", (String) data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("TPush", "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:"
                        + msg);
            }
        });

        XGPushConfig.getToken(context);
    }

    /**
     * Examples: mType 1 opens SingleWebActivity with mUrl as the extra "url"; mType 2 with mEvent
     * 1, 10 or 11 opens IntrgralActivity, MainShopActivity or StoreCollectActivity. Any other
     * combination posts a notification with no tap action.
     */
    public void sendNotification(int notiId, int mType, int mEvent, String mUrl, String title, String content) {
        NotificationManager mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        //********************设置通道*****************************
        String id = null;
        // 判断手机系统版本号
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // 创建一个通道, 参数分别为通道的id、通道的名字、通道的重要性
            id = "default";
            String description = "Android_hszx";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Creating a channel with an existing id on every call does not add a second channel;
            // Android keeps one channel per id.
            NotificationChannel channel = new NotificationChannel(id, description, importance);
            //开启指示灯
            channel.enableLights(true);
            //指示灯颜色
            channel.setLightColor(Color.RED);
            //是否显示角标
            channel.setShowBadge(true);
            //向notification manager 提交新通道
            mNotificationManager.createNotificationChannel(channel);
        }
        // Below Android O, id stays null, which NotificationCompat accepts because channels do not
        // exist there.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, id);
        builder
                // 设置标题
                .setContentTitle(title)
                // 设置内容
                .setContentText(content)
                // 设置在通知第一次出现时，将在状态栏中出现的字符串
                .setTicker(content)
                // 设置通知出现时间
                .setWhen(System.currentTimeMillis())
                // 通知的优先级，便于交互
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                // 设置通知是否应该是持续性的
                .setOngoing(false)
                // 设置震动设备
                .setVibrate(new long[]{0, 300, 500, 700})
                // 设置通知声音
                .setSound(Uri.parse("android.resource://" + mContext.getPackageName() + "/" + R.raw.message))
                // 设置小图标
                .setSmallIcon(R.mipmap.applogo);
        // 创建一个意图，点击后打开一个新的活动
        Intent intent = null;
        if (mType == 1) {
            intent = new Intent(mContext, SingleWebActivity.class);
            intent.putExtra("url", mUrl);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (mType == 2) {
            if (mEvent == 1) {
                intent = new Intent(mContext, IntrgralActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (mEvent == 10) {
                intent = new Intent(mContext, MainShopActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else if (mEvent == 11) {
                intent = new Intent(mContext, StoreCollectActivity.class);
                // shopId is read from the cached user info at build time and passed as a String;
                // for example, shopId 42 becomes "42".
                intent.putExtra("shopId", "" + UserManager.getInstance().getmUserInfoBean().shopId);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        }
        // 设置PendingIntent，没有跳转目标时不设置点击意图
        if (intent != null) {
            // Request code 0 with FLAG_UPDATE_CURRENT gives every notification for the same target
            // activity one PendingIntent whose extras are replaced by the newest. For example,
            // after two web notifications, tapping either one opens the later url.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);
        }
        Notification notification = builder.build();
        // Assigning the flag rather than OR-ing it makes FLAG_AUTO_CANCEL the only flag, so the
        // notification is removed when tapped.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // Posting with an id that is already showing replaces that notification, which is why
        // MessageReceiver passes a fresh notiId each time.
        mNotificationManager.notify(notiId, notification); // 通过通知管理器发送通知
    }
}
