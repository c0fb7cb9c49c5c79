/*
 * Stand-in for MPAndroidChart's YAxis (not served): see AxisBase; mPosition = where the labels go,
 * mSpaceTop = the room left above the highest value (percent).
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    public enum YAxisLabelPosition { OUTSIDE_CHART, INSIDE_CHART }

    public YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    public float mSpaceTop;

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    /**
     * Dropped here, while the library stores it in mSpaceTop.
     */
    public void setSpaceTop(float percent) {
    }
}
