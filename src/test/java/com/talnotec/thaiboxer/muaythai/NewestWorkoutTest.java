/*
 * Runs the newest workout flow and the history screens end to end. A two-exercise day goes through
 * the opening rest, the get-ready countdown, a timed exercise, a rest and a counted exercise. The
 * report and done screens and the saved history row are then checked. Time moves only when idle
 * advances the main looper, so each step waits a set number of seconds. Database reads run on
 * HistoryDatabase.databaseWriteExecutor, queued behind the app's own writes. History tests poll
 * the looper because their lists arrive asynchronously.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;

import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.history.ui.HistoryActivity;
import com.talnotec.thaiboxer.muaythai.activity.history.ui.HistoryFragment;
import com.talnotec.thaiboxer.muaythai.activity.history.ui.HistoryObserver;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.workout.ReadyFragment;
import com.talnotec.thaiboxer.muaythai.activity.workout.RestFragment;
import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.fakes.RoboMenuItem;

import app.history.dao.HistoryDatabaseHolder;
import app.history.dao.HistoryItemUpdateAdapter;
import entity.HistoryDate;
import entity.HistoryDay;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewestWorkoutTest {

    @Before
    public void freshHistoryAndSounds() {
        // Dropping the database singleton makes the next access build a fresh one, so no history
        // carries over between tests.
        HistoryDatabase.instance = null;
        // Clearing the settings resets plan progress and other stored choices.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.clear().commit();
        // Gives every media source a 600000 ms duration so the workout's music player can prepare
        // and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
    }

    /** The Intent the newest preview sends for day 1 of plan 3: Jab for 3 s, then 2 Crosses. */
    static Intent startIntent() {
        PlanObject day = new PlanObject();
        day.name = "Basic Strikes";
        day.addAction(new PlanObject.ActionObject(0, 3));
        day.addAction(new PlanObject.ActionObject(1, 2));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WorkoutActivity.class);
        // Plan 3 from the app's repository; the saved history row's program_id must match it
        // later.
        intent.putExtra("PLAN", FitnessApplication.get(RuntimeEnvironment.getApplication()).dataRepository.getPlanMap().get(3));
        // Day number 0 is the first day.
        intent.putExtra("DAY_NUMBER", 0);
        intent.putExtra("PLAN_OBJECT", day);
        return intent;
    }

    static CharSequence text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText();
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int count(String sql) throws Exception {
        // The query runs on the database executor, and get blocks until it returns. c.getInt(0)
        // reads the first column of the first row, so sql must select a single number.
        return HistoryDatabase.databaseWriteExecutor.submit(() -> {
            try (Cursor c = HistoryDatabase.instance.query(sql, null)) {
                c.moveToFirst();
                return c.getInt(0);
            }
        }).get();
    }

    static HistoryItem lastItem() throws Exception {
        return HistoryDatabase.databaseWriteExecutor.submit(() -> {
            try (Cursor c = HistoryDatabase.instance.query("SELECT name, passed, duration, dateId, program_id FROM HistoryItem", null)) {
                // moveToLast takes the final row in the order the query returns, with no ORDER BY.
                c.moveToLast();
                HistoryItem item = new HistoryItem();
                item.name = c.getString(0);
                item.passed = c.getInt(1) != 0;
                item.duration = c.getInt(2);
                item.dateId = c.getLong(3);
                item.programId = c.getInt(4);
                return item;
            }
        }).get();
    }

    @Test
    public void aWholeWorkoutRunsRestsPausesAndEndsInTheReportAndDoneScreens() throws Exception {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, startIntent()).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        // the opening rest: a 15 s break showing the first exercise, +15 s, skip
        RestFragment rest = (RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
        assertEquals("Get ready", text(rest.getView(), R.id.txt_break).toString());
        assertEquals("Jab", text(rest.getView(), R.id.txt_exercise_name).toString());
        assertEquals("1/2", text(activity.findViewById(android.R.id.content), R.id.txt_progress).toString());
        idle(5);
        View screen = activity.getWindow().getDecorView();
        HomeTest.click(WorkoutTest.only(screen, TextView.class, "+15s"));
        // The rest started at 15 s. After 5 s of idle it is at 10, and +15 makes 25, which the arc
        // shows too.
        assertEquals(25, rest.restTimeRemaining);
        assertEquals(25, WorkoutTest.only(screen, ArcProgress.class, null).getProgress());
        idle(1);
        HomeTest.click(WorkoutTest.only(screen, TextView.class, "Skip"));
        // idle(0) runs what the skip posted without advancing time.
        idle(0);

        // get ready 3-2-1, then Jab by time; pause stops the clock
        ReadyFragment ready = (ReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
        assertEquals("Jab", ready.mExerciseName.getText().toString());
        assertEquals("3", ready.mCountDownText.getText().toString());
        // The 3-2-1 countdown takes three seconds; then the countdown panel hides and Jab's 3 s is
        // shown.
        idle(3);
        assertEquals(View.GONE, ready.mReadyCountLayout.getVisibility());
        assertEquals("00:03", ready.mWorkoutCountDown.getText().toString());
        HomeTest.click(ready.mPause);
        assertTrue(activity.pauseDialog.isShowing());
        // Ten seconds pass while paused, and the clock still reads 00:03.
        idle(10);
        assertEquals("00:03", ready.mWorkoutCountDown.getText().toString());
        activity.pauseDialog.findViewById(R.id.mTryAgainBtn).performClick();
        idle(2);
        assertNotEquals("00:03", ready.mWorkoutCountDown.getText().toString());
        // Once Jab's seconds are used up, the flow moves on to the next rest.
        idle(3);

        // the rest before Cross (REST_TIME, 20 s) shows the next exercise and its count
        rest = (RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
        assertEquals("Cross", text(rest.getView(), R.id.txt_exercise_name).toString());
        assertEquals("x2", text(rest.getView(), R.id.txt_exercise_count).toString());
        assertEquals("2/2", text(activity.findViewById(android.R.id.content), R.id.txt_progress).toString());
        // 21 s covers the 20 s rest, so the flow reaches Cross.
        idle(21);

        // Cross by repetitions: done ends it, and the workout
        ready = (ReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
        idle(3);
        // For a counted exercise, the ready screen shows the count as 1/2 instead of a time.
        assertEquals("1/2", ready.mWorkoutCountDown.getText().toString());
        HomeTest.click(ready.mDone);
        idle(0);

        // started in the order FitnessActivity, ReportActivity, DoneActivity (the shadow gives the last first)
        Intent done = shadow.getNextStartedActivity();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.DoneActivity", done.getComponent().getClassName());
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.report.view.ReportActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity", shadow.getNextStartedActivity().getComponent().getClassName());
        HistoryItem shown = done.getParcelableExtra("HISTORY");
        assertTrue(shown.passed);
        assertTrue(activity.isFinishing());

        HistoryItem saved = lastItem();
        assertEquals("Basic Strikes - Level 1", saved.name);
        assertTrue(saved.passed);
        assertEquals(3, saved.programId);
        // dateId is the number of whole days since the epoch at the current time, so the row is
        // filed under today.
        assertEquals(TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()), saved.dateId);
        // There is exactly one HistoryDate row for that day, so finishing did not add a duplicate.
        assertEquals(1, count("SELECT COUNT(*) FROM HistoryDate WHERE date = " + saved.dateId));
        // Plan progress rises to 1 only after a passed day.
        assertEquals(1, AppSettings.getInstance(activity).getPlanProgress(3));
    }

    @Test
    public void quittingAsksAndStillSavesThePartDone() throws Exception {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, startIntent()).setup().get();
        // The only ImageView beside the progress text is the quit control, which opens the pause
        // dialog.
        WorkoutTest.only((View) activity.findViewById(R.id.txt_progress).getParent(), ImageView.class, null).performClick();
        assertTrue(activity.pauseDialog.isShowing());
        // View-result quits and finishes the screen without opening any report, yet a not-passed
        // history row is still saved.
        activity.pauseDialog.findViewById(R.id.mViewResultBtn).performClick();
        idle(0);

        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        HistoryItem saved = lastItem();
        assertFalse(saved.passed);
        // A day that was not passed leaves plan progress at 0.
        assertEquals(0, AppSettings.getInstance(activity).getPlanProgress(3));
    }

    @Test
    public void voiceStartsSpeechAndMusicFollowsTheScreen() {
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, startIntent()).setup();
        WorkoutActivity activity = controller.get();
        idle(0);
        assertNotNull(activity.textToSpeech);
        // The init callback is fired with SUCCESS here. After it, ttsReady is set and four voice
        // strings are loaded.
        shadowOf(activity.textToSpeech).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        assertTrue(activity.ttsReady);
        assertEquals(4, activity.voiceStrings.size());
        HomeTest.click(((RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest"))
                .getView().findViewById(R.id.txt_skip));
        idle(0);
        ShadowTextToSpeech speech = shadowOf(activity.textToSpeech);
        // Skipping the rest speaks the first exercise's name.
        assertEquals("Jab", speech.getLastSpokenText());

        assertTrue(activity.musicPlayer.isPlaying());
        controller.pause();
        // isReallyPlaying reads the shadow's actual state. Pausing the activity pauses the music,
        // and resuming starts it again after an idle.
        assertFalse(shadowOf(activity.musicPlayer).isReallyPlaying());
        controller.resume();
        idle(0);
        assertTrue(activity.musicPlayer.isPlaying());
    }

    @Test
    public void historyShowsTheSavedDaysAndClearingEmptiesIt() throws Exception {
        // Saves a 600 s, 95 kcal workout for today, which the row below lists as 10:00 and 95
        // kcal.
        HomeTest.saveWorkoutOfToday(600, 95);
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("History");
        RecyclerView list = activity.findViewById(R.id.rcv_history);
        // Polls up to 200 times, 20 ms apart, running the main looper each time, until the adapter
        // holds the row loaded in the background.
        for (int i = 0; i < 200 && history.historyAdapter.getItemCount() == 0; i++) {
            idle(0);
            Thread.sleep(20);
        }
        // The RecyclerView makes child views only after measure and layout.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getChildCount());
        assertEquals("Basic Strikes - Level 1: 10:00, 95 kcal",
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_history_workouts)).getText().toString());
        assertEquals(View.GONE, history.mNoWorkoutText.getVisibility());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_clear_history));
        // An empty task is submitted after the clear and waited on, so the clear has its turn on
        // the executor before the tables are counted.
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        assertEquals(0, count("SELECT COUNT(*) FROM HistoryItem"));
        assertEquals(0, count("SELECT COUNT(*) FROM HistoryDate"));
        // The empty-history text appears only once the cleared list reaches the fragment, so it is
        // polled the same way.
        for (int i = 0; i < 200 && history.mNoWorkoutText.getVisibility() != View.VISIBLE; i++) {
            idle(0);
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, history.mNoWorkoutText.getVisibility());
    }

    @Test
    public void historyKeepsTheRecordedDurationOfALongWorkoutWhenSavedAndUpdated() throws Exception {
        HistoryDatabaseHolder holder = new HistoryDatabaseHolder(RuntimeEnvironment.getApplication());
        HistoryItem item = new HistoryItem();
        item.name = "Long session";
        // A duration of 12000 must come back unchanged after insert, and 15000 after update.
        item.duration = 12000;
        HistoryDatabase.databaseWriteExecutor.submit(() -> holder.historyDao.insertItem(item)).get();
        assertEquals(12000, lastItem().duration);

        // The new id is not taken from insertItem. The largest id in the table is the row just
        // added, since the table started empty.
        item.id = count("SELECT MAX(id) FROM HistoryItem");
        item.duration = 15000;
        // The update runs through HistoryItemUpdateAdapter on the database executor, keyed by the
        // id set above.
        HistoryDatabase.databaseWriteExecutor.submit(() -> new HistoryItemUpdateAdapter(HistoryDatabase.instance).handle(item)).get();
        assertEquals(15000, lastItem().duration);
    }

    /** The newest history screen once its first (empty) list has arrived. */
    static HistoryFragment emptyHistory() throws Exception {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().visible().get();
        HistoryFragment history = (HistoryFragment) activity.getSupportFragmentManager().findFragmentByTag("History");
        // Waits until the progress bar is gone, the sign that the first, empty list was delivered,
        // before the caller feeds its own data.
        for (int i = 0; i < 200 && history.mProgressHistory.getVisibility() != View.GONE; i++) {
            idle(0);
            Thread.sleep(20);
        }
        return history;
    }

    /**
     * Each day gets a HistoryDate built from the given day number and an empty item list.
     */
    static List<HistoryDay> days(long... dates) {
        List<HistoryDay> days = new ArrayList<>();
        for (long date : dates) {
            HistoryDay day = new HistoryDay();
            day.date = new HistoryDate(date);
            day.items = new ArrayList<>();
            days.add(day);
        }
        return days;
    }

    @Test
    public void historyDeliveredAgainKeepsItsRowOrder() throws Exception {
        HistoryFragment history = emptyHistory();
        List<HistoryDay> days = days(19000, 19001);
        // A HistoryObserver is fed directly, without going through the database.
        HistoryObserver observer = new HistoryObserver(history);
        observer.onChanged(days);
        String newest = history.historyAdapter.rows.get(0).date;
        // Delivering the same list a second time must leave the newest row first rather than
        // reversing the order.
        observer.onChanged(days);
        assertEquals(newest, history.historyAdapter.rows.get(0).date);
    }

    @Test
    public void historyNamesTheCountedDayWestOfUtc() throws Exception {
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // Sets a zone west of UTC for this check only; the finally block restores the earlier
        // default so other tests keep their zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
        try {
            HistoryFragment history = emptyHistory();
            new HistoryObserver(history).onChanged(days(19000));
            assertEquals("Sat, 08 Jan 2022", history.historyAdapter.rows.get(0).date);
            java.lang.reflect.Field decorators = com.prolificinteractive.materialcalendarview.MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
            decorators.setAccessible(true);
            // MaterialCalendarView keeps its decorators in a private field, which is read here by
            // reflection.
            List<?> marks = (List<?>) decorators.get(history.calendarView);
            // The last decorator added is the HistoryDecorator, and its days must include the same
            // calendar day that the row label names.
            assertTrue(((HistoryFragment.HistoryDecorator) marks.get(marks.size() - 1)).days.contains(CalendarDay.from(2022, 0, 8)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }
}
