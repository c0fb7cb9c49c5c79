/*
 * Stand-in for MPAndroidChart's ChartData (not served): the data sets of a chart. The list is the
 * newest build's field i (o2.g_2); the flat build reads it as i_2, which a() keeps pointing at it.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.Arrays;
import java.util.List;

public class ChartData extends e.c.b.a.e.h_2 {

    public List<IDataSet> i_2;

    @SuppressWarnings("unchecked")
    public ChartData(IDataSet... dataSets) {
        i.addAll(Arrays.asList(dataSets));
        i_2 = i;
    }

    @SuppressWarnings("unchecked")
    public ChartData(List<? extends IDataSet> dataSets) {
        i.addAll(dataSets);
        i_2 = i;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void a() {
        i_2 = i;
    }

    public int getDataSetCount() {
        return i.size();
    }

    public IDataSet getDataSetByIndex(int index) {
        return (IDataSet) i.get(index);
    }
}
