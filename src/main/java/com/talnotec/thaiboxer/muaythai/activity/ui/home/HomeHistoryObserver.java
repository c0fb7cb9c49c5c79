/*
 * Totals the observed history days for the home. It counts workouts, adds up their seconds and
 * calories, and turns each day number into a CalendarDay. The counts are written into the
 * fragment's text views, and the days go to a new WorkoutDayDecorator on the plan calendar.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.home;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import entity.HistoryDay;
import widget.WorkoutDayDecorator;

/**
 * Shows this week's workouts, their time (h:m:s) and calories on the home, and marks the days
 * with a workout on its calendar.
 */
public final class HomeHistoryObserver implements Observer<List<HistoryDay>> {

    public final HomeFragment fragment;

    public HomeHistoryObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<HistoryDay> days) {
        int workouts = 0;
        long seconds = 0;
        int calories = 0;
        List<CalendarDay> workoutDays = new ArrayList<>();
        for (HistoryDay day : days) {
            for (HistoryItem item : day.items) {
                // Times are in milliseconds, so this divides by 1000 and drops the remainder of
                // each workout separately.
                seconds += (item.endTime - item.startTime) / 1000L;
                calories += item.getCalories();
            }
            // Counts workouts, not days.
            workouts += day.items.size();
            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // day.date.date counts days since the epoch, read in UTC so the calendar day doesn't
            // shift with the device's time zone; for example, day 1 is 2 January 1970.
            date.setTimeInMillis(day.date.date * 86400000L);
            workoutDays.add(CalendarDay.from(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)));
        }
        fragment.mWorkouts.setText(String.valueOf(workouts));
        // For example, 3725 seconds shows as "01:02:05".
        fragment.mMinutes.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
        fragment.mCalories.setText(String.valueOf(calories));
        // Each change adds one more decorator to the calendar.
        fragment.mPlanCalendarView.addDecorator(new WorkoutDayDecorator(fragment.requireContext(), workoutDays));
    }
}
