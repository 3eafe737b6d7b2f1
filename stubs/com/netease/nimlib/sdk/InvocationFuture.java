/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: the pending result of a request.
 */
package com.netease.nimlib.sdk;

public interface InvocationFuture<T> {
    /** The callback is called once, later, on the main thread. */
    void setCallback(RequestCallback<T> callback);
}
