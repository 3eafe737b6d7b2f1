/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * the chart's legend and where it is placed. The plain chart draws no legend, so these settings
 * change nothing.
 */
package com.github.mikephil.charting.components;

public class Legend {

    public enum LegendVerticalAlignment { TOP }

    public enum LegendHorizontalAlignment { RIGHT }

    public enum LegendOrientation { VERTICAL }

    /**
     * Ignored here, whereas the library's setEnabled shows or hides the legend.
     */
    public void setEnabled(boolean enabled) {
    }

    public void setDrawInside(boolean drawInside) {
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    }

    public void setOrientation(LegendOrientation orientation) {
    }
}
