/*
 * Stand-in for com.rabtman.wsmanager (not served by any registry): the events of a WsManager
 * connection, called on the main thread. Subclasses override what they need.
 */
package com.rabtman.wsmanager.listener;

import okhttp3.Response;
import okio.ByteString;

public abstract class WsStatusListener {

    public void onOpen(Response response) {
    }

    public void onMessage(String text) {
    }

    public void onMessage(ByteString bytes) {
    }

    /** A new connection attempt starts after the connection was lost or failed. */
    public void onReconnect() {
    }

    public void onClosing(int code, String reason) {
    }

    public void onClosed(int code, String reason) {
    }

    public void onFailure(Throwable t, Response response) {
    }
}
