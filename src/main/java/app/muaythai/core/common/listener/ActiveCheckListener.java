/*
 * Keeps one reminder's alarm, its in-memory enabled flag and its stored row in step with the
 * list's switch.
 */
package app.muaythai.core.common.listener;

import android.widget.CompoundButton;

import com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;

import app.reminder.ReminderData;

/** Switching on sets the alarm and stores the reminder as active; off cancels it and stores 0. */
public class ActiveCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ReminderFragment.ReminderAdapter adapter;
    public final ReminderData reminder;

    public ActiveCheckListener(ReminderFragment.ReminderAdapter adapter, ReminderData reminder) {
        this.adapter = adapter;
        this.reminder = reminder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ReminderFragment fragment = adapter.fragment;
        // This listener also fires when code calls setChecked, so setting the checked state after
        // the listener is attached schedules or cancels the alarm again.
        if (isChecked) {
            AlarmReceiver.setAlarm(fragment.context, reminder);
        } else {
            AlarmReceiver.cancelAlarm(fragment.context, reminder);
        }
        // enabled is stored as 1 or 0 in both the object and the database, so a rebound row shows
        // the same state as the stored row.
        reminder.enabled = isChecked ? 1 : 0;
        fragment.database.setReminderEnabled(reminder.reminderId, isChecked ? 1 : 0);
    }
}
