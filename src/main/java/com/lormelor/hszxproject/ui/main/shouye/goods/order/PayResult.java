/*
 * Copies the two entries it needs out of the raw Alipay result map once, at construction; both
 * getters return null when the map was null or lacked that key.
 */
package com.lormelor.hszxproject.ui.main.shouye.goods.order;

import android.text.TextUtils;

import java.util.Map;

/**
 * Alipay pay result: resultStatus ("9000" paid) and result of the raw map PayTask.payV2 returns.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Any other key is ignored, and TextUtils.equals also tolerates a null key.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
