/*
 * Totals the observed workout list on each change and shows the workout count, the total calories
 * and the total time; the time is given in seconds and formatted as hours, minutes and seconds.
 */
package com.talnotec.thaiboxer.muaythai.feature.report.components;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity;

import java.util.List;
import java.util.Locale;

/** The ui build's report: the number of workouts, their calories and their time (hh:mm:ss). */
public final class HistoryItemObserver implements Observer<List<HistoryItem>> {

    public final ReportActivity activity;

    public HistoryItemObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<HistoryItem> items) {
        int calories = 0;
        int seconds = 0;
        for (HistoryItem item : items) {
            calories += item.getCalories();
            seconds += item.getDuration();
        }
        activity.mWorkouts.setText(String.valueOf(items.size()));
        activity.mCalories.setText(String.valueOf(calories));
        // For 3725 seconds: 3725 / 3600 = 1, 125 / 60 = 2 and 3725 % 60 = 5 give "01:02:05". Hours
        // are not wrapped at 24.
        activity.mMinutes.setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
    }
}
