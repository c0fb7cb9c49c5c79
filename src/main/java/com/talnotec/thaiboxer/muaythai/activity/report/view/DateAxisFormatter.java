package com.talnotec.thaiboxer.muaythai.activity.report.view;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DateAxisFormatter extends ValueFormatter {
    public final SimpleDateFormat dayFormat;
    public final SimpleDateFormat monthDayFormat;

    public DateAxisFormatter() {

        monthDayFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        monthDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    // the axis value is a day count since the epoch; the month is shown only when the label contains "01"
    @Override
    public final String getFormattedValue(float value) {
        // The float is truncated to whole days. The date is formatted in UTC, where the day count
        // starts, so every time zone shows the same date.
        long millis = TimeUnit.DAYS.toMillis((long)value);
        Date date = new Date(millis);
        String label = this.monthDayFormat.format(date);
        if (label.contains("01")) {
            return label;
        }
        return this.dayFormat.format(date);
    }
}
