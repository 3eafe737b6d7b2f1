package com.lormelor.hszxproject.server;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.api.JsonUtils;
import com.lormelor.hszxproject.data.remote.bean.response.MqConfigBean;
import com.lormelor.hszxproject.data.remote.event.ShopBookEventBean;
import com.mg.mvp.baserx.RxBus;
import com.rabbitmq.client.AMQP;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.DefaultConsumer;
import com.rabbitmq.client.Envelope;

import java.nio.charset.Charset;

/**
 * Listens for the shop's booking messages while the shop side runs. It reads the broker settings
 * that the login stored in UserManager (MqConfigBean from /shop/getcond: host, port, username,
 * password, exchangeName, routingKey, queueName), connects on a background thread, binds the queue
 * (the named one, or a private server-named one when queueName is empty) to the exchange with the
 * routing key, and posts each message (a ShopBookEventBean as JSON) on RxBus, where
 * StoreHomeFragment refreshes its list. Without settings it stops at once. A failed connection is
 * tried again every 10 seconds; a dropped one is recovered by the client. Stopping the service
 * closes the connection.
 */
public class RabbitMqServer extends Service {
    private static final String TAG = "RabbitMqServer";
    private static final long RETRY_DELAY_MS = 10000;

    /**
     * Written on the main thread and read by the worker loop.
     */
    private volatile boolean running;
    private Thread worker;
    private Connection connection;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while a worker exists is ignored, so there is only one connection per
        // service.
        if (worker != null) {
            return START_NOT_STICKY;
        }
        final MqConfigBean config = UserManager.getInstance().getMqConfigBean();
        if (config == null) {
            Log.d(TAG, "no queue settings, stopping");
            stopSelf();
            return START_NOT_STICKY;
        }
        running = true;
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                connectLoop(config);
            }
        }, TAG);
        worker.start();
        // Not sticky: after the process is killed the service is not recreated until it is started
        // again.
        return START_NOT_STICKY;
    }

    private void connectLoop(MqConfigBean config) {
        while (running) {
            try {
                connect(config);
                // Once the consumer is registered, the worker thread ends. Deliveries then arrive
                // on the client's own threads.
                return;
            } catch (Exception e) {
                Log.d(TAG, "connect failed: " + e);
            }
            try {
                Thread.sleep(RETRY_DELAY_MS);
            } catch (InterruptedException e) {
                // onDestroy interrupts the sleep, which ends the retry loop.
                return;
            }
        }
    }

    private void connect(MqConfigBean config) throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        factory.setHost(config.host);
        // A port of 0 or less keeps the client's default port.
        if (config.port > 0) {
            factory.setPort(config.port);
        }
        factory.setUsername(config.username);
        factory.setPassword(config.password);
        // After a dropped connection, the client restores the connection, channel, queue binding
        // and consumer by itself.
        factory.setAutomaticRecoveryEnabled(true);

        Connection conn = factory.newConnection();
        // Synchronized with onDestroy. If the service stopped while this connected, onDestroy saw
        // no connection, so the connection is closed here instead.
        synchronized (this) {
            if (!running) {
                conn.close();
                return;
            }
            connection = conn;
        }
        try {
            listen(conn, config);
        } catch (Exception e) {
            // A connection that could not be set up is closed before the next try.
            synchronized (this) {
                if (connection == conn) {
                    connection = null;
                }
            }
            try {
                conn.close();
            } catch (Exception ignored) {
            }
            throw e;
        }
    }

    private void listen(Connection conn, MqConfigBean config) throws Exception {
        Channel channel = conn.createChannel();
        String queue;
        if (config.queueName == null || config.queueName.isEmpty()) {
            // A server-named queue is exclusive and auto-delete. Messages sent while no connection
            // is open are not kept.
            queue = channel.queueDeclare().getQueue();
        } else {
            // Durable, not exclusive and not auto-delete, so the named queue outlives this
            // connection.
            queue = channel.queueDeclare(config.queueName, true, false, false, null).getQueue();
        }
        // A null routing key is bound as "".
        channel.queueBind(queue, config.exchangeName, config.routingKey == null ? "" : config.routingKey);
        // Auto-ack: each message is acknowledged on delivery, even if it cannot be parsed.
        channel.basicConsume(queue, true, new DefaultConsumer(channel) {
            @Override
            public void handleDelivery(String consumerTag, Envelope envelope, AMQP.BasicProperties properties, byte[] body) {
                // Runs on the client's consumer thread, not the main thread. RxBus subscribers
                // must switch threads themselves before touching views.
                String json = new String(body, Charset.forName("UTF-8"));
                Log.d(TAG, "message: " + json);
                ShopBookEventBean event = JsonUtils.getInstance().jsonToShopBookEventBean(json);
                // Messages that do not parse as a ShopBookEventBean are dropped.
                if (event != null) {
                    RxBus.getInstance().post(event);
                }
            }
        });
        Log.d(TAG, "listening on " + config.exchangeName + " / " + config.routingKey);
    }

    @Override
    public void onDestroy() {
        // Cleared before the interrupt, so the loop exits whether it is sleeping or between tries.
        running = false;
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
        final Connection conn;
        synchronized (this) {
            conn = connection;
            connection = null;
        }
        if (conn != null) {
            // Closing waits for the broker, so it is done off the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        conn.close();
                    } catch (Exception e) {
                        Log.d(TAG, "close failed: " + e);
                    }
                }
            }, TAG + "-close").start();
        }
        super.onDestroy();
    }
}
