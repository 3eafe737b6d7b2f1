/*
 * Part of the stand-in for the chart library com.github.mikephil.charting (v3.0 API; not served
 * by any registry):
 * the easing curve of a chart animation, given the elapsed fraction of the animation. The plain
 * chart does not animate, so it never asks.
 */
package com.github.mikephil.charting.animation;

public interface EasingFunction {
    float getInterpolation(float input);
}
