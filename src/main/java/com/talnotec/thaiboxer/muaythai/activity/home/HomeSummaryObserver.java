/*
 * Turns the week's HistoryDay records into the home summary. The workout count, total time and
 * total calories go into the fragment's three text views. Each day with history is marked on the
 * plan calendar through a WorkoutDayDecorator, and each change adds a new decorator built from
 * that change's days.
 */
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

    @Override
    public final void onChanged(Object t) {

        List historyItemDays = (List) t;

        ArrayList workoutDays = new ArrayList();
        // Each day is walked twice, once to sum durations and once to sum calories; the workout
        // count is the number of items.
        Iterator historyDayIterator = historyItemDays.iterator();
        HistoryDay historyDay;

        int totalSeconds = 0;

        int totalWorkouts = 0;
        int totalCalories = 0;

        while(historyDayIterator.hasNext()) {
            historyDay = (HistoryDay)historyDayIterator.next();
            Iterator items = historyDay.items.iterator();
            int daySeconds = 0;


            HistoryItem historyItem;


            while(items.hasNext()) {
                historyItem = (HistoryItem)items.next();
                // Each item's duration is truncated to whole seconds before it is added.
                daySeconds = (int)((long)daySeconds + (historyItem.endTime - historyItem.startTime) / 1000L);
            }

            totalSeconds += daySeconds;

            items = historyDay.items.iterator();


            while(items.hasNext()) {
                historyItem = (HistoryItem)items.next();
                totalCalories += historyItem.getCalories();
            }


            totalWorkouts += historyDay.items.size();

            Calendar date = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            // Days since the epoch times 86,400,000 gives UTC midnight, and reading it in UTC
            // keeps the calendar day the same as the stored one.
            date.setTimeInMillis(historyDay.date.date * 86400000L);
            workoutDays.add(CalendarDay.from(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)));
        }

        // Splits the seconds total: 3725 gives 1 h, 2 min and 5 s, shown as 01:02:05, and hours
        // over 99 print more digits.
        int hours = totalSeconds / 3600;
        totalSeconds %= 3600;
        int minutes = totalSeconds / 60;
        totalSeconds %= 60;
        int seconds = totalSeconds;



        // Empty input leaves every total at zero, so the views show 0 and 00:00:00.
        this.fragment.mWorkouts.setText("" + totalWorkouts);
        this.fragment.mMinutes.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
        this.fragment.mCalories.setText("" + totalCalories);


        WorkoutDayDecorator decorator = new WorkoutDayDecorator(this.fragment.getContext(), workoutDays);
        MaterialCalendarView calendarView = this.fragment.mPlanCalendarView;

        calendarView.addDecorator(decorator);

    }
}
