/*
 * Builds an alert holding a time picker preset to 08:00. Only the positive button leads to save,
 * which builds a reminder record and stores it through the application's history manager. save
 * then schedules the reminder's alarm with the id it got back and sets IS_SET_REMINDER last.
 */
package com.talnotec.thaiboxer.muaythai.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;
import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import java.util.Locale;

import app.reminder.ReminderData;

/**
 * Offers a daily workout reminder after a workout. "Save" stores a reminder for every day at the
 * chosen time, sets its alarm and marks IS_SET_REMINDER, so the offer is not made again; "Not now"
 * only closes it.
 */
public class SelectReminderDialog extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        TimePicker picker = new TimePicker(requireContext());
        picker.setHour(8);
        picker.setMinute(0);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.txt_reminder_offer)
                .setView(picker)
                .setPositiveButton(R.string.txt_save_weight, (dialog, which) -> save(picker.getHour(), picker.getMinute()))
                .setNegativeButton(R.string.txt_not_now, null)
                .create();
    }

    private void save(int hour, int minute) {
        ReminderData reminder = new ReminderData();
        // Locale.US keeps ASCII digits, and the zero padding gives fixed-width text: 7 and 5
        // become "07:05".
        reminder.time = String.format(Locale.US, "%02d:%02d", hour, minute);
        // 127 has its seven low bits set, one per day of the week.
        reminder.daysOfWeek = 127;
        reminder.enabled = 1;
        // The id returned by the insert is stored before setAlarm, which receives the whole
        // record.
        reminder.reminderId = FitnessApplication.get(requireContext()).historyManager.insertReminder(reminder);
        AlarmReceiver.setAlarm(requireContext(), reminder);
        // Written after the alarm is set, so the flag stays unset if an earlier step throws.
        AppSettings.getInstance(requireContext()).editor.putBoolean("IS_SET_REMINDER", true).commit();
    }
}
