/*
 * Stand-in for MPAndroidChart's DataSet and BaseDataSet (not served): a label and the entries it is
 * given (mEntries), with the styling the builds set directly (colours, axis, value drawing); the
 * styling is kept, nothing is drawn.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class DataSet<T extends Entry> implements IDataSet {

    public List<T> mEntries;
    private final String label;
    public List<Integer> mColors = new ArrayList<>();
    public List<Integer> mValueColors = new ArrayList<>();
    public YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;
    public boolean mDrawValues;
    public boolean mDrawIcons;

    public DataSet(List<T> entries, String label) {
        // A null list is kept as null here, while the library puts an empty list in its place, so
        // counting entries cannot fail there.
        this.mEntries = entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return mEntries;
    }

    /** Nothing is drawn, so there are no bounds to recompute. */
    public void notifyDataSetChanged() {
    }

    public void setColor(int color) {
        mColors.clear();
        mColors.add(color);
    }

    @Override
    public void setValueTextColor(int color) {
        mValueColors.clear();
        mValueColors.add(color);
    }

    @Override
    public int getEntryCount() {
        return mEntries.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    @Override
    public String getLabel() {
        return label;
    }
}
