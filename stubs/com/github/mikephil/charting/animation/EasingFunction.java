/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * the easing curve of a chart animation, given the elapsed fraction of the animation.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public interface EasingFunction extends TimeInterpolator {
    @Override
    float getInterpolation(float input);
}
