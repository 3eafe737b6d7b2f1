/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the callback of an SDK request.
 * The stand-in calls it on the main thread, like the SDK.
 */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
