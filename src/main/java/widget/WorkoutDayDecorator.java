/*
 * Implements the calendar library's DayViewDecorator. The calendar asks shouldDecorate about each
 * day, and for every day that returns true it calls decorate, which adds a text colour span.
 */
package widget;

import android.content.Context;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.talnotec.thaiboxer.muaythai.R;

import java.util.HashSet;
import java.util.List;

/**
 * Marks the days that have a workout, in the primary colour (the selection circle is the accent).
 */
public class WorkoutDayDecorator implements DayViewDecorator {

    public final HashSet<CalendarDay> days;
    private final int color;

    public WorkoutDayDecorator(Context context, List<CalendarDay> days) {
        // Copying into a HashSet gives constant-time lookups, collapses duplicate days and ignores
        // later changes to the caller's list; the set itself stays public and mutable.
        this.days = new HashSet<>(days);
        // The colour is resolved once here rather than on every decorate call.
        color = ContextCompat.getColor(context, R.color.colorPrimary);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return days.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new ForegroundColorSpan(color));
    }
}
