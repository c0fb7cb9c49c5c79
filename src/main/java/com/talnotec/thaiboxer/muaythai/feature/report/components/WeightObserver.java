/*
 * Charts the observed weight records whenever they change, converting the stored kilograms to the
 * user's unit and tracking the lowest and highest values on the way. The chart's data is replaced,
 * its view is limited to twenty x units and it is scrolled to the end. The three labels show the
 * extremes and the current weight from the preferences.
 */
package com.talnotec.thaiboxer.muaythai.feature.report.components;

import androidx.lifecycle.Observer;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.report.model.UserObject;
import com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The ui build's report: charts the recorded weights (x = day, y in the weight unit) and shows the
 * lowest, highest and latest weight; with no record yet, today at 65 kg.
 */
public final class WeightObserver implements Observer<List<UserObject>> {

    public final ReportActivity activity;

    public WeightObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<UserObject> records) {
        // Stored weights are in kilograms; for pounds each is multiplied, so 70 kg becomes about
        // 154.32.
        float factor = activity.prefs.isWeightInKg() ? 1f : 2.20462f;
        List<Entry> entries = new ArrayList<>();
        // Starting at the extreme values lets the first record set both bounds.
        float lowest = Float.MAX_VALUE;
        float highest = 0;
        for (UserObject record : records) {
            float weight = record.weight * factor;
            lowest = Math.min(lowest, weight);
            highest = Math.max(highest, weight);
            entries.add(new Entry(record.date, weight));
        }
        if (entries.isEmpty()) {
            // With no records both bounds become 65 kg in the display unit, for example 143.3 in
            // pounds.
            lowest = highest = 65f * factor;
            // Today's x is counted in days since the epoch.
            entries.add(new Entry(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), lowest));
        }
        activity.mChart.setData(new LineData(new LineDataSet(entries, activity.getString(R.string.my_weight))));
        activity.mChart.setVisibleXRangeMaximum(20f);
        activity.mChart.moveViewToX(activity.mChart.getXChartMax());

        String unit = " " + activity.prefs.getWeightUnit();
        // The floats are joined without rounding, so a converted value can show many decimals.
        activity.mLowestWeight.setText(activity.getString(R.string.lowest_weight) + lowest + unit);
        activity.mHighestWeight.setText(activity.getString(R.string.highest_weight) + highest + unit);
        // The latest weight comes from the preferences, not from the records, so it can differ
        // from the chart's last point.
        activity.mRecentWeight.setText(activity.getString(R.string.latest_weight) + activity.prefs.getDisplayWeight() + unit);
    }
}
