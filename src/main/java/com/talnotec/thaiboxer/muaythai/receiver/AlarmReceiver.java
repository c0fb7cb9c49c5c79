/*
 * Schedules each reminder's next alarm with AlarmManager. When the broadcast arrives, it shows a
 * notification and schedules the following alarm, so each reminder keeps a chain of one pending
 * alarm at a time. The PendingIntent for a reminder uses its id as the request code, so setAlarm
 * replaces and cancelAlarm removes that same one. Reminders are read from WorkoutDatabase again on
 * every broadcast, so an edit or a disable there takes effect at the next firing.
 */
package com.talnotec.thaiboxer.muaythai.receiver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import java.util.Calendar;

import app.reminder.ReminderData;

/**
 * Sets and cancels the alarm of each reminder (one per reminder id). When an alarm fires it shows
 * the reminder notification, which opens the app, and sets the reminder's next alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {

    public static final String REMINDER_ID = "REMINDER_ID";
    private static final String CHANNEL = "reminder";

    /**
     * The request code and the extra are both the reminder id. FLAG_UPDATE_CURRENT makes a
     * repeated call reuse the one PendingIntent for that id instead of adding another.
     */
    private static PendingIntent alarmIntent(Context context, int reminderId) {
        Intent intent = new Intent(context, AlarmReceiver.class).putExtra(REMINDER_ID, reminderId);
        return PendingIntent.getBroadcast(context, reminderId, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * The next time after now at the reminder's "HH:mm" on one of its days (bit 0 = Sunday ...
     * bit 6 = Saturday), or null when no day is chosen.
     */
    private static Calendar nextTime(ReminderData reminder, Calendar now) {
        // time must be "HH:mm": a value without a colon, or with non-digits, throws here
        // (ArrayIndexOutOfBoundsException or NumberFormatException).
        String[] hourMinute = reminder.time.split(":");
        Calendar next = (Calendar) now.clone();
        next.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        next.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        next.set(Calendar.SECOND, 0);
        next.set(Calendar.MILLISECOND, 0);
        // Eight tries cover today and the seven days after, so every weekday is reached and a time
        // already past today is tried again a week later. Example: on a Monday at 10:00, with
        // "09:00" and only Monday set, today fails after(now), Tuesday to Sunday are unset, and
        // the eighth try returns next Monday at 09:00.
        for (int i = 0; i < 8; i++) {
            if (next.after(now) && isDaySet(reminder, next)) return next;
            next.add(Calendar.DAY_OF_MONTH, 1);
        }
        return null;
    }

    private static boolean isDaySet(ReminderData reminder, Calendar day) {
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so subtracting 1 maps it onto bits 0
        // to 6. Wednesday (4), for example, reads bit 3, mask 8.
        return ((reminder.daysOfWeek >> (day.get(Calendar.DAY_OF_WEEK) - 1)) & 1) == 1;
    }

    public static void setAlarm(Context context, ReminderData reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Calendar next = nextTime(reminder, Calendar.getInstance());
        // With no day set, any alarm left from before is cancelled instead of a new one being
        // scheduled.
        if (next == null) {
            cancelAlarm(context, reminder);
            return;
        }
        PendingIntent intent = alarmIntent(context, reminder.reminderId);
        // From Android 12 the app must be allowed exact alarms; without that permission the alarm
        // is set inexactly and may fire late. Older versions take the exact path, which is
        // idle-allowed from Android 6.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), intent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), intent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), intent);
        }
    }

    public static void cancelAlarm(Context context, ReminderData reminder) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(alarmIntent(context, reminder.reminderId));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 when the extra is absent. Reminder ids come from an AUTOINCREMENT column starting at
        // 1, so -1 matches no reminder.
        int id = intent.getIntExtra(REMINDER_ID, -1);
        for (ReminderData reminder : WorkoutDatabase.getInstance(context, "workout.db").getReminders()) {
            // A reminder disabled since its alarm was set is skipped and not rescheduled, so its
            // chain ends here.
            if (reminder.reminderId != id || reminder.enabled != 1) continue;
            // Today's bit is checked again, so an alarm delivered on an unset day shows nothing;
            // rescheduling runs either way.
            if (isDaySet(reminder, Calendar.getInstance())) showNotification(context, reminder);
            setAlarm(context, reminder);
        }
    }

    private static void showNotification(Context context, ReminderData reminder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8. Creating the same channel id again on every firing
        // does not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_HIGH));
        }
        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Using the reminder id as the request code keeps each reminder's tap intent separate.
        PendingIntent content = PendingIntent.getActivity(context, reminder.reminderId, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_reminder)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.reminder_notification))
                .setContentIntent(content)
                .setAutoCancel(true);
        // The notification id is the reminder id, so a new firing replaces that reminder's earlier
        // notification.
        manager.notify(reminder.reminderId, builder.build());
    }
}
