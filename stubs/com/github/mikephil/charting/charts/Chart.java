/*
 * Stand-in for MPAndroidChart's Chart (the library is not served): a view that keeps the data,
 * axes, legend and marker it is given so a screen's values can be read back; it draws nothing.
 * Besides the real names it answers the short names that the three builds of the app use:
 * c / d / e_4 = the data (flat / newest / ui build), u = ViewPortHandler, f0 = Transformer,
 * F = jobs waiting for a size, m0 = custom view port, j(x) = moveViewToX, e() = notifyDataSetChanged.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public abstract class Chart<T extends ChartData> extends View {

    public ChartData c;
    public o2.g_2 d;
    public e.c.b.a.e.h_2 e_4;
    public final ViewPortHandler u = new ViewPortHandler();
    public final Transformer f0 = new Transformer();
    public final ArrayList<Runnable> F = new ArrayList<>();
    public boolean m0;

    private T data;
    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private Object selectionListener;
    private float visibleXRangeMaximum;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
        c = data;
        d = data;
        e_4 = data;
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(e.c.b.a.j.d_2 listener) {
        selectionListener = listener;
    }

    public void setOnChartValueSelectedListener(u2.d_2 listener) {
        selectionListener = listener;
    }

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    /** The largest x of all entries (0 without data). */
    public float getXChartMax() {
        float max = 0;
        if (data == null) return max;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
        }
        return max;
    }

    /** Nothing is drawn, so there is no view port to move. */
    public void moveViewToX(float x) {
    }

    public void j(float x) {
        moveViewToX(x);
    }

    public void notifyDataSetChanged() {
        if (data != null) data.a();
    }

    public void e() {
        notifyDataSetChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        u.d = w;
        u.c = h;
        for (Runnable job : F) post(job);
        F.clear();
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    private com.github.mikephil.charting.listener.OnChartValueSelectedListener valueSelectedListener;

    public void setOnChartValueSelectedListener(com.github.mikephil.charting.listener.OnChartValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    /** Picks the value at x of the data set as a tap would, telling the listener (nothing drawn). */
    public void highlightValue(float x, int dataSetIndex) {
        if (data == null || valueSelectedListener == null) return;
        IDataSet set = data.getDataSetByIndex(dataSetIndex);
        for (int i = 0; i < set.getEntryCount(); i++) {
            com.github.mikephil.charting.data.Entry e = set.getEntryForIndex(i);
            if (e.getX() == x) {
                valueSelectedListener.onValueSelected(e, new com.github.mikephil.charting.highlight.Highlight(x, e.getY(), dataSetIndex));
                return;
            }
        }
        valueSelectedListener.onNothingSelected();
    }
}
