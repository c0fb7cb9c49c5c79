package app.food.ui;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Axis labels for a chart whose x value counts days since the epoch, formatted in the default
 * locale.
 */
public final class DayAxisFormatter extends ValueFormatter {
    public final SimpleDateFormat dayMonthFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
    public final SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());

    {
        // The x value counts UTC days, so its date is read in UTC in every time zone.
        dayMonthFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final String getFormattedValue(float value) {
        // Fractions of a day are dropped, e.g. 19000.7 becomes day 19000.
        long millis = TimeUnit.DAYS.toMillis((long) value);
        Date date = new Date(millis);
        String monthDay = this.dayMonthFormat.format(date);
        // the month is only shown on the first day of a month
        if (monthDay.contains("01")){
            return monthDay;
        }
        return this.dayFormat.format(date);
    }
}
