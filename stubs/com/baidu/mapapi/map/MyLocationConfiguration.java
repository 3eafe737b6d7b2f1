/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: how the map shows the
 * device position. The plain map shows it as text, so nothing of it is kept.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    public enum LocationMode {
        NORMAL
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
    }
}
