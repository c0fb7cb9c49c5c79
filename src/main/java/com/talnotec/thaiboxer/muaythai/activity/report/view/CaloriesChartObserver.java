/*
 * Turns each delivered list of HistoryDay into a bar chart of daily calorie totals on the report
 * activity's chart. The first delivery builds a BarData holding one colored data set. Later
 * deliveries swap the new entries into that existing set and tell the chart to recompute. After
 * either path, the visible window is capped at 10 x-units and scrolled to the right edge.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.view;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import entity.HistoryDay;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;

public final class CaloriesChartObserver implements Observer {

    public final ReportActivity activity;

    public CaloriesChartObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast is unchecked, so the observed value must be a list of HistoryDay; an empty list
        // gives a chart with no bars.
        List<HistoryDay> days = (List<HistoryDay>) obj;
        // One bar per day with the calories of all its workouts
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (HistoryDay historyDay : days) {
            // Each bar sits at historyDay.date.date widened to float, not at its index in the
            // list.
            float x = historyDay.date.date;
            int calories = 0;
            Iterator<HistoryItem> items = historyDay.items.iterator();
            while (items.hasNext()) {
                // Example: a day with items of 120 and 80 calories becomes a bar of height 200; a
                // day with no items gets a zero-height bar.
                calories += items.next().getCalories();
            }
            entries.add(new BarEntry(x, calories));
        }
        // Reusing data set 0 keeps the color, label and bar width chosen in the else branch when
        // the chart was first filled.
        if (activity.mCaloriesChart.getData() != null
                && activity.mCaloriesChart.getData().getDataSetCount() > 0) {
            BarDataSet dataSet = (BarDataSet) activity.mCaloriesChart.getData().getDataSetByIndex(0);
            dataSet.mEntries = entries;
            // The set, then the BarData, then the chart are notified in that order, so min/max
            // values are recomputed bottom-up before the chart redraws.
            dataSet.notifyDataSetChanged();
            activity.mCaloriesChart.getData().notifyDataChanged();
            activity.mCaloriesChart.notifyDataSetChanged();
        } else {
            BarDataSet newDataSet = new BarDataSet(entries, "Calories Burned");
            newDataSet.setColor(activity.getResources().getColor(R.color.calories_bar));
            newDataSet.mDrawIcons = false;
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(newDataSet);
            BarData barData = new BarData(dataSets);
            barData.setValueTextSize(10.0f);
            barData.mBarWidth = 0.9f;
            activity.mCaloriesChart.setData(barData);
        }
        activity.mCaloriesChart.setVisibleXRangeMaximum(10.0f);
        BarChart barChart = activity.mCaloriesChart;
        // Scrolling to getXChartMax keeps the newest day in view once there are more than 10
        // x-units of data.
        barChart.moveViewToX(barChart.getXChartMax());
    }
}
