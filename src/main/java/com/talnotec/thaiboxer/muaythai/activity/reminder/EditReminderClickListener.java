/*
 * Opens the edit dialog for a reminder row, but on Android 12 and later only when exact alarms may
 * be scheduled; otherwise it asks for that permission instead and the dialog is not shown.
 */
package com.talnotec.thaiboxer.muaythai.activity.reminder;

import app.reminder.ReminderData;

import android.os.Build;
import android.view.View;

public final class EditReminderClickListener implements View.OnClickListener {
    public final ReminderData reminder;
    public final ReminderFragment.ReminderAdapter adapter;
    public EditReminderClickListener(ReminderFragment.ReminderAdapter adapter, ReminderData reminder) {
        this.adapter = adapter;
        this.reminder = reminder;

    }
    @Override
    public final void onClick(View v){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if(adapter.fragment.hasExactAlarmPermission())
                adapter.fragment.showReminderDialog(reminder);
            else
                adapter.fragment.showPermissionDialog();
        } else {
            // Below Android 12 no permission is needed.
            adapter.fragment.showReminderDialog(reminder);
        }
    }
}
