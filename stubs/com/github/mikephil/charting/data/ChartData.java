/*
 * Stand-in for MPAndroidChart's ChartData (not served): the data sets of a chart (mDataSets) and
 * the bounds the library keeps of them (mYMax ... mRightAxisMin; nothing is drawn, so unused).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData {

    public float mYMax, mYMin, mXMax, mXMin, mLeftAxisMax, mLeftAxisMin, mRightAxisMax, mRightAxisMin;
    public ArrayList<IDataSet> mDataSets = new ArrayList<>();

    public ChartData() {
    }

    public ChartData(IDataSet... dataSets) {
        mDataSets.addAll(Arrays.asList(dataSets));
    }

    public ChartData(List<? extends IDataSet> dataSets) {
        mDataSets.addAll(dataSets);
    }

    /** Nothing is drawn, so there are no bounds to recompute. */
    public void notifyDataChanged() {
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public IDataSet getDataSetByIndex(int index) {
        // An index out of range throws here, while the library returns null instead.
        return mDataSets.get(index);
    }

    public void setValueTextSize(float size) {
        for (IDataSet set : mDataSets) set.setValueTextSize(size);
    }
}
