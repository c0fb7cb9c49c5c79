/*
 * Stand-in for MPAndroidChart's LineDataSet (not served). The short-named fields are the flat
 * build's styling fields (d = axis dependency, a_4 / b = colour lists, C = line width ...); they are
 * kept, nothing is drawn.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> {

    public YAxis.AxisDependency d = YAxis.AxisDependency.LEFT;
    public List<Integer> a_4 = new ArrayList<>();
    public List<Integer> b = new ArrayList<>();
    public float C;
    public boolean k, M, N;
    public int u, z, B;
    public Object A;

    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
