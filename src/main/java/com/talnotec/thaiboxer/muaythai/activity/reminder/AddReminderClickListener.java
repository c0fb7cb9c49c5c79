/*
 * Routes clicks on the add-reminder button to ReminderFragment.addReminder, and the debouncing
 * base class drops rapid repeat clicks before doClick runs.
 */
package com.talnotec.thaiboxer.muaythai.activity.reminder;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddReminderClickListener extends DebouncingOnClickListener {
    public final ReminderFragment fragment;
    public AddReminderClickListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void doClick(View view) {
        this.fragment.addReminder();
    }
}
