/*
 * Part of the stand-in for the NetEase IM (NIM) SDK (not an SDK class): the future that every
 * stand-in request returns. The outcome is decided when the request is made; the callback is posted
 * to the main thread, as the SDK calls back there.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public final class NimFuture<T> implements AbortableFuture<T> {
    private final T result;
    private final int code;
    private final Throwable exception;
    private boolean done;

    private NimFuture(T result, int code, Throwable exception) {
        this.result = result;
        this.code = code;
        this.exception = exception;
    }

    public static <T> NimFuture<T> success(T result) {
        return new NimFuture<>(result, ResponseCode.RES_SUCCESS, null);
    }

    public static <T> NimFuture<T> failed(int code) {
        return new NimFuture<>(null, code, null);
    }

    public static <T> NimFuture<T> exception(Throwable exception) {
        return new NimFuture<>(null, ResponseCode.RES_EXCEPTION, exception);
    }

    @Override
    public void setCallback(final RequestCallback<T> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (NimFuture.this) {
                    if (done) {
                        return;
                    }
                    done = true;
                }
                if (exception != null) {
                    callback.onException(exception);
                } else if (code == ResponseCode.RES_SUCCESS) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailed(code);
                }
            }
        });
    }

    @Override
    public synchronized boolean abort() {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
