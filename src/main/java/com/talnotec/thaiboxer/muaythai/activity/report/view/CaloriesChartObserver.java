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

import o2.e_2;
import o2.h_2;

public final class CaloriesChartObserver implements Observer {

    public final ReportActivity activity;

    public CaloriesChartObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The observed value must be a List of HistoryDay; a null value fails at the loop with
        // NullPointerException.
        List<HistoryDay> days = (List<HistoryDay>) obj;
        // One bar per day with the calories of all its workouts
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (HistoryDay historyDay : days) {
            // Bars are placed by the day's key, not by the day's position in the list.
            float x = historyDay.date.date;
            // A day with no items still adds a bar, with a height of zero.
            int calories = 0;
            Iterator<HistoryItem> items = historyDay.items.iterator();
            while (items.hasNext()) {
                calories += items.next().getCalories();
            }
            entries.add(new BarEntry(x, calories));
        }
        // When the chart already has data, the first data set gets the new entries in place;
        // otherwise a styled data set is built once and given to the chart.
        if (activity.mCaloriesChart.getData() != null
                && ((o2.a_2) activity.mCaloriesChart.getData()).c() > 0) {
            h_2 dataSet = (o2.b_2) ((o2.a_2) activity.mCaloriesChart.getData()).b(0);
            dataSet.o = entries;
            dataSet.b0();
            ((o2.a_2) activity.mCaloriesChart.getData()).a();
            activity.mCaloriesChart.e();
        } else {
            e_2 newDataSet = new o2.b_2("Calories Burned", entries);
            newDataSet.Z(activity.getResources().getColor(R.color.calories_bar));
            newDataSet.k = false;
            ArrayList dataSets = new ArrayList<>();
            dataSets.add(newDataSet);
            o2.a_2 barData = new o2.a_2(dataSets);
            barData.g(10.0f);
            barData.j = 0.9f;
            activity.mCaloriesChart.setData(barData);
        }
        // At most 10 x units are shown at once, so with more days the chart scrolls.
        activity.mCaloriesChart.setVisibleXRangeMaximum(10.0f);
        BarChart barChart = activity.mCaloriesChart;
        barChart.j(barChart.getXChartMax());
    }
}
