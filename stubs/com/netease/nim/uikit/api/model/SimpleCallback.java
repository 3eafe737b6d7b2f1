/*
 * Stand-in for the NetEase IM UI kit (not published; the app's copy is not in the tree): the answer
 * of an asynchronous UI-kit lookup, called on the main thread.
 */
package com.netease.nim.uikit.api.model;

public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
