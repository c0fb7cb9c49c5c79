/*
 * Shows a confirmation dialog before a reminder is deleted. OK hands the fragment, the value 0 and
 * the reminder to MultiActionClickListener, and Cancel only closes the dialog.
 */
package com.talnotec.thaiboxer.muaythai.activity.reminder;

import app.reminder.MultiActionClickListener;
import app.reminder.ReminderData;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;

public final class DeleteReminderClickListener implements View.OnClickListener {
    public final ReminderData reminder;
    public final ReminderFragment.ReminderAdapter adapter;
    public DeleteReminderClickListener(ReminderFragment.ReminderAdapter adapter, ReminderData reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }
    @Override
    public final void onClick(View v) {
        // The dialog is built from the fragment's context, so requireContext throws if the
        // fragment is no longer attached when the row is tapped.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(adapter.fragment.requireContext());
        String message = adapter.fragment.getString(R.string.del_reminder_confirmation);
        dialogBuilder.setTitle(message);
        dialogBuilder.setNegativeButton(adapter.fragment.getString(android.R.string.cancel), null);
        dialogBuilder.setPositiveButton(adapter.fragment.getString(android.R.string.ok), new MultiActionClickListener(adapter.fragment, 0, reminder));
        dialogBuilder.show();
    }
}
