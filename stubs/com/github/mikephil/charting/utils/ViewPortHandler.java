/* Stand-in for MPAndroidChart's ViewPortHandler (not served): the chart's size, once it has one. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {

    public float mChartHeight;
    public float mChartWidth;
}
