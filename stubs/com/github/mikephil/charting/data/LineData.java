/* Stand-in for MPAndroidChart's LineData (not served): see ChartData. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineData extends ChartData {

    public LineData() {
    }

    public LineData(IDataSet... dataSets) {
        super(dataSets);
    }
}
