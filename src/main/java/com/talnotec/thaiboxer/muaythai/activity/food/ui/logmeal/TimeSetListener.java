/*
 * Writes the chosen time, zero-padded so that hour 7 and minute 5 give "07:05", to both the time
 * text and the meal entry. mealEntry must be non-null.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
    public final LogMealActivity activity;

    public TimeSetListener(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minutes) {
        String time = String.format("%02d:%02d", hour, minutes);
        activity.mTimeLogMeal.setText(time);
        activity.mealEntry.time = time;
    }
}
