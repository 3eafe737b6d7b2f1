package com.lormelor.hszxproject.ui.main;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.lormelor.hszxproject.server.RabbitMqServer;
import com.lormelor.hszxproject.ui.main.hudong.HuDongFragment;
import com.lormelor.hszxproject.ui.store.home.StoreHomeFragment;
import com.lormelor.hszxproject.ui.store.shop.StoreShopFragment;
import com.lormelor.hszxproject.ui.store.wode.StoreWodeFragment;

import java.util.List;

/**
 * The shop owner's home: bookings, messages, the shop (index 2, which StoreHomeFragment's
 * goToShopTab switches to) and the owner's page. Starts the booking listener.
 */
public class MainShopActivity extends MainActivity {

    @Override
    protected void initView() {
        super.initView();
        // Starting the service again while it runs only delivers another start command; Android
        // does not create a second instance.
        startService(new Intent(this, RabbitMqServer.class));
    }

    @Override
    protected String[] createPages(List<Fragment> pages) {
        // The add order is the tab index; StoreShopFragment must stay at index 2, because
        // StoreHomeFragment's goToShopTab switches to that index.
        pages.add(new StoreHomeFragment());
        pages.add(new HuDongFragment());
        pages.add(new StoreShopFragment());
        pages.add(new StoreWodeFragment());
        // Titles pair with pages by index, so both lists must keep the same order and length.
        return new String[]{"预约", "消息", "店铺", "我的"};
    }
}
