/*
 * Runs the workout screens of both builds under Robolectric by advancing the main looper's clock.
 * A two-exercise day from previewIntent() goes through its opening rest, count-down, timed and
 * counted exercises, pause, quit, settings dialogs and voice. setUp() resets static singletons,
 * drains pending history writes, empties the history stores, and gives every media clip a one-hour
 * length so clips never end on their own. Counted reps advance only when a test fires the video's
 * completion listener. Other tests follow the saved results into the done screen, the launcher's
 * totals and report, and the History list.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;

import com.talnotec.thaiboxer.muaythai.activity.DoneActivity;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.ReportActivity;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.ui.main.FitnessActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutActivity;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;
import com.talnotec.thaiboxer.muaythai.customui.DialogSelectSpeed;
import com.talnotec.thaiboxer.muaythai.customui.DialogSound;
import com.talnotec.thaiboxer.muaythai.customui.PauseDialog;
import com.talnotec.thaiboxer.muaythai.fragment.HistoryFragment;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    /**
     * Plan 3 from the application's repository, attached to every workout intent.
     */
    private PlanInfo plan;

    @Before
    public void setUp() throws Exception {
        // the app's singletons would keep the previous test's settings and history, and ButterKnife
        // stays deaf to clicks when a test ended before its re-enabling post ran
        ReflectionHelpers.setStaticField(AppSettings.class, "instance", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Waiting on an empty task drains the writes earlier tests queued before the database
        // instance is dropped.
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        HistoryDatabase.instance = null;
        // Every clip reports a duration of 3 600 000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        plan = FitnessApplication.get(RuntimeEnvironment.getApplication()).dataRepository.getPlanMap().get(3);
        FitnessApplication.get(RuntimeEnvironment.getApplication()).historyManager.db.delete("history", null, null);
    }

    /** A day of two exercises: Jab for 20 s, then 5 Crosses (counted); the extras PreviewActivity sends. */
    private Intent previewIntent(Class<?> workout) {
        // Action 0 with 20 is timed (Jab, 20 s) and action 1 with 5 is counted (Cross, 5 reps), as
        // the screen texts below show.
        PlanObject day = new PlanObject();
        day.name = "Test day";
        day.addAction(new PlanObject.ActionObject(0, 20));
        day.addAction(new PlanObject.ActionObject(1, 5));
        return new Intent(RuntimeEnvironment.getApplication(), workout)
                .putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0).putExtra("PLAN_OBJECT", day);
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock by whole seconds, running every callback that falls due
        // on the way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wholeWorkoutIsSavedAndOpensDone() throws Exception {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, previewIntent(WorkoutActivity.class)).setup().get();
        // At the start the first of two exercises is only introduced, without its duration.
        assertEquals("1/2", text(activity, R.id.txt_progress));
        assertEquals("Ready to go!", text(activity, R.id.txt_break));
        assertEquals("Jab", text(activity, R.id.txt_exercise_name));

        // The timeline used throughout: 15 s of opening rest, a count-down showing "3" and lasting
        // about 4 s, then the 20 s Jab.
        idle(15);
        assertEquals("Jab  x20s", text(activity, R.id.txt_exercise_name));
        assertEquals("3", text(activity, R.id.txt_count_down));
        idle(4);
        assertTrue(text(activity, R.id.txt_time).startsWith("00:1"));
        idle(20);
        assertEquals("2/2", text(activity, R.id.txt_progress));
        assertEquals("Cross", text(activity, R.id.txt_exercise_name));
        assertEquals("Rest", text(activity, R.id.txt_break));
        // Once the Jab has run out, the first exercise's progress value is complete (1).
        assertEquals(1f, activity.progressValues.get(0), 0f);

        idle(21);
        assertEquals("Cross  x5", text(activity, R.id.txt_exercise_name));
        idle(4);
        // A counted exercise shows its reps instead of a clock. Finishing it here takes a click on
        // the done button.
        assertEquals("x5", text(activity, R.id.txt_time));
        activity.findViewById(R.id.img_done_exercise).performClick();
        idle(1);

        assertTrue(activity.isFinishing());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        HistoryItem history = done.getParcelableExtra("HISTORY");
        assertEquals("Basic Strikes - Level 1", history.name);
        assertTrue(history.passed);
        // Plan progress counts finished days, so one completed day gives 1.
        assertEquals(1, AppSettings.getInstance(activity).getPlanProgress(3));

        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        try (Cursor c = HistoryDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT name, duration, calories, passed FROM HistoryItem ORDER BY id DESC")) {
            assertTrue(c.moveToFirst());
            assertEquals("Basic Strikes - Level 1", c.getString(0));
            assertEquals(history.duration, c.getInt(1));
            assertEquals(history.calories, c.getInt(2));
            assertEquals(1, c.getInt(3));
        }
    }

    @Test
    public void flatBuildRunsTheDayAndSavesItsRecord() {
        // CURRENT_DAY 2 is expected back as the saved workout's day and as plan 3's progress.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putInt("CURRENT_DAY", 2).commit();
        com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity activity = Robolectric.buildActivity(
                com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity.class,
                previewIntent(com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity.class)).setup().get();
        assertEquals("Ready to go!", text(activity, R.id.txt_break));
        // 15 + 4 + 20 s reaches the Cross. The next 20 + 4 s reach its reps, where the done button
        // is clicked.
        idle(15 + 4 + 20);
        assertEquals("Cross", text(activity, R.id.txt_exercise_name));
        idle(20 + 4);
        activity.findViewById(R.id.img_done_exercise).performClick();
        idle(1);

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        HistoryItem summary = done.getParcelableExtra("HISTORY");
        // This build names the record after the plan alone, without the level suffix the other
        // build adds.
        assertEquals("Basic Strikes", summary.name);
        List<SaveHistoryTask> saved = FitnessApplication.get(activity).historyManager.getAllWorkouts();
        assertEquals(1, saved.size());
        HistoryWorkoutObject history = saved.get(0).getWorkout();
        assertEquals("Basic Strikes", history.namePlan);
        assertEquals(2, history.exercises.size());
        assertEquals(2, history.day);
        assertEquals(summary.calories, history.calories);
        assertEquals(2, AppSettings.getInstance(activity).getPlanProgress(3));
    }

    /** Back during the flat build's opening rest, then "no": the rest counts on and the exercise comes. */
    @Test
    public void flatBuildRestGoesOnAfterNotQuitting() {
        com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity activity = Robolectric.buildActivity(
                com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity.class,
                previewIntent(com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity.class)).setup().get();
        // Back is pressed 3 s into the 15 s opening rest.
        idle(3);
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_no_quit).performClick();
        // If refusing to quit did not resume the rest, the Jab would not appear after the
        // remaining seconds.
        idle(15);
        assertEquals("Jab  x20s", text(activity, R.id.txt_exercise_name));
    }

    /** The one view shown under root of its type (with that text, when given): a second would be a dead copy. */
    static <T extends View> T only(View root, Class<T> type, String text) {
        // A stack-based walk of the view tree. A view that is not VISIBLE is skipped before its
        // children are pushed, so nothing under a hidden group counts.
        List<T> found = new ArrayList<>();
        Deque<View> views = new ArrayDeque<>(List.of(root));
        while (!views.isEmpty()) {
            View view = views.pop();
            if (view.getVisibility() != View.VISIBLE) continue;
            // The text check casts to TextView, so it may be used only with types that extend
            // TextView.
            if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) found.add(type.cast(view));
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) views.push(((ViewGroup) view).getChildAt(i));
        }
        // The list of views found serves as the failure message when there is not exactly one.
        assertEquals(found.toString(), 1, found.size());
        return found.get(0);
    }

    /** The workout of the launcher's plan list, run to the end and once quit, is what the launcher's totals, week report and History show. */
    @Test
    public void launcherWorkoutsReachItsTotalsReportAndHistory() throws Exception {
        // FIRST_REMIND is stored as false before the launcher starts.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("FIRST_REMIND", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView plans = main.findViewById(R.id.rc_plan);
        plans.measure(0, 0);
        // Laid out 20000 px tall so every plan row exists; child 4 is the first daily workout.
        plans.layout(0, 0, 1080, 20000);
        plans.getChildAt(4).performClick(); // Basic Strikes, the first daily workout
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        preview.findViewById(R.id.btn_goto).performClick();
        Intent start = shadowOf(preview).getNextStartedActivity();
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();
        // Seven rounds of skipping the rest and moving on carry the workout to its end, as
        // isFinishing then confirms.
        for (int i = 0; i < 7; i++) {
            click(workout, R.id.txt_skip);
            click(workout, R.id.img_next);
        }
        assertTrue(workout.isFinishing());
        int calories = workout.workoutHistory.calories;
        // A second run from the same intent is quit 24 s in, producing a second record that is not
        // marked as passed.
        WorkoutActivity quit = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();
        idle(15 + 4 + 5);
        quit.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_quit).performClick();
        idle(1);

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher must count both runs and add both calorie totals, mark today in the
        // calendar through its first day decorator, and pass the count to the week report.
        assertEquals("2", text(main, R.id.txt_workout_n));
        assertEquals("" + (calories + quit.workoutHistory.calories), text(main, R.id.txt_calories));
        // The calendar's decorators are read from its private field dayViewDecorators.
        DayViewDecorator marks = ((List<DayViewDecorator>) ReflectionHelpers.getField(main.findViewById(R.id.plan_calendar), "dayViewDecorators")).get(0);
        assertTrue(marks.shouldDecorate(CalendarDay.today()));
        main.findViewById(R.id.ln_week).performClick();
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("2", text(report, R.id.txt_workout_n));

        // Reset before FitnessActivity is built, as UiMainTest does in its setup.
        FitnessActivity.sFirstCreate = false;
        FitnessActivity home = Robolectric.buildActivity(FitnessActivity.class).setup().visible().get();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_history, 0);
        idle(1);
        HistoryFragment history = (HistoryFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        HistoryTest.waitForList(history);
        RecyclerView list = history.mHistoryRc;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Both runs show as rows in History, and row 1 carries the plan name.
        assertEquals(2, list.getChildCount());
        assertEquals("Basic Strikes", ((TextView) list.getChildAt(1).findViewById(R.id.txt_plan_name)).getText().toString());
    }

    private WorkoutActivity startUi() {
        return Robolectric.buildActivity(WorkoutActivity.class, previewIntent(WorkoutActivity.class)).setup().get();
    }

    private static void click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle(1);
    }

    private static int secondsLeft(android.app.Activity activity) {
        // Reads the seconds of a time such as "00:17", giving 17. This works only while the clock
        // shows fewer than a minute.
        return Integer.parseInt(text(activity, R.id.txt_time).substring(3));
    }

    @Test
    public void nextPreviousSkipAddTimeAndAutoNext() {
        // With auto-next on, a counted exercise hides its done button and ends after the last rep.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("IS_AUTO_NEXT", true).commit();
        WorkoutActivity activity = startUi();
        View screen = activity.getWindow().getDecorView();
        ArcProgress rest = only(screen, ArcProgress.class, null);
        int left = rest.getProgress();
        // +15s raises the rest arc's maximum to 31 and its progress by exactly 15.
        only(screen, TextView.class, "+15s").performClick();
        assertEquals(31, rest.getMax());
        assertEquals(left + 15, rest.getProgress());
        idle(1);
        only(screen, TextView.class, "Skip").performClick();
        idle(1);
        assertEquals("Jab  x20s", text(activity, R.id.txt_exercise_name));

        click(activity, R.id.img_next);
        assertEquals("2/2", text(activity, R.id.txt_progress));
        assertEquals("Cross", text(activity, R.id.txt_exercise_name));
        click(activity, R.id.txt_skip);
        // Going back from the Cross returns to the Jab and resets the second exercise's progress
        // value to 0.
        click(activity, R.id.img_previous);
        assertEquals("Jab", text(activity, R.id.txt_exercise_name));
        assertEquals(0f, activity.progressValues.get(1), 0f);

        click(activity, R.id.txt_skip);
        click(activity, R.id.img_next);
        click(activity, R.id.txt_skip);
        idle(4);
        assertEquals("1/5", text(activity, R.id.txt_time));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.img_done_exercise).getVisibility());
        VideoView video = activity.findViewById(R.id.videoView);
        // Each completion of the video counts one rep, from "1/5" up to "5/5". One more completion
        // then ends the workout and starts DoneActivity.
        for (int rep = 2; rep <= 5; rep++) {
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            assertEquals(rep + "/5", text(activity, R.id.txt_time));
        }
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idle(1);
        assertEquals(DoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** After a rotation the auto-next switch still saves its setting. */
    @Test
    public void autoNextSwitchWorksAfterRotation() {
        WorkoutActivity activity = startUi();
        click(activity, R.id.txt_skip);
        com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment ready = (com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment)
                activity.getSupportFragmentManager().findFragmentByTag("Ready");
        // Simulates a rotation by calling onConfigurationChanged on the same activity. The
        // ReadyFragment fetched before it must still write the setting afterwards.
        activity.onConfigurationChanged(new android.content.res.Configuration(activity.getResources().getConfiguration()));
        boolean autoNext = AppSettings.getInstance(activity).isAutoNext();
        ready.mAutoNext.performClick();
        assertEquals(!autoNext, AppSettings.getInstance(activity).isAutoNext());
    }

    @Test
    public void pauseStopsTheClockAndResumeGoesOn() {
        WorkoutActivity activity = startUi();
        // 24 s in, the Jab's clock is running.
        idle(15 + 4 + 5);
        int left = secondsLeft(activity);
        click(activity, R.id.img_pause);
        PauseDialog pause = (PauseDialog) activity.getSupportFragmentManager().findFragmentByTag("Pause");
        assertEquals("Jab", ((TextView) pause.getView().findViewById(R.id.excercise_name)).getText().toString());
        // The pause dialog names the current exercise and shows its progress "Next 1/2".
        assertEquals("Next 1/2", ((TextView) pause.getView().findViewById(R.id.progress)).getText().toString());
        idle(10);
        assertEquals(left, secondsLeft(activity));

        pause.getView().findViewById(R.id.btn_start).performClick();
        idle(5);
        // A tolerance of 1 s allows for where the resume falls within a second.
        assertEquals(left - 5, secondsLeft(activity), 1);

        left = secondsLeft(activity);
        // Opening the exercise demo stops the clock as well, and dismissing it starts the clock
        // again.
        click(activity, R.id.txt_exercise_name);
        DialogDemoWorkout demo = (DialogDemoWorkout) activity.getSupportFragmentManager().findFragmentByTag("demo");
        idle(3);
        assertEquals(left, secondsLeft(activity), 1);
        demo.dismiss();
        idle(3);
        assertEquals(left - 3, secondsLeft(activity), 1);
    }

    @Test
    public void quitAsksAndSavesThePartDone() throws Exception {
        WorkoutActivity activity = startUi();
        idle(15 + 4 + 5);
        // The only visible ImageView in the progress row's parent is the control that asks whether
        // to quit.
        only((View) activity.findViewById(R.id.txt_progress).getParent(), ImageView.class, null).performClick();
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing());
        int left = secondsLeft(activity);
        idle(5);
        // While the quit dialog shows, the clock stands still.
        assertEquals(left, secondsLeft(activity));

        quit.findViewById(R.id.btn_quit).performClick();
        idle(1);
        assertTrue(activity.isFinishing());
        // Quitting finishes the activity without opening the done screen, yet a record is saved
        // with passed set to 0.
        assertNull(shadowOf(activity).getNextStartedActivity());
        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        try (Cursor c = HistoryDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT name, passed FROM HistoryItem ORDER BY id DESC")) {
            assertTrue(c.moveToFirst());
            assertEquals("Basic Strikes - Level 1", c.getString(0));
            assertEquals(0, c.getInt(1));
        }
    }

    @Test
    public void speedAndSoundDialogsKeepTheirSettings() {
        WorkoutActivity activity = startUi();
        AppSettings settings = AppSettings.getInstance(activity);
        idle(15 + 4 + 2);
        click(activity, R.id.txt_speed);
        DialogSelectSpeed speed = (DialogSelectSpeed) activity.getSupportFragmentManager().findFragmentByTag("speed");
        NumberPicker picker = speed.mSpeedPicker;
        ((NumberPicker.OnValueChangeListener) ReflectionHelpers.getField(picker, "mOnValueChangeListener"))
                .onValueChange(picker, 2, 4);
        speed.getView().findViewById(R.id.btn_ok).performClick();
        idle(1);
        assertEquals(1.5f, settings.getSpeed(), 0f);
        assertEquals("1.5x", text(activity, R.id.txt_speed));

        click(activity, R.id.img_setting);
        DialogSound sound = (DialogSound) activity.getSupportFragmentManager().findFragmentByTag("sound_settings");
        ((CompoundButton) sound.getView().findViewById(R.id.sw_music)).setChecked(false);
        ((CompoundButton) sound.getView().findViewById(R.id.sw_voice)).setChecked(false);
        // A seek-bar progress of 30 is stored as a volume of 0.3.
        sound.onProgressChanged(sound.getView().findViewById(R.id.seek_music_volume), 30, true);
        assertFalse(settings.isMusicOn());
        assertFalse(settings.isVoiceOn());
        assertEquals(0.3f, settings.getMusicVolume(), 0.001f);
        // With music off there is no music player. Switching music on creates one that is already
        // playing.
        assertNull(activity.musicPlayer);
        ((CompoundButton) sound.getView().findViewById(R.id.sw_music)).setChecked(true);
        assertTrue(activity.musicPlayer.isPlaying());
    }

    @Test
    public void voiceClipsAndSpeech() {
        WorkoutActivity activity = startUi();
        // Speech is only used after the TTS engine reports that it has started.
        shadowOf(activity.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(5);
        // At 5 s the effect player has loaded next_10, and 24 s later it holds n_10.
        assertEquals(R.raw.next_10, shadowOf(activity.effectPlayer).getSourceResId());
        idle(10 + 4 + 10);
        assertEquals(R.raw.n_10, shadowOf(activity.effectPlayer).getSourceResId());
        idle(10 + 6);
        // After 16 s more, the spoken texts include the count-down "3", "2", "1" and the
        // announcement of the next exercise.
        assertTrue(shadowOf(activity.tts).getSpokenTextList().containsAll(List.of("3", "2", "1", "Next exercise: Cross")));
    }
}
