/*
 * Removes one reminder after the user confirms, cancelling its alarm and reloading the adapter's
 * list from the database.
 */
package app.muaythai.core.common.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;

import app.reminder.ReminderData;

/** Asks first; OK cancels the alarm, deletes the row and reloads the list. */
public class DeleteClickListener implements View.OnClickListener {

    public final ReminderFragment.ReminderAdapter adapter;
    public final ReminderData reminder;

    public DeleteClickListener(ReminderFragment.ReminderAdapter adapter, ReminderData reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onClick(View v) {
        ReminderFragment fragment = adapter.fragment;
        new AlertDialog.Builder(fragment.getContext())
                .setMessage(R.string.del_reminder_confirmation)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // The alarm is cancelled first, so no alarm is left for a reminder whose row
                    // is gone.
                    AlarmReceiver.cancelAlarm(fragment.context, reminder);
                    // Deletes by id from the reminder table; an id with no row deletes nothing,
                    // and the list is still reloaded.
                    fragment.database.db.delete("reminder", "id = ?", new String[]{String.valueOf(reminder.reminderId)});
                    // Reloading the whole list from the database, rather than removing one entry,
                    // keeps the adapter in the stored order.
                    adapter.reminders.clear();
                    adapter.reminders.addAll(fragment.database.getReminders());
                    adapter.notifyDataSetChanged();
                })
                .show();
    }
}
