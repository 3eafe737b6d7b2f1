/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * a highlighted value: its x position (for a pie chart, the slice index). A pie chart has one
 * data set, so its index and the stack index are not kept.
 */
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float x;

    /**
     * Keeps only x here, whereas the library also keeps the data-set and stack indices.
     */
    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
