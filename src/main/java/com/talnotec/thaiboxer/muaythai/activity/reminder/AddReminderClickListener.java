package com.talnotec.thaiboxer.muaythai.activity.reminder;

import android.view.View;

/**
 * Passes a click on the add button to ReminderFragment.addReminder, which does the permission
 * check.
 */
public final class AddReminderClickListener extends c1.b_2 {
    public final ReminderFragment fragment;
    public AddReminderClickListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void a(View view) {
        this.fragment.addReminder();
    }
}
