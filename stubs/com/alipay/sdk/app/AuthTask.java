/*
 * Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves: sign-in authorisation.
 * Nothing is authorised: authV2 answers at once with resultStatus "6001" (cancelled by the user),
 * unless a test set the answer with setTestResult (e.g. resultStatus "9000" and a "result" of
 * "success=true&result_code=200&auth_code=...&user_id=...").
 * The answer map has the keys "resultStatus", "result" and "memo".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    private static Map<String, String> testResult;

    public AuthTask(Activity activity) {
    }

    /** For tests: the answer of every later authV2; null makes it cancelled again. */
    public static synchronized void setTestResult(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    /**
     * Ignores both arguments; the Alipay SDK sends authInfo to Alipay and blocks until it answers.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        synchronized (AuthTask.class) {
            if (testResult != null) {
                return new HashMap<>(testResult);
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "cancelled");
        return result;
    }
}
