package com.lormelor.hszxproject.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.lormelor.hszxproject.AppTest;
import com.lormelor.hszxproject.R;
import com.lormelor.hszxproject.data.cache.UserManager;
import com.lormelor.hszxproject.data.remote.bean.response.MqConfigBean;
import com.lormelor.hszxproject.server.RabbitMqServer;
import com.lormelor.hszxproject.ui.store.home.StoreHomeFragment;
import com.rabbitmq.client.Channel;
import com.rabbitmq.client.Connection;
import com.rabbitmq.client.ConnectionFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** T3: a customer's new booking, which the server announces on the broker, refreshes the shop owner's reservation board. */
public class BookingPushTest extends AppTest {

    @Test
    public void aBookingOnTheBrokerRefreshesTheReservationBoard() throws Exception {
        ConnectionFactory factory = new ConnectionFactory();
        // The broker runs on this machine, the host that the app is expected to reach.
        factory.setHost("127.0.0.1");
        try (Connection connection = factory.newConnection(); Channel channel = connection.createChannel()) {
            // The server's side of the broker: the exchange that bookings are published on.
            channel.exchangeDeclare("shop.booking", "direct", true);
            // Logging in as the shop owner starts the broker service, which Robolectric records
            // but does not run.
            Activity main = follow(login(SHOP_OWNER));
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            assertEquals(RabbitMqServer.class.getName(), started.getComponent().getClassName());
            // Creates and starts the recorded service by hand, so it connects and begins
            // consuming.
            ServiceController<RabbitMqServer> service = Robolectric.buildService(RabbitMqServer.class, started).create().startCommand(0, 1);

            ViewPager pager = main.findViewById(R.id.main_viewpager);
            // instantiateItem returns the fragment the pager already holds at position 0, the home
            // with the board.
            StoreHomeFragment home = (StoreHomeFragment) pager.getAdapter().instantiateItem(pager, 0);
            WebView board = home.getView().findViewById(R.id.webView);
            MqConfigBean config = UserManager.getInstance().getMqConfigBean();
            waitFor("the app to listen on its queue", () -> {
                try {
                    // A queue that is not there yet closes the channel that asks: ask on a new one.
                    return connection.createChannel().consumerCount(config.queueName) > 0;
                } catch (IOException notYet) {
                    return false;
                }
            });
            // The board's own loads are done: only the push can ask for the list again.
            settle();
            // Clears the last loaded URL, so the refresh call can only come from the push.
            board.loadUrl("about:blank");
            // A booking one hour ahead (3600000 ms), which the server publishes on the broker.
            server.book("1", SHOPPER[0], 3, System.currentTimeMillis() + 3600000L);

            waitFor("the board to refresh", () -> "javascript:refreshShopList()".equals(shadowOf(board).getLastLoadedUrl()));
            // Stops the service before the try block closes the test's connection and channel.
            service.destroy();
        }
    }
}
