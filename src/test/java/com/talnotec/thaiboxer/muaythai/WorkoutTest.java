package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.widget.TextView;

import com.talnotec.thaiboxer.muaythai.activity.DoneActivity;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutActivity;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {

    private PlanInfo plan;

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        plan = FitnessApplication.get(RuntimeEnvironment.getApplication()).dataRepository.getPlanMap().get(3);
    }

    /** A day of two exercises: Jab for 20 s, then 5 Crosses (counted); the extras PreviewActivity sends. */
    private Intent previewIntent(Class<?> workout) {
        PlanObject day = new PlanObject();
        day.name = "Test day";
        day.addAction(new PlanObject.ActionObject(0, 20));
        day.addAction(new PlanObject.ActionObject(1, 5));
        return new Intent(RuntimeEnvironment.getApplication(), workout)
                .putExtra("PLAN", plan).putExtra("DAY_NUMBER", 0).putExtra("PLAN_OBJECT", day);
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void wholeWorkoutIsSavedAndOpensDone() throws Exception {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, previewIntent(WorkoutActivity.class)).setup().get();
        assertEquals("1/2", text(activity, R.id.txt_progress));
        assertEquals("Ready to go!", text(activity, R.id.txt_break));
        assertEquals("Jab", text(activity, R.id.txt_exercise_name));

        idle(15);
        assertEquals("Jab  x20s", text(activity, R.id.txt_exercise_name));
        assertEquals("3", text(activity, R.id.txt_count_down));
        idle(4);
        assertTrue(text(activity, R.id.txt_time).startsWith("00:1"));
        idle(20);
        assertEquals("2/2", text(activity, R.id.txt_progress));
        assertEquals("Cross", text(activity, R.id.txt_exercise_name));
        assertEquals("Rest", text(activity, R.id.txt_break));
        assertEquals(1f, activity.progressValues.get(0), 0f);

        idle(21);
        assertEquals("Cross  x5", text(activity, R.id.txt_exercise_name));
        idle(4);
        assertEquals("x5", text(activity, R.id.txt_time));
        activity.findViewById(R.id.img_done_exercise).performClick();
        idle(1);

        assertTrue(activity.isFinishing());
        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        HistoryItem history = done.getParcelableExtra("HISTORY");
        assertEquals("Basic Strikes - Level 1", history.name);
        assertTrue(history.passed);
        assertEquals(1, AppSettings.getInstance(activity).getPlanProgress(3));

        HistoryDatabase.databaseWriteExecutor.submit(() -> { }).get();
        try (Cursor c = HistoryDatabase.instance.getOpenHelper().getReadableDatabase()
                .query("SELECT name, duration, calories, passed FROM HistoryItem")) {
            assertTrue(c.moveToFirst());
            assertEquals("Basic Strikes - Level 1", c.getString(0));
            assertEquals(history.duration, c.getInt(1));
            assertEquals(history.calories, c.getInt(2));
            assertEquals(1, c.getInt(3));
        }
    }

    @Test
    public void flatBuildRunsTheDayAndSavesItsRecord() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putInt("CURRENT_DAY", 2).commit();
        com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity activity = Robolectric.buildActivity(
                com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity.class,
                previewIntent(com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity.class)).setup().get();
        assertEquals("Ready to go!", text(activity, R.id.txt_break));
        idle(15 + 4 + 20);
        assertEquals("Cross", text(activity, R.id.txt_exercise_name));
        idle(20 + 4);
        activity.findViewById(R.id.img_done_exercise).performClick();
        idle(1);

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        HistoryWorkoutObject history = done.getParcelableExtra("HISTORY");
        assertEquals(2, history.exercises.size());
        assertEquals(2, history.day);
        assertTrue(history.end >= history.start);
        List<SaveHistoryTask> saved = FitnessApplication.get(activity).historyManager.getAllWorkouts();
        assertEquals(1, saved.size());
        assertEquals("Basic Strikes", saved.get(0).getWorkout().namePlan);
        assertEquals(history.calories, saved.get(0).getWorkout().calories);
        assertEquals(2, AppSettings.getInstance(activity).getPlanProgress(3));
    }
}
