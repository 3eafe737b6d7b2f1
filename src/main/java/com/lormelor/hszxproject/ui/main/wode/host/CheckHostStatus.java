/*
 * Asks the server for the current user's anchor application status and opens the matching screen:
 * the application form when no application exists or the status is unknown, otherwise the result
 * page in its pending, approved or rejected state. The request goes through
 * OkHttpManager.postAsyn, which posts every ResultBack method to the main looper, so the toasts
 * and activity starts here run on the UI thread.
 */
package com.lormelor.hszxproject.ui.main.wode.host;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lormelor.hszxproject.data.cache.UserManager;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckHostStatus {

    public static void showActivity(Context context) {
        /**0、1 审核中
         * 2 审核通过
         * 3 审核未通过
         *
         * */
        Map<String, Object> map = new HashMap<>();
        // Sent as a form field; OkHttpManager turns the value into its string form and a null into
        // an empty string.
        map.put("userId", UserManager.getInstance().getUserId());
        OkHttpManager.getInstance().postAsyn("https://agent.liveshop.example/live/application/app/getStatus", map, new ResultBack() {
            @Override
            public void onFailure(Exception exception) {
                Toast.makeText(context, "访问服务器失败", Toast.LENGTH_SHORT).show();

            }


            @Override
            public void onErrorMessage(String error) {
                Toast.makeText(context, "访问服务器失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String result) {

                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject resultObject = new JSONObject(result);
                        String code = resultObject.optString("code", "-1");
                        // Only code "0" means the lookup worked; a missing code defaults to "-1"
                        // and falls to the else branch, which toasts the server's message.
                        if (code.equals("0")) {
                            JSONObject dataObject = resultObject.optJSONObject("data");
                            String liveUserId = dataObject.optString("id", "");
                            String liveUserStatus = dataObject.optString("status", "0");
                            // An empty id or the text "null" counts as no application yet, so the
                            // user is sent to the form.
                            if (!TextUtils.isEmpty(liveUserId) && !liveUserId.equals("null")) {
                                // Server status and result-page code differ: status 0 or 1 maps to
                                // page code 0 and status 2 maps to page code 1. Status 3 uses the
                                // String overload, which stores page code 2 plus the reason, so
                                // status "3" with a reason text opens the failure layout showing
                                // that text.
                                if (liveUserStatus.equals("0") ||
                                        liveUserStatus.equals("1")) {


                                    HostCheckResultActivity.show(context, 0);//审核中

                                } else if (liveUserStatus.equals("2")) {//审核通过
                                    HostCheckResultActivity.show(context, 1);
                                } else if (liveUserStatus.equals("3")) {//审核失败

                                    String failureReason = dataObject.optString("reason", "");
                                    HostCheckResultActivity.show(context, failureReason);

                                } else {
                                    HostCheckInfoActivity.show(context);
                                }

                            } else {
                                HostCheckInfoActivity.show(context);
                            }

                        } else {

                            String message = resultObject.optString("message", "-1");
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
