/* Stand-in for MPAndroidChart's IDataSet (not served): what a chart reads of a data set. */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    void setValueTextColor(int color);

    /** Nothing is drawn, so the size is not kept. */
    default void setValueTextSize(float size) {
    }
}
