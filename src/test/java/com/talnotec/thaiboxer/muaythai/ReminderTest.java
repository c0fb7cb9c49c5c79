/*
 * Drives each reminder screen through Robolectric the way a user would. open() wipes the stored
 * reminders and any scheduled alarms, then builds the screen, and addAt730() adds one reminder
 * through the add button, the time picker and the day dialog. Each test then works a row's
 * controls and checks three things: the reminder table read through WorkoutDatabase, the text the
 * list row shows, and the alarms ShadowAlarmManager records. The tests loop over both Screen
 * values, reopening the screen on each pass, so one scenario covers both fragments. The last test
 * calls AlarmReceiver directly against rows it inserts itself, with no screen open.
 */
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

import com.google.android.material.navigation.NavigationView;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.ui.main.FitnessActivity;

import java.util.Calendar;
import java.util.List;
import java.util.function.Supplier;

import app.reminder.ReminderData;

/**
 * Both reminder screens: the "ui" build's fragment.ReminderFragment, opened from the drawer of its
 * main screen (activity.ui.main.FitnessActivity), and the newest build's
 * activity.reminder.ReminderFragment, which nothing in the tree hosts, added to a plain activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /** A reminder screen and the ids its layouts give the views of one job. */
    private static final class Screen {
        /**
         * Builds a fresh fragment on each call, so every pass that adds a fragment gets a new
         * instance.
         */
        final Supplier<Fragment> fragment;
        final int list, add, time, days, repeat, active, delete;
        /**
         * Day checkbox ids in the day dialog, in the order of the daysOfWeek bits. Index 1 is
         * therefore the Monday bit 0b10 that the edit test expects on both screens.
         */
        final int[] boxes;

        Screen(Supplier<Fragment> fragment, int list, int add, int time, int days, int repeat, int active, int delete, int... boxes) {
            this.fragment = fragment;
            this.list = list;
            this.add = add;
            this.time = time;
            this.days = days;
            this.repeat = repeat;
            this.active = active;
            this.delete = delete;
            this.boxes = boxes;
        }
    }

    /**
     * open() reaches this screen through FitnessActivity's drawer rather than by adding a
     * fragment, so this supplier is never called there.
     */
    private static final Screen UI = new Screen(com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment::new,
            R.id.rc_reminder, R.id.img_add_reminder, R.id.txt_reminder_time, R.id.txt_day_unit, R.id.txt_repeat,
            R.id.sw_active, R.id.img_delete, R.id.cb1, R.id.cb2, R.id.cb3, R.id.cb4, R.id.cb5, R.id.cb6, R.id.cb7);
    /**
     * open() adds the fragment this supplier makes to the content view of a bare
     * AppCompatActivity.
     */
    private static final Screen NEWEST = new Screen(com.talnotec.thaiboxer.muaythai.activity.reminder.ReminderFragment::new,
            R.id.reminder_rc, R.id.add_reminder, R.id.timeText, R.id.daysText, R.id.editView,
            R.id.alarmSwitch, R.id.deleteView, R.id.dayOfWeekBoxSun, R.id.dayOfWeekBoxMon, R.id.dayOfWeekBoxTue,
            R.id.dayOfWeekBoxWed, R.id.dayOfWeekBoxThu, R.id.dayOfWeekBoxFri, R.id.dayOfWeekBoxSat);

    /**
     * Used for the process-wide database singleton, and for the alarm manager while no screen is
     * open.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Set by open(). While it is still null, alarmManager() falls back to the application context.
     */
    private AppCompatActivity activity;
    private RecyclerView list;

    /**
     * Runs before each test. It writes ButterKnife's static enabled flag through reflection and
     * allows exact alarms, so the add button reaches the time picker. The one test that needs the
     * refusal turns exact alarms off itself.
     */
    @Before
    public void allowExactAlarms() throws Exception {
        // ButterKnife re-enables clicks through a posted task; one left queued by an earlier test
        // class is dropped with its looper, which would leave every bound click ignored
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** Opens the screen with no reminder stored and no alarm set. */
    private void open(Screen screen) {
        // the database is a process-wide singleton
        WorkoutDatabase.getInstance(app, "workout.db").db.delete("reminder", null, null);
        // Runs before activity is reassigned. On a test's first call it cancels through the
        // application's manager; on the second pass of a loop it cancels what the previous screen
        // scheduled.
        for (ScheduledAlarm alarm : alarms()) alarmManager().cancel(alarm.operation);
        if (screen == UI) {
            // These statics outlive a test in the same process. Resetting them gives every build
            // of FitnessActivity the same starting state.
            HistoryDatabase.instance = null;
            FitnessActivity.sFirstCreate = false;
            // The reminder screen is reached by firing the drawer's reminder menu item once the
            // activity is visible.
            activity = Robolectric.buildActivity(FitnessActivity.class).setup().visible().get();
            ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_reminder, 0);
        } else {
            activity = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
            // commitNow attaches the fragment synchronously, so its views exist before the looper
            // is drained and the list is looked up.
            activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen.fragment.get()).commitNow();
        }
        // Runs whatever the screen posted to the main looper while opening, so the list exists
        // when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(screen.list);
    }

    private View row(int i) {
        // Measuring and laying out on every call makes the list create and bind rows for the
        // adapter's current contents before child i is read. This is how later assertions see rows
        // updated after a click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list.getChildAt(i);
    }

    /**
     * Reads a view of the first row, the only row most tests have.
     */
    private String text(int id) {
        return ((TextView) row(0).findViewById(id)).getText().toString();
    }

    /** The alarm manager of the screen's context (each context has its own under Robolectric). */
    private AlarmManager alarmManager() {
        // Once a screen is open this reads the activity's own manager, which is where that screen
        // schedules. With no activity it reads the application's manager, the one the receiver
        // test passes to AlarmReceiver.
        return (AlarmManager) (activity != null ? activity : app).getSystemService(Context.ALARM_SERVICE);
    }

    private List<ScheduledAlarm> alarms() {
        // The shadow's list of pending alarms. Cancelling removes entries from it, which the
        // switch and delete tests rely on.
        return shadowOf(alarmManager()).getScheduledAlarms();
    }

    private List<ReminderData> stored() {
        // Reads the rows straight from the table, independent of what the list shows.
        return WorkoutDatabase.getInstance(app, "workout.db").getReminders();
    }

    /**
     * Needs the newest dialog to be an appcompat AlertDialog. After the click it drains the main
     * looper, so any database write or alarm change the button causes has finished before the
     * caller asserts.
     */
    private static void clickDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Adds a reminder at 07:30 through the add button, the time picker and the day dialog. */
    private void addAt730(Screen screen) {
        // The time picker opens first. The second dialog confirmed below is the day dialog,
        // accepted with its default choice, which the first test shows is every day.
        activity.findViewById(screen.add).performClick();
        // Holds only while exact alarms are allowed; with them refused, the latest dialog is the
        // permission dialog instead.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Sets 07:30 on the picker itself, so the screen receives the time through the picker's
        // own callback when OK is clicked.
        picker.updateTime(7, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
    }

    @Test
    public void addStoresAnEveryDayReminderListsItAndSetsItsAlarm() {
        for (Screen screen : new Screen[]{UI, NEWEST}) {
            open(screen);
            addAt730(screen);

            ReminderData reminder = stored().get(0);
            assertEquals("07:30", reminder.time);
            // 127 has the seven low bits set, 1 << 0 through 1 << 6, one per weekday, which the
            // row shows as "Every day".
            assertEquals(127, reminder.daysOfWeek);
            assertEquals(1, reminder.enabled);
            assertEquals("07:30", text(screen.time));
            assertEquals("Every day", text(screen.days));

            ScheduledAlarm alarm = alarms().get(0);
            // The trigger must be at 07:30 local time and within the next 24 hours, so it is the
            // next 07:30 from now, whether today or tomorrow.
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
            assertEquals(30, at.get(Calendar.MINUTE));
            long inFromNow = alarm.getTriggerAtMs() - System.currentTimeMillis();
            assertTrue(inFromNow > 0 && inFromNow <= 24 * 3600 * 1000L);
        }
    }

    @Test
    public void editDaysStoresTheTickedDaysAndMovesTheAlarmToThem() {
        for (Screen screen : new Screen[]{UI, NEWEST}) {
            open(screen);
            addAt730(screen);
            row(0).findViewById(screen.repeat).performClick();
            Dialog days = ShadowDialog.getLatestDialog();
            // Unticks every box but index 1, leaving only 1 << 1 = 0b10.
            for (int i = 0; i < 7; i++) {
                if (i != 1) ((CheckBox) days.findViewById(screen.boxes[i])).setChecked(false);
            }
            clickDialog(DialogInterface.BUTTON_POSITIVE);

            assertEquals(0b10, stored().get(0).daysOfWeek);
            // A single chosen day is shown as its short name followed by a comma and a space.
            assertEquals("Mon, ", text(screen.days));
            // Editing the days replaces the alarm instead of adding a second one, and the
            // remaining alarm falls on a Monday.
            assertEquals(1, alarms().size());
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarms().get(0).getTriggerAtMs());
            assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        }
    }

    @Test
    public void switchOffCancelsTheAlarmAndOnSetsItAgain() {
        for (Screen screen : new Screen[]{UI, NEWEST}) {
            open(screen);
            addAt730(screen);
            Switch active = row(0).findViewById(screen.active);

            // setChecked fires the switch's listener just as a tap does, so the screen cancels the
            // alarm and stores enabled 0 without any click.
            active.setChecked(false);
            assertTrue(alarms().isEmpty());
            assertEquals(0, stored().get(0).enabled);

            active.setChecked(true);
            assertEquals(1, alarms().size());
            assertEquals(1, stored().get(0).enabled);
        }
    }

    @Test
    public void aSwitchedOffReminderStaysOffWithoutAlarmWhenEditedOrItsRowIsRebound() {
        for (Screen screen : new Screen[]{UI, NEWEST}) {
            open(screen);
            addAt730(screen);
            ((Switch) row(0).findViewById(screen.active)).setChecked(false);
            // Confirming the day dialog for a switched-off reminder must neither schedule an alarm
            // nor switch the reminder back on.
            row(0).findViewById(screen.repeat).performClick();
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(alarms().isEmpty());
            assertEquals(0, stored().get(0).enabled);
            assertFalse(((Switch) row(0).findViewById(screen.active)).isChecked());

            // the off reminder's row is reused for the next, switched-on one
            addAt730(screen);
            // After a second, switched-on reminder is added, deleting the row at 0 leaves one
            // reminder bound into that row view. Its switch must show on and exactly one alarm
            // must remain.
            row(0).findViewById(screen.delete).performClick();
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            // The checked state has to come from the bound reminder, not from what the reused view
            // showed before.
            assertTrue(((Switch) row(0).findViewById(screen.active)).isChecked());
            assertEquals(1, alarms().size());
        }
    }

    @Test
    public void deleteAsksFirstCancelKeepsItOkRemovesRowAndAlarm() {
        for (Screen screen : new Screen[]{UI, NEWEST}) {
            open(screen);
            addAt730(screen);

            row(0).findViewById(screen.delete).performClick();
            // Cancelling the confirmation keeps both the stored reminder and its alarm.
            clickDialog(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(1, stored().size());
            assertEquals(1, alarms().size());

            row(0).findViewById(screen.delete).performClick();
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            assertTrue(stored().isEmpty());
            assertTrue(alarms().isEmpty());
            // The adapter count shows the row also left the list, not only the table.
            assertEquals(0, list.getAdapter().getItemCount());
        }
    }

    @Test
    public void withoutExactAlarmPermissionTheDialogOpensTheExactAlarmSettings() {
        // With exact alarms refused, the screen shows a permission dialog as soon as it opens.
        // Only the newest screen is checked here.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        open(NEWEST);
        // shown on opening, and again instead of the time picker
        activity.findViewById(NEWEST.add).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Reminders need the permission to set exact alarms. Allow it on the next screen.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button only dismisses the dialog; no activity is started.
        clickDialog(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        activity.findViewById(NEWEST.add).performClick();
        // The positive button starts the system screen for granting exact alarms, aimed at this
        // app through a package: URI.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
    }

    @Test
    public void alarmShowsTheNotificationOnItsDayAndSetsTheNextOne() {
        // Starts from an empty reminder table, so the two rows inserted below are the only
        // reminders the receiver can look up.
        WorkoutDatabase.getInstance(app, "workout.db").db.delete("reminder", null, null);
        Calendar now = Calendar.getInstance();
        ReminderData today = new ReminderData();
        today.time = "06:00";
        // DAY_OF_WEEK runs from Sunday at 1 to Saturday at 7, so subtracting 1 gives the bit
        // index. On a Wednesday (4) this is 1 << 3 = 8.
        today.daysOfWeek = 1 << (now.get(Calendar.DAY_OF_WEEK) - 1);
        today.enabled = 1;
        WorkoutDatabase database = WorkoutDatabase.getInstance(app, "workout.db");
        today.reminderId = database.insertReminder(today);
        ReminderData otherDays = new ReminderData();
        otherDays.time = "06:00";
        // Every other weekday. On that Wednesday this is 127 & ~8 = 119.
        otherDays.daysOfWeek = 127 & ~today.daysOfWeek;
        otherDays.enabled = 1;
        otherDays.reminderId = database.insertReminder(otherDays);

        AlarmReceiver receiver = new AlarmReceiver();
        // Firing for the reminder that is not due today must post no notification.
        receiver.onReceive(app, new Intent(app, AlarmReceiver.class).putExtra(AlarmReceiver.REMINDER_ID, otherDays.reminderId));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(notifications).size());

        receiver.onReceive(app, new Intent(app, AlarmReceiver.class).putExtra(AlarmReceiver.REMINDER_ID, today.reminderId));
        // The notification is posted under the reminder's id, and its content intent opens
        // MainActivity.
        assertNotNull(shadowOf(notifications).getNotification(today.reminderId));
        Intent open = shadowOf(shadowOf(notifications).getNotification(today.reminderId).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());

        // each fired reminder set its next alarm: one week on for today's, within the week for the other
        assertEquals(2, alarms().size());
        // Each alarm must lie in the future. The reminder id extra read back from the alarm's
        // PendingIntent says whose alarm it is, and whether the alarm falls on today's weekday
        // must agree with that.
        for (ScheduledAlarm alarm : alarms()) {
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(alarm.getTriggerAtMs());
            assertTrue(next.after(now));
            boolean todays = shadowOf(alarm.operation).getSavedIntent().getIntExtra(AlarmReceiver.REMINDER_ID, -1) == today.reminderId;
            assertEquals(todays, now.get(Calendar.DAY_OF_WEEK) == next.get(Calendar.DAY_OF_WEEK));
        }
    }
}
