package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment;
import com.talnotec.thaiboxer.muaythai.receiver.AlarmReceiver;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.reminder.ReminderData;

@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private AppCompatActivity activity;
    private RecyclerView list;

    @Before
    public void allowExactAlarms() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // the database is a process-wide singleton: start each test with no reminders
        WorkoutDatabase.getInstance(app, "workout.db").db.delete("reminder", null, null);
    }

    /** Hosts the "ui" build's ReminderFragment in a plain activity (nothing in the tree hosts it yet). */
    private ReminderFragment openUi() {
        ReminderFragment fragment = new ReminderFragment();
        host(fragment);
        list = activity.findViewById(R.id.rc_reminder);
        return fragment;
    }

    private void host(Fragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(i);
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
    }

    private List<ReminderData> stored() {
        return WorkoutDatabase.getInstance(app, "workout.db").getReminders();
    }

    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a reminder at 07:30 through the add button, the time picker and the day dialog. */
    private void addAt730(int addButton) {
        activity.findViewById(addButton).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void uiAddStoresAnEveryDayReminderListsItAndSetsItsAlarm() {
        openUi();
        addAt730(R.id.img_add_reminder);

        ReminderData reminder = stored().get(0);
        assertEquals("07:30", reminder.time);
        assertEquals(127, reminder.daysOfWeek);
        assertEquals(1, reminder.enabled);
        assertEquals("07:30", ((TextView) row(0).findViewById(R.id.txt_reminder_time)).getText().toString());
        assertEquals("Every day", ((TextView) row(0).findViewById(R.id.txt_day_unit)).getText().toString());

        ScheduledAlarm alarm = alarms().get(0);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        long inFromNow = alarm.getTriggerAtMs() - System.currentTimeMillis();
        assertTrue(inFromNow > 0 && inFromNow <= 24 * 3600 * 1000L);
    }

    @Test
    public void uiEditDaysStoresTheTickedDaysAndMovesTheAlarmToThem() {
        openUi();
        addAt730(R.id.img_add_reminder);
        row(0).findViewById(R.id.txt_repeat).performClick();
        Dialog days = ShadowDialog.getLatestDialog();
        for (int id : new int[]{R.id.cb1, R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7}) {
            ((CheckBox) days.findViewById(id)).setChecked(false);
        }
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        assertEquals(0b10, stored().get(0).daysOfWeek);
        assertEquals("Mon, ", ((TextView) row(0).findViewById(R.id.txt_day_unit)).getText().toString());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarms().get(0).getTriggerAtMs());
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(1, alarms().size());
    }

    @Test
    public void uiSwitchOffCancelsTheAlarmAndOnSetsItAgain() {
        openUi();
        addAt730(R.id.img_add_reminder);
        Switch active = row(0).findViewById(R.id.sw_active);

        active.setChecked(false);
        assertTrue(alarms().isEmpty());
        assertEquals(0, stored().get(0).enabled);

        active.setChecked(true);
        assertEquals(1, alarms().size());
        assertEquals(1, stored().get(0).enabled);
    }

    @Test
    public void uiDeleteAsksFirstCancelKeepsItOkRemovesRowAndAlarm() {
        openUi();
        addAt730(R.id.img_add_reminder);

        row(0).findViewById(R.id.img_delete).performClick();
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, stored().size());
        assertEquals(1, alarms().size());

        row(0).findViewById(R.id.img_delete).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(stored().isEmpty());
        assertTrue(alarms().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void alarmShowsTheNotificationOnItsDayAndSetsTheNextOne() {
        Calendar now = Calendar.getInstance();
        ReminderData today = new ReminderData();
        today.time = "06:00";
        today.daysOfWeek = 1 << (now.get(Calendar.DAY_OF_WEEK) - 1);
        today.enabled = 1;
        WorkoutDatabase database = WorkoutDatabase.getInstance(app, "workout.db");
        today.reminderId = database.insertReminder(today);
        ReminderData otherDays = new ReminderData();
        otherDays.time = "06:00";
        otherDays.daysOfWeek = 127 & ~today.daysOfWeek;
        otherDays.enabled = 1;
        otherDays.reminderId = database.insertReminder(otherDays);

        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(app, new Intent(app, AlarmReceiver.class).putExtra(AlarmReceiver.REMINDER_ID, otherDays.reminderId));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        receiver.onReceive(app, new Intent(app, AlarmReceiver.class).putExtra(AlarmReceiver.REMINDER_ID, today.reminderId));
        assertNotNull(shadowOf(notifications).getNotification(today.reminderId));
        Intent open = shadowOf(shadowOf(notifications).getNotification(today.reminderId).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // each fired reminder set its next alarm: one week on for today's, within the week for the other
        assertEquals(2, alarms().size());
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(alarms().get(alarms().size() - 1).getTriggerAtMs());
        assertEquals(now.get(Calendar.DAY_OF_WEEK), next.get(Calendar.DAY_OF_WEEK));
        assertFalse(next.before(now));
    }
}
