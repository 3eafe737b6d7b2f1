/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves; nothing
 * is looked up online. A reverse geocode answers from what it is given and what the device knows: the
 * address parts (province, city, district, street) of the position set for LocationClient ("" when
 * none is set), and one place at the given point, named by the street (or by the point when no street
 * is known). The answer comes on the main thread; a missing point gets a result without places.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        BDLocation device = LocationClient.currentPosition();
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        address.province = device == null || device.getProvince() == null ? "" : device.getProvince();
        address.city = device == null || device.getCity() == null ? "" : device.getCity();
        address.district = device == null || device.getDistrict() == null ? "" : device.getDistrict();
        address.street = device == null || device.getStreet() == null ? "" : device.getStreet();
        List<PoiInfo> pois = null;
        if (option.location != null) {
            PoiInfo poi = new PoiInfo();
            poi.name = TextUtils.isEmpty(address.street) ? option.location.toString() : address.street;
            poi.address = address.province + address.city + address.district + address.street;
            poi.location = option.location;
            pois = new ArrayList<>();
            pois.add(poi);
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(pois, address);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
