/*
 * Stand-in for com.rabtman.wsmanager (not served by any registry): a WebSocket connection on OkHttp's
 * WebSocket that reports its events to a WsStatusListener on the main thread and, when asked to,
 * connects again after the connection fails or is closed by the other side (after 2 s, 4 s, ... up to
 * 30 s), until stopConnect().
 */
package com.rabtman.wsmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.rabtman.wsmanager.listener.WsStatusListener;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

/**
 * Each connect() cancels the previous socket and opens a new one whose Listener forwards OkHttp's
 * events; only a close or failure of the current socket schedules the reconnect Runnable, and an
 * opened socket resets the delay count to zero. stopConnect() sets the stopped flag, drops any
 * pending reconnect and closes with code 1000, so a late event from an old socket changes nothing.
 */
public class WsManager {
    private static final long RECONNECT_STEP_MS = 2000;
    private static final long RECONNECT_MAX_MS = 30000;

    private final OkHttpClient client;
    private final String wsUrl;
    private final boolean needReconnect;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WsStatusListener wsStatusListener;
    private WebSocket webSocket;
    private boolean stopped = true;
    private int reconnectCount;

    private final Runnable reconnect = new Runnable() {
        @Override
        public void run() {
            if (stopped) {
                return;
            }
            if (wsStatusListener != null) {
                wsStatusListener.onReconnect();
            }
            connect();
        }
    };

    private WsManager(Builder builder) {
        this.client = builder.client != null ? builder.client : new OkHttpClient();
        this.wsUrl = builder.wsUrl;
        this.needReconnect = builder.needReconnect;
    }

    public void setWsStatusListener(WsStatusListener listener) {
        this.wsStatusListener = listener;
    }

    public synchronized void startConnect() {
        stopped = false;
        reconnectCount = 0;
        connect();
    }

    public synchronized void stopConnect() {
        stopped = true;
        handler.removeCallbacks(reconnect);
        if (webSocket != null) {
            webSocket.close(1000, "normal close");
            webSocket = null;
        }
    }

    private synchronized void connect() {
        if (webSocket != null) {
            webSocket.cancel();
        }
        webSocket = client.newWebSocket(new Request.Builder().url(wsUrl).build(), new Listener());
    }

    private synchronized void lost(WebSocket socket) {
        if (socket != webSocket) {
            return;
        }
        webSocket = null;
        if (!stopped && needReconnect) {
            reconnectCount++;
            handler.postDelayed(reconnect, Math.min(reconnectCount * RECONNECT_STEP_MS, RECONNECT_MAX_MS));
        }
    }

    private void onMain(Runnable r) {
        handler.post(r);
    }

    private final class Listener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket socket, final Response response) {
            synchronized (WsManager.this) {
                reconnectCount = 0;
            }
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onOpen(response);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, final String text) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(text);
                    }
                }
            });
        }

        @Override
        public void onMessage(WebSocket socket, final ByteString bytes) {
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onMessage(bytes);
                    }
                }
            });
        }

        @Override
        public void onClosing(WebSocket socket, final int code, final String reason) {
            socket.close(code, reason);
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosing(code, reason);
                    }
                }
            });
        }

        @Override
        public void onClosed(WebSocket socket, final int code, final String reason) {
            lost(socket);
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onClosed(code, reason);
                    }
                }
            });
        }

        @Override
        public void onFailure(WebSocket socket, final Throwable t, final Response response) {
            lost(socket);
            onMain(new Runnable() {
                @Override
                public void run() {
                    if (wsStatusListener != null) {
                        wsStatusListener.onFailure(t, response);
                    }
                }
            });
        }
    }

    public static final class Builder {
        private OkHttpClient client;
        private boolean needReconnect = true;
        private String wsUrl;

        public Builder(Context context) {
        }

        public Builder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public Builder needReconnect(boolean needReconnect) {
            this.needReconnect = needReconnect;
            return this;
        }

        public Builder wsUrl(String wsUrl) {
            this.wsUrl = wsUrl;
            return this;
        }

        public WsManager build() {
            return new WsManager(this);
        }
    }
}
