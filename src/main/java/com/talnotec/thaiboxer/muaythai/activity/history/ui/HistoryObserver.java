package com.talnotec.thaiboxer.muaythai.activity.history.ui;

import widget.HistoryItemRow;

import androidx.lifecycle.Observer;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import entity.HistoryDay;

/**
 * Observes the list of HistoryDay entries and rebuilds both the history list and the calendar
 * markers from it.
 */
public final class HistoryObserver implements Observer {
    public final HistoryFragment fragment;

    public HistoryObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        List historyItemHours = new ArrayList((List)t);
        // 8 is View.GONE, so the progress indicator is hidden whether or not any history came
        // back.
        this.fragment.mProgressHistory.setVisibility(8);

        if ((historyItemHours.size() > 0)) {
            this.fragment.mNoWorkoutText.setVisibility(8);
            this.fragment.historyAdapter.clearItems();
            // Reverses a copy of the delivered list, so the rows are added in the opposite order to
            // the one received.
            Collections.reverse(historyItemHours);
            ArrayList calendar = new ArrayList();
            Iterator iterator = historyItemHours.iterator();

            while(iterator.hasNext()) {
                HistoryDay historyItemHour = (HistoryDay)iterator.next();
                // epochDay counts whole days since 1970-01-01. For example, day 1 becomes
                // 86,400,000 ms.
                long time = TimeUnit.DAYS.toMillis(historyItemHour.date.date);
                java.util.Calendar t_calendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                t_calendar.setTimeInMillis(time);
                int year = t_calendar.get(1);
                int month = t_calendar.get(2);
                int day = t_calendar.get(5);
                // Calendar months start at 0, as CalendarDay.from takes them.
                calendar.add(CalendarDay.from(year, month, day));
                this.fragment.historyAdapter.addItem(new HistoryItemRow(this.fragment.dateFormat.format(time), historyItemHour.items));
            }

            MaterialCalendarView calendarView = this.fragment.calendarView;
            HistoryFragment.HistoryDecorator decorator = this.fragment.new HistoryDecorator(calendar);


            calendarView.addDecorator(decorator);

            this.fragment.historyAdapter.notifyDataSetChanged();
        } else {
            // An empty result clears every decorator on this calendar view, not only the history
            // ones.
            this.fragment.calendarView.removeDecorators();

            this.fragment.historyAdapter.clearItems();
            this.fragment.historyAdapter.notifyDataSetChanged();
            // 0 is View.VISIBLE.
            this.fragment.mNoWorkoutText.setVisibility(0);
        }

    }
}
