/* Stand-in for MPAndroidChart's BarData (not served): see ChartData; mBarWidth = a bar's width in x units. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

public class BarData extends ChartData {

    public float mBarWidth = 0.85f;

    public BarData(IDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<? extends IDataSet> dataSets) {
        super(dataSets);
    }
}
