/*
 * Observes the list of UserObject weight records and redraws ReportActivity's weight line chart.
 * Each weight is converted to the user's unit, and the lowest and highest shown values are tracked
 * along the way. The entries are wrapped in one LineDataSet bound to the right axis. After setting
 * the data, it limits the visible range, scrolls to the newest end and writes the lowest, highest
 * and latest weight texts into the activity.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.view;

import android.graphics.Color;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.talnotec.thaiboxer.muaythai.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import com.github.mikephil.charting.utils.Utils;

public final class WeightChartObserver implements Observer {

    /**
     * The observer reads the activity's settings, chart and text views but owns none of them.
     */
    public final ReportActivity activity;

    public WeightChartObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List weights = (List) o;
        ArrayList entries = new ArrayList();

        // Starting at 1000 and 0, records of 70 and 72 kg leave minWeight at 70 and maxWeight at
        // 72. With no records, the texts show 1000.0 and 0.0.
        float minWeight = 1000;
        float maxWeight = 0;

        for (Iterator it = weights.iterator(); it.hasNext(); ) {
            UserObject record = (UserObject) it.next();
            // In pounds, 70 kg is shown as 70 × 2.20462 ≈ 154.32.
            float shown = activity.settings.isWeightInKg() ? record.weight : (float) 2.20462 * record.weight;

            if (shown > maxWeight)
                maxWeight = shown;

            if (shown < minWeight)
                minWeight = shown;

            // record.date is used directly as x, and DateAxisFormatter reads it as a count of days
            // since the epoch.
            entries.add(new Entry(record.date, shown));
        }

        // placeholder point for today when there is no record yet
        if (entries.size() == 0)
            entries.add(new Entry(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()), 65f));

        // The placeholder entry does not change minWeight or maxWeight, which were computed from
        // the records alone.
        LineDataSet lineDataSet = new LineDataSet(entries, activity.getString(R.string.my_weight));
        lineDataSet.mDrawVerticalHighlightIndicator = true;
        lineDataSet.mDrawHorizontalHighlightIndicator = true;
        lineDataSet.mHighlightLineWidth = 0.5f;
        lineDataSet.mHighlightLineWidth = Utils.convertDpToPixel(0.5f);
        lineDataSet.mLineWidth = 2.5f;
        lineDataSet.mMode = LineDataSet.Mode.LINEAR;
        lineDataSet.mCircleColors = null;
        lineDataSet.mCircleHoleColor = Color.WHITE;
        lineDataSet.mCircleRadius = 8f;
        lineDataSet.mCircleHoleRadius = 4f;
        lineDataSet.mCubicIntensity = 0.2f;
        lineDataSet.mDrawCircles = true;
        lineDataSet.mDrawCircleHole = true;
        // Replacing the circle colors with a one-element list gives every point the same
        // light-blue circle.
        ArrayList arrayList = new ArrayList();
        lineDataSet.mCircleColors = arrayList;
        arrayList.clear();
        arrayList.add(Color.rgb(140, 234, 255));
        // Binding to the right axis, which starts at zero, makes the weight scale start at zero.
        lineDataSet.mAxisDependency = YAxis.AxisDependency.RIGHT;
        lineDataSet.setColor(activity.getResources().getColor(R.color.weight_line));
        lineDataSet.setValueTextColor(activity.getResources().getColor(R.color.colorAccent));
        lineDataSet.mLineWidth = Utils.convertDpToPixel(2.0f);
        lineDataSet.mDrawCircles = true;
        lineDataSet.mDrawValues = true;
        lineDataSet.mHighLightColor = activity.getResources().getColor(R.color.colorPrimary);
        lineDataSet.mDrawCircleHole = true;

        ILineDataSet[] dataSets = {lineDataSet};
        LineData lineData = new LineData();
        // The bounds start at opposite extremes so that notifyDataChanged recomputes them from the
        // entries.
        lineData.mYMax = -Float.MAX_VALUE;
        lineData.mYMin = Float.MAX_VALUE;
        lineData.mXMax = -Float.MAX_VALUE;
        lineData.mXMin = Float.MAX_VALUE;
        lineData.mLeftAxisMax = -Float.MAX_VALUE;
        lineData.mLeftAxisMin = Float.MAX_VALUE;
        lineData.mRightAxisMax = -Float.MAX_VALUE;
        lineData.mRightAxisMin = Float.MAX_VALUE;
        ArrayList dataSetList = new ArrayList();
        dataSetList.add(dataSets[0]);
        lineData.mDataSets = dataSetList;
        lineData.notifyDataChanged();
        // The red value text set here replaces the accent color set on the data set earlier.
        for (IDataSet dataSet : (ArrayList<IDataSet>) dataSetList)
            dataSet.setValueTextColor(Color.RED);
        lineData.setValueTextSize(9f);

        activity.mChart.setData(lineData);
        // The visible range is limited after setData because it depends on the data's x range.
        // Moving to the largest x value then shows the most recent days.
        activity.mChart.setVisibleXRangeMaximum(20f);
        LineChart chart = activity.mChart;
        chart.moveViewToX(chart.getXChartMax());

        activity.mLowestWeight.setText(activity.getString(R.string.lowest_weight) + minWeight + " " + activity.settings.getWeightUnit());
        activity.mHighestWeight.setText(activity.getString(R.string.highest_weight) + maxWeight + " " + activity.settings.getWeightUnit());
        // The latest weight comes from settings.getDisplayWeight, not from the record list.
        activity.mRecentWeight.setText(activity.getString(R.string.latest_weight) + activity.settings.getDisplayWeight() + " " + activity.settings.getWeightUnit());
    }
}
