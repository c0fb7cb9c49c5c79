/*
 * Totals the workout history for the report: the item count, the summed calories and the summed
 * duration. The duration is formatted as HH:MM:SS.
 */
package com.talnotec.thaiboxer.muaythai.activity.report.view;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.List;

public final class WorkoutStatsObserver implements Observer {
    public final ReportActivity activity;

    public WorkoutStatsObserver(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        List history = (List) o;

        activity.mWorkouts.setText(history.size() + "");
        int totalCal = 0;
        int durationSeconds = 0;
        for (HistoryItem item : (List<HistoryItem>) history) {
            totalCal += item.getCalories();
            // Each duration is in milliseconds, and dividing by 1000 drops leftover milliseconds
            // item by item. A total of 3725 seconds is shown as 01:02:05.
            durationSeconds += (int) ((item.endTime - item.startTime) / 1000);
        }

        int hours = durationSeconds / 3600;
        int minutes = (durationSeconds % 3600) / 60;
        int seconds = durationSeconds % 60;

        activity.mCalories.setText(totalCal + "");
        activity.mMinutes.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
    }
}
