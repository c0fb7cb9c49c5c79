/*
 * Opens the activity's time picker on a debounced tap of the time text. The base class collapses
 * quick repeat taps.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.ui.logmeal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShowTimePickerClickListener extends DebouncingOnClickListener {
    public final LogMealActivity activity;

    public ShowTimePickerClickListener(LogMealActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.showTimePicker();
    }
}
