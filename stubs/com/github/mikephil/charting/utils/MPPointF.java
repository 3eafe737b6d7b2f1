/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * a point (x, y). The app gives one only as the offset of slice icons, which the plain chart does
 * not draw, so it keeps nothing.
 */
package com.github.mikephil.charting.utils;

public class MPPointF {
    /**
     * Keeps neither coordinate, unlike the library's point.
     */
    public MPPointF(float x, float y) {
    }
}
