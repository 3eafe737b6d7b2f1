/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: the location
 * device. It reports the position that the run sets, on the main thread, once after start() and then
 * every scan span (if at least 1000 ms) until stop(). While no position is set it reports nothing.
 * The position comes from the system properties baidu.location.latitude and baidu.location.longitude
 * (both needed) with baidu.location.province, .city, .district and .street.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation position = currentPosition();
            if (position != null) {
                for (BDLocationListener l : new ArrayList<>(listeners)) {
                    l.onReceiveLocation(new BDLocation(position));
                }
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    /** The position of the device, or null when none is set. */
    public static BDLocation currentPosition() {
        String lat = System.getProperty("baidu.location.latitude");
        String lng = System.getProperty("baidu.location.longitude");
        if (lat == null || lng == null) {
            return null;
        }
        BDLocation location = new BDLocation();
        location.setLatitude(Double.parseDouble(lat));
        location.setLongitude(Double.parseDouble(lng));
        location.setProvince(System.getProperty("baidu.location.province", ""));
        location.setCity(System.getProperty("baidu.location.city", ""));
        location.setDistrict(System.getProperty("baidu.location.district", ""));
        location.setStreet(System.getProperty("baidu.location.street", ""));
        return location;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }
}
