/*
 * Turns a picked time into a new reminder draft and opens the edit dialog on it; nothing is stored
 * here.
 */
package app.muaythai.core.common.listener;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment;

import java.util.Calendar;

import app.reminder.ReminderData;

/** The picked time becomes a new, enabled, every-day reminder, shown in the day dialog. */
public class TimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ReminderFragment fragment;

    public TimeSetListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // Takes today's date with the picked hour and minute; only what fragment.timeFormat prints
        // reaches the reminder's time text.
        Calendar selected = Calendar.getInstance();
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        ReminderData reminder = new ReminderData();
        reminder.time = fragment.timeFormat.format(selected.getTime());
        // 127 has the seven low bits set (binary 1111111), which is the every-day value.
        reminder.daysOfWeek = 127;
        reminder.enabled = 1;
        reminder.reminderId = -1;
        fragment.showEditDialog(reminder);
    }
}
