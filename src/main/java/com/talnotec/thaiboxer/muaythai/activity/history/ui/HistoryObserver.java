/*
 * Rebuilds the history screen each time the observed list of HistoryDay records changes. It hides
 * the progress indicator, then for a non-empty list fills the fragment's adapter with one row per
 * day and marks those days on the calendar through a HistoryDecorator. For an empty list it clears
 * the rows and calendar decorators and shows the no-workout text. It reads and writes
 * HistoryFragment's views and adapter directly, so the fragment must have them set before the
 * first change arrives.
 */
package com.talnotec.thaiboxer.muaythai.activity.history.ui;

import widget.HistoryItemRow;

import android.view.View;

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

public final class HistoryObserver implements Observer {
    public final HistoryFragment fragment;

    public HistoryObserver(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        // The delivered list is copied first so the reverse below does not reorder the caller's
        // list.
        List historyDays = new ArrayList((List)t);
        // The progress indicator is hidden whether or not any history came back.
        this.fragment.mProgressHistory.setVisibility(View.GONE);

        if ((historyDays.size() > 0)) {
            this.fragment.mNoWorkoutText.setVisibility(View.GONE);
            this.fragment.historyAdapter.clearItems();
            // Reverses a copy of the delivered list, so the rows are added in the opposite order to
            // the one received.
            Collections.reverse(historyDays);
            ArrayList markedDays = new ArrayList();
            Iterator iterator = historyDays.iterator();

            while(iterator.hasNext()) {
                HistoryDay historyDay = (HistoryDay)iterator.next();
                // date.date counts days since the epoch, so epoch day 2 becomes 172,800,000 ms; a
                // UTC calendar then reads its year, month and day with no local-zone shift.
                long time = TimeUnit.DAYS.toMillis(historyDay.date.date);
                java.util.Calendar utcCalendar = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                utcCalendar.setTimeInMillis(time);
                int year = utcCalendar.get(Calendar.YEAR);
                int month = utcCalendar.get(Calendar.MONTH);
                int day = utcCalendar.get(Calendar.DAY_OF_MONTH);
                // Calendar months start at 0, as CalendarDay.from takes them.
                markedDays.add(CalendarDay.from(year, month, day));
                this.fragment.historyAdapter.addItem(new HistoryItemRow(this.fragment.dateFormat.format(time), historyDay.items));
            }

            MaterialCalendarView calendarView = this.fragment.calendarView;
            // HistoryDecorator is an inner class, so it is created through the fragment instance
            // and gets the days collected in the loop.
            HistoryFragment.HistoryDecorator decorator = this.fragment.new HistoryDecorator(markedDays);


            calendarView.addDecorator(decorator);

            // A single notify after all rows are added refreshes the list once.
            this.fragment.historyAdapter.notifyDataSetChanged();
        } else {
            this.fragment.calendarView.removeDecorators();

            this.fragment.historyAdapter.clearItems();
            this.fragment.historyAdapter.notifyDataSetChanged();
            this.fragment.mNoWorkoutText.setVisibility(View.VISIBLE);
        }

    }
}
