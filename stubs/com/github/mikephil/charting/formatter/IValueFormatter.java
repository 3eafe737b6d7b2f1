/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * turns a value into the text written on the chart.
 */
package com.github.mikephil.charting.formatter;

public interface IValueFormatter {
    /**
     * Takes only the value here; the library's method also receives the entry, data-set index and
     * view-port handler.
     */
    String getFormattedValue(float value);
}
