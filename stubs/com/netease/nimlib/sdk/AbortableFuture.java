/*
 * Stand-in for the NetEase IM (NIM) SDK, which no registry serves: a pending result that can be
 * dropped before it is delivered (login, upload).
 */
package com.netease.nimlib.sdk;

public interface AbortableFuture<T> extends InvocationFuture<T> {
    /** Returns false when the result was already delivered. */
    boolean abort();
}
