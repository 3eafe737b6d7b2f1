/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a plain view in place
 * of the map. It draws no tiles; it shows the centre of its BaiduMap and the device position as text.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap(this);
    private TextView label;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE6));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    void showStatus(MapStatus status, MyLocationData myLocation) {
        StringBuilder text = new StringBuilder();
        if (status.target != null) {
            text.append(status.target.latitude).append(", ").append(status.target.longitude);
        }
        if (myLocation != null) {
            text.append(text.length() > 0 ? "\n" : "").append("● ")
                    .append(myLocation.latitude).append(", ").append(myLocation.longitude);
        }
        label.setText(text);
    }

    // The plain view has no engine to pause, resume or free.

    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }
}
