package com.mg.mvp.baserx;

import com.mg.mvp.network.ApiException;
import com.mg.mvp.util.LogUtil;

import java.io.IOException;

import io.reactivex.Observer;

/**
 * Observer of a request: every error is turned into a code and a message for _onError. An
 * ApiException gives its own code and message; a network failure gives "10003" and a hint to check
 * the network; anything else gives "10000" with the error's message.
 */
public abstract class RxObserver<T> implements Observer<T> {

    private static final String CODE_NETWORK = "10003";
    private static final String CODE_UNKNOWN = "10000";

    public RxObserver() {
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("RxObserver", "onError: " + e);
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            _onError(apiException.getCode(), apiException.getMessage());
        } else if (e instanceof IOException) {
            _onError(CODE_NETWORK, "请求数据超时,请检查网络是否正常");
        } else {
            // The fallback text covers errors that carry no message.
            _onError(CODE_UNKNOWN, e.getMessage() == null ? "数据异常" : e.getMessage());
        }
    }

    protected abstract void _onError(String code, String message);
}
