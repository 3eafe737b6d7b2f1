/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves: a marker image. The
 * stand-in map draws no markers, so it holds nothing.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private BitmapDescriptor() {
    }
}
