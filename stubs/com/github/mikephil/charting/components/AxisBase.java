/*
 * Stand-in for MPAndroidChart's AxisBase (not served): the settings XAxis and YAxis share. It keeps
 * the settings it is given (the builds set the fields directly) and draws nothing.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    public ValueFormatter mAxisValueFormatter;
    public float mGranularity;
    public boolean mGranularityEnabled;
    public boolean mForceLabels;
    public boolean mDrawGridLines;
    public boolean mDrawAxisLine;
    public boolean mCenterAxisLabels;
    public boolean mCustomAxisMin;
    public float mAxisMaximum;
    public float mAxisMinimum;
    public float mAxisRange;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /**
     * The label count and axis minimum are dropped here, while the library keeps them, and its
     * setAxisMinimum also marks the minimum as custom.
     */
    public void setLabelCount(int count) {
    }

    public void setLabelCount(int count, boolean force) {
    }

    public void setAxisMinimum(float min) {
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }
}
