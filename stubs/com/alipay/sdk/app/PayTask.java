/*
 * Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves: app payment. Nothing is
 * paid: payV2 answers at once with resultStatus "6001" (cancelled by the user), unless a test set the
 * answer with setTestResult (e.g. resultStatus "9000" for paid).
 * The answer map has the keys "resultStatus", "result" and "memo".
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /** For tests: the answer of every later payV2; null makes it cancelled again. */
    public static synchronized void setTestResult(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    /**
     * Ignores orderInfo, which the Alipay SDK pays by, blocking until Alipay answers.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        synchronized (PayTask.class) {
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
