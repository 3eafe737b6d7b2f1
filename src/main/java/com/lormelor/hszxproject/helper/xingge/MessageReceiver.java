/*
 * Receives push events from the XG push library and turns passthrough messages and shown
 * notifications into local notifications through XingGeHelper. Both kinds of event go through a
 * sendToMainMessage overload that reads type, url, event and userId from the custom JSON content.
 * A notification is posted only when the message fits the current login state: with an empty token
 * it needs userId 0, and with a token it needs userId equal to the current user's id. Register,
 * unregister and tag callbacks log a success or failure line.
 */
package com.lormelor.hszxproject.helper.xingge;

import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.utils.StringUtils;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    public static final String LogTag = "TPushReceiver";
    /**
     * Starts at 1 and is incremented before each post, so the first notification posted by an
     * instance uses id 2 and later ones never reuse an id within that instance.
     */
    private int notificationId = 1;

    // 通知展示
    @Override
    public void onNotifactionShowedResult(Context context,
                                          XGPushShowedResult notifiShowedRlt) {
        if (context == null || notifiShowedRlt == null) {
            return;
        }

       Log.d("LC","+++++++++++++++++++++++++++++展示通知的回调");
        // A shown-notification event is posted again as the app's own notification through the
        // overload below, subject to the same userId rule.
        sendToMainMessage(notifiShowedRlt);

    }

    // 反注册的回调
    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (context == null) {
            return;
        }
        String text = "";
        // Any errorCode other than SUCCESS is logged with its code appended.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "反注册成功";
        } else {
            text = "反注册失败" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 设置标签的回调
    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"设置成功";
        } else {
            text = "\"" + tagName + "\"设置失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 删除标签的回调
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (context == null) {
            return;
        }
        String text = "";
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = "\"" + tagName + "\"删除成功";
        } else {
            text = "\"" + tagName + "\"删除失败,错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 通知点击回调 actionType=2为该消息被清除，actionType=0为该消息被点击
    @Override
    public void onNotifactionClickedResult(Context context,
                                           XGPushClickedResult message) {
        Log.e("LC", "+++++++++++++++ 通知被点击 跳转到指定页面。");
        // 清除所有通知
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, not only the one that was
        // tapped.
        mNotificationManager.cancelAll();

        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An actionType that is neither clicked nor deleted leaves text empty.
        if (message.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            // 通知在通知栏被点击启动应用启动应用
            text = "通知被打开 :" + message;
        } else if (message.getActionType() == XGPushClickedResult.NOTIFACTION_DELETED_TYPE) {
            // 通知被清除删除
            text = "通知被清除 :" + message;
        }
        Toast.makeText(context, "广播接收到通知被点击:" + message.toString(),
                Toast.LENGTH_SHORT).show();
        // 获取自定义key-value
        String customContent = message.getCustomContent();
        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);
                // Only the field "key" is read here; malformed JSON is printed and then ignored.
                if (!obj.isNull("key")) {
                    String value = obj.getString("key");
                    Log.d(LogTag, "get custom value:" + value);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d(LogTag, text);
        show(context, text);
    }

    // 注册的回调
    @Override
    public void onRegisterResult(Context context, int errorCode,
                                 XGPushRegisterResult message) {
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // On success the registration token can be read from message; initXg's callback is where
        // the token is stored.
        if (errorCode == XGPushBaseReceiver.SUCCESS) {
            text = message + "注册成功";
            // 在这里拿token
            message.getToken();
        } else {
            text = message + "注册失败错误码：" + errorCode;
        }
        Log.d(LogTag, text);
        show(context, text);

    }

    // 消息透传的回调
    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Passthrough messages go through the same parsing and userId filter as shown
        // notifications.
        sendToMainMessage(message);
    }

    /**
     * Fields that are missing or null keep the defaults: url "" and zero for the numbers. A
     * JSONException keeps whatever fields were read before the failing one. Example: custom
     * content {"type":2,"event":10,"userId":0} with an empty token posts a notification that opens
     * MainShopActivity when tapped.
     */
    private void sendToMainMessage(XGPushTextMessage message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();

        String mUrl = "";
        int mEvent = 0;
        int mType = 0;
        int mUserId = 0;

        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);

                if (!obj.isNull("type")) {
                    mType = obj.getInt("type");
                }
                if (!obj.isNull("url")) {
                    mUrl = obj.getString("url");
                }
                if (!obj.isNull("event")) {
                    mEvent = obj.getInt("event");
                }
                if (!obj.isNull("userId")) {
                    mUserId = obj.getInt("userId");
                }
                if (!obj.isNull("userType")) {
                    // userType is read only as an int and then discarded; a non-int value sends
                    // control to the catch after the earlier fields are set.
                    obj.getInt("userType");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("LC", "透传消息1==>" + message.toString());
        // With an empty token, only messages with userId 0 are shown. With a token, only an exact
        // match with getUserId counts; for example, userId 0 is dropped unless getUserId also
        // returns 0.
        if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
            if (mUserId == 0) {
                // Incremented before posting so that this post gets a fresh id.
                notificationId++;
                XingGeHelper.getInstance().sendNotification(notificationId, mType, mEvent,
                        mUrl, message.getTitle(), message.getContent());
            }
        } else {
            if (mUserId == UserManager.getInstance().getUserId()) {
                notificationId++;
                XingGeHelper.getInstance().sendNotification(notificationId, mType, mEvent, mUrl,
                        message.getTitle(), message.getContent());
            }
        }

    }

    /**
     * Applies the same parsing and filtering as the text-message overload to the title, content
     * and custom content of a notification the library has shown.
     */
    private void sendToMainMessage(XGPushShowedResult message) {
        String text = "收到消息:" + message.toString();
        // 获取自定义key-value
        String customContent = message.getCustomContent();

        String mUrl = "";
        int mEvent = 0;
        int mType = 0;
        int mUserId = 0;

        if (customContent != null && customContent.length() != 0) {
            try {
                JSONObject obj = new JSONObject(customContent);

                if (!obj.isNull("type")) {
                    mType = obj.getInt("type");
                }
                if (!obj.isNull("url")) {
                    mUrl = obj.getString("url");
                }
                if (!obj.isNull("event")) {
                    mEvent = obj.getInt("event");
                }
                if (!obj.isNull("userId")) {
                    mUserId = obj.getInt("userId");
                }
                if (!obj.isNull("userType")) {
                    obj.getInt("userType");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Log.d("LC", "透传消息2==>" + message.toString());

        if (StringUtils.isEmpty(UserManager.getInstance().getToken())) {
            if (mUserId == 0) {
                notificationId++;
                XingGeHelper.getInstance().sendNotification(notificationId, mType, mEvent,
                        mUrl, message.getTitle(), message.getContent());
            }
        } else {
            if (mUserId == UserManager.getInstance().getUserId()) {
                notificationId++;
                XingGeHelper.getInstance().sendNotification(notificationId, mType, mEvent, mUrl,
                        message.getTitle(), message.getContent());
            }
        }
    }

    private void show(Context context, String text) {

    }

}
