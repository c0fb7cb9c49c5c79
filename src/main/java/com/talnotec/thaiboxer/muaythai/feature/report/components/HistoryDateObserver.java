/*
 * Rebuilds the report's calories bar chart whenever the observed list of history days changes.
 * Each day's item calories are summed into one bar placed at the x of that day's date value. The
 * chart's data is then replaced, its view is limited to ten x units and it is scrolled to the
 * newest day.
 */
package com.talnotec.thaiboxer.muaythai.feature.report.components;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity;

import java.util.ArrayList;
import java.util.List;

import entity.HistoryDay;

/** The ui build's report: one calories bar per day with history (x = the day). */
public final class HistoryDateObserver implements Observer<List<HistoryDay>> {

    public final ReportActivity activity;

    public HistoryDateObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<HistoryDay> days) {
        List<BarEntry> entries = new ArrayList<>();
        for (HistoryDay day : days) {
            int calories = 0;
            // Summed as an int per day; a day with no items gets a zero-height bar.
            for (HistoryItem item : day.items) calories += item.getCalories();
            entries.add(new BarEntry(day.date.date, calories));
        }
        activity.mCaloriesChart.setData(new BarData(new BarDataSet(entries, "Calories Burned")));
        // Must follow setData because the visible range is measured against the data; with 30 days
        // only the last 10 units show.
        activity.mCaloriesChart.setVisibleXRangeMaximum(10f);
        // Scrolling to the largest x keeps the latest days in view after every change.
        activity.mCaloriesChart.moveViewToX(activity.mCaloriesChart.getXChartMax());
    }
}
