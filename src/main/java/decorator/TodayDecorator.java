/*
 * A calendar DayViewDecorator that picks out one day and styles it.
 */
package decorator;

import android.graphics.Typeface;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

/**
 * Marks today on a calendar: bold and larger.
 */
public class TodayDecorator implements DayViewDecorator {

    /**
     * Fixed at construction, so a decorator kept past midnight still marks the previous day.
     */
    private final CalendarDay today = CalendarDay.today();

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return today.equals(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
        // 1.3f draws the day's number at 130% of its normal text size.
        view.addSpan(new RelativeSizeSpan(1.3f));
    }
}
