/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: the map shown by a
 * MapView. It keeps the status and the device position, and tells its listener when the status
 * changes (start, change, finish at once, as nothing is animated). The MapView shows the centre as text.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    /** The reason given to onMapStatusChangeStart: the app changed the status. */
    public static final int REASON_DEVELOPER_CHANGE = 3;

    private final MapView mapView;
    private MapStatus status = new MapStatus(null, 12f);
    private OnMapStatusChangeListener listener;
    private boolean myLocationEnabled;
    private MyLocationData myLocationData;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    public void animateMapStatus(MapStatusUpdate update) {
        apply(update);
    }

    private void apply(MapStatusUpdate update) {
        status = update.applyTo(status);
        mapView.showStatus(status, myLocationEnabled ? myLocationData : null);
        if (listener != null) {
            listener.onMapStatusChangeStart(status, REASON_DEVELOPER_CHANGE);
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    /** (Spelled so in the SDK.) The map shows the device position as text, whatever the configuration. */
    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
        mapView.showStatus(status, myLocationEnabled ? data : null);
    }
}
