/*
 * Handles the on/off switch of one reminder row. Turning it on schedules the alarm and stores
 * enabled as 1, and turning it off cancels the alarm and stores 0. On Android 12 and later,
 * switching on needs the exact alarm permission; without it the switch is put back and the
 * permission dialog opens. The in-memory reminder and the database row are kept in step on each
 * path.
 */
package com.talnotec.thaiboxer.muaythai.activity.reminder;

import app.reminder.ReminderData;

import android.os.Build;
import android.widget.CompoundButton;

import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;

public final class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final ReminderData reminder;
    public final ReminderFragment.ReminderAdapter adapter;
    public final ReminderFragment.ReminderAdapter.ReminderViewHolder viewHolder;
    public AlarmToggleListener(ReminderFragment.ReminderAdapter adapter, ReminderData reminder, ReminderFragment.ReminderAdapter.ReminderViewHolder viewHolder) {
        this.adapter = adapter;
        this.reminder = reminder;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if(isChecked){
            // Android 12 is the first level with the exact alarm permission.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if(adapter.fragment.hasExactAlarmPermission()) {
                    AlarmReceiver.setAlarm(adapter.fragment.context, reminder);
                    reminder.enabled = 1;
                    adapter.fragment.reminderStore.setReminderEnabled(reminder.reminderId, 1);
                } else {
                    // This listener is still attached, so flipping the switch back calls
                    // onCheckedChanged with false, which cancels the alarm and stores enabled as
                    // 0.
                    viewHolder.enabledSwitch.setChecked(false);
                    adapter.fragment.showPermissionDialog();
                }
            } else {
                AlarmReceiver.setAlarm(adapter.fragment.context, reminder);
                reminder.enabled = 1;
                adapter.fragment.reminderStore.setReminderEnabled(reminder.reminderId, 1);
            }
        }else{
            AlarmReceiver.cancelAlarm(adapter.fragment.context, reminder);
            reminder.enabled = 0;
            adapter.fragment.reminderStore.setReminderEnabled(reminder.reminderId, 0);
        }
    }
}
