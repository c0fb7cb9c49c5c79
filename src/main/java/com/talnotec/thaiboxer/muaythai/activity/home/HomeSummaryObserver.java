package com.talnotec.thaiboxer.muaythai.activity.home;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import java.util.TimeZone;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import entity.HistoryDay;

import widget.WorkoutDayDecorator;

public final class HomeSummaryObserver implements Observer {
    public final HomeFragment fragment;

    public final Calendar calendar;

    public HomeSummaryObserver(HomeFragment fragment, Calendar calendar) {
        this.fragment = fragment;
        this.calendar = calendar;
    }

    /**
     * Totals this week's workouts, time and calories for the summary views. An empty list shows 0,
     * 00:00:00 and 0.
     */
    @Override
    public final void onChanged(Object t) {

        List historyItemDays = (List) t;

        ArrayList boldCalendar = new ArrayList();
        Iterator historyDayIterator = historyItemDays.iterator();
        HistoryDay historyDay;

        int totalMinuteWorkout = 0;

        int totalWorkouts = 0;
        int totalCalories = 0;

        while(historyDayIterator.hasNext()) {
            historyDay = (HistoryDay)historyDayIterator.next();
            Iterator min = historyDay.items.iterator();
            int minute = 0;


            HistoryItem historyItem;


            while(min.hasNext()) {
                historyItem = (HistoryItem)min.next();
                // Despite its name, `minute` sums seconds. Each item's duration is truncated to
                // whole seconds before it is added.
                minute = (int)((long)minute + (historyItem.endTime - historyItem.startTime) / 1000L);
            }

            totalMinuteWorkout += minute;

            min = historyDay.items.iterator();


            while(min.hasNext()) {
                historyItem = (HistoryItem)min.next();
                totalCalories += historyItem.getCalories();
            }


            // This counts history items, not days.
            totalWorkouts += historyDay.items.size();

            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            date.setTimeInMillis(historyDay.date.date * 86400000L);
            boldCalendar.add(CalendarDay.from(date.get(1), date.get(2), date.get(5)));
        }

        // Splits the total seconds into h:m:s. For example, 3725 s shows as 01:02:05. Hours above
        // 99 still print in full.
        int hours = totalMinuteWorkout / 3600;
        totalMinuteWorkout %= 3600;
        int minutes = totalMinuteWorkout / 60;
        totalMinuteWorkout %= 60;
        int seconds = totalMinuteWorkout;



        this.fragment.mWorkouts.setText("" + totalWorkouts);
        this.fragment.mMinutes.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
        this.fragment.mCalories.setText("" + totalCalories);


        WorkoutDayDecorator decorator = new WorkoutDayDecorator(this.fragment.getContext(), boldCalendar);
        MaterialCalendarView calendarView = this.fragment.mPlanCalendarView;

        calendarView.addDecorator(decorator);

    }
}
