/*
 * Stand-in for the Baidu map search SDK (com.baidu.mapapi.search), which no registry serves; nothing
 * is looked up online. It answers from what it is given: one suggestion whose key is the keyword, in
 * the given city, with the district and point of the position set for LocationClient (district "" and
 * point 0,0 when none is set). The answer comes on the main thread.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        BDLocation device = LocationClient.currentPosition();
        SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
        info.key = option.keyword;
        info.city = option.city == null ? "" : option.city;
        info.district = device == null || device.getDistrict() == null ? "" : device.getDistrict();
        info.pt = device == null ? new LatLng(0, 0) : new LatLng(device.getLatitude(), device.getLongitude());
        List<SuggestionResult.SuggestionInfo> list = new ArrayList<>();
        list.add(info);
        final SuggestionResult result = new SuggestionResult(list);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
