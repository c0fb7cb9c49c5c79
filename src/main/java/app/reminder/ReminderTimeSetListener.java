/*
 * Time picker callback. The reminder it creates is only passed to the fragment's dialog and is not
 * saved here.
 */
package app.reminder;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.talnotec.thaiboxer.muaythai.activity.reminder.ReminderFragment;

import java.util.Calendar;

// Builds a new reminder for the picked time and hands it to the fragment.
public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ReminderFragment fragment;

    public ReminderTimeSetListener(ReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hour, int minute) {
        // Starts from the current date and time and replaces only the hour and minute before
        // formatting with the fragment's format.
        Calendar selected = Calendar.getInstance();
        selected.set(Calendar.HOUR_OF_DAY, hour);
        selected.set(Calendar.MINUTE, minute);
        ReminderData data = new ReminderData();
        data.time = fragment.timeFormat.format(selected.getTime());
        // All seven low bits are set (127), so every day bit is on for a new reminder.
        data.daysOfWeek = 0b1111111;
        data.enabled = 1;
        data.reminderId = -1;
        fragment.showReminderDialog(data);
    }
}
