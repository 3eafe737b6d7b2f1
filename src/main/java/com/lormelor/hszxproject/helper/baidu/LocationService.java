package com.lormelor.hszxproject.helper.baidu;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One Baidu location client for the whole app (MyApplication keeps it). Screens register their
 * listener and start it; fixes come with the address (province, city, district, street) in bd09ll
 * coordinates, once after start and then every few seconds until stop.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // Coordinates come in Baidu's bd09ll system, as the map layer expects.
        option.setCoorType("bd09ll");
        // A new fix every 3000 ms (3 s) until stop().
        option.setScanSpan(3000);
        option.setOpenGps(true);
        // Needed for the province, city, district and street fields of each fix.
        option.setIsNeedAddress(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(false);
        client.setLocOption(option);
    }

    /**
     * Returns false when there is no listener to register.
     */
    public boolean registerListener(BDAbstractLocationListener listener) {
        // A null listener is refused here and never reaches the client.
        if (listener == null) {
            return false;
        }
        client.registerLocationListener(listener);
        return true;
    }

    public void unregisterListener(BDAbstractLocationListener listener) {
        client.unRegisterLocationListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
