/*
 * Stand-in for MPAndroidChart's IDataSet (not served): what a chart reads of a data set. P and n
 * are the flat build's names for setValueTextColor and setValueTextSize (nothing is drawn).
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet {

    int getEntryCount();

    Entry getEntryForIndex(int index);

    String getLabel();

    default void P(int color) {
    }

    default void n(float size) {
    }
}
