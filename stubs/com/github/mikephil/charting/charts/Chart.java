/*
 * Stand-in for MPAndroidChart's Chart (the library is not served): a view that keeps the data,
 * axes, legend and marker it is given so a screen's values can be read back; it draws nothing.
 * The fields that the app's builds set directly keep the library's names (mData, mViewPortHandler,
 * mLeftAxisTransformer, mJobs = jobs waiting for a size, mCustomViewPortEnabled).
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
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

public abstract class Chart<T extends ChartData> extends View {

    public T mData;
    public final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    public final Transformer mLeftAxisTransformer = new Transformer();
    public final ArrayList<Runnable> mJobs = new ArrayList<>();
    public boolean mCustomViewPortEnabled;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private MarkerView marker;
    private OnChartValueSelectedListener valueSelectedListener;
    private float visibleXRangeMaximum;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    /**
     * This only stores the data, while the library's setData also works out the data's bounds and
     * redraws the chart.
     */
    public void setData(T data) {
        mData = data;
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

    public void setVisibleXRangeMaximum(float range) {
        visibleXRangeMaximum = range;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    /** The largest x of all entries (0 without data). */
    public float getXChartMax() {
        float max = 0;
        if (mData == null) return max;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
        }
        return max;
    }

    /** Nothing is drawn, so there is no view port to move. */
    public void moveViewToX(float x) {
    }

    /** Nothing is drawn, so the offsets are not used; the view port counts as custom. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
    }

    public void notifyDataSetChanged() {
        if (mData != null) mData.notifyDataChanged();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.mChartWidth = w;
        mViewPortHandler.mChartHeight = h;
        for (Runnable job : mJobs) post(job);
        mJobs.clear();
    }

    /**
     * The touch, drag, zoom and drawing settings from here on are dropped in this stub, while the
     * library applies them to how the chart draws and answers gestures.
     */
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

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        valueSelectedListener = listener;
    }

    /** Picks the value at x of the data set as a tap would, telling the listener (nothing drawn). */
    public void highlightValue(float x, int dataSetIndex) {
        if (mData == null || valueSelectedListener == null) return;
        IDataSet set = mData.getDataSetByIndex(dataSetIndex);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == x) {
                valueSelectedListener.onValueSelected(e, new Highlight(x, e.getY(), dataSetIndex));
                return;
            }
        }
        valueSelectedListener.onNothingSelected();
    }
}
