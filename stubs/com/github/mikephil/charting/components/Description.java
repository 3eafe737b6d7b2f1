/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * the chart's description label. The app only switches it off and never gives it a text, so
 * there is nothing to draw.
 */
package com.github.mikephil.charting.components;

/**
 * Does nothing here, whereas the library's setEnabled turns the description label on or off.
 */
public class Description {
    public void setEnabled(boolean enabled) {
    }
}
