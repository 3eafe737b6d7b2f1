/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * one value of a chart.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    /**
     * Takes only y here, whereas the library's Entry holds both an x and a y value.
     */
    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
