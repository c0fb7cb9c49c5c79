/*
 * Robolectric tests for custom workouts: listing them from the home screen, creating one through
 * the add dialog, deleting with confirmation, opening one through the week and preview screens,
 * and editing its days. Each test writes rows into the my_workout table and plan files through
 * app.dataRepository, then drives real activities built from the intents the previous screen
 * started. It checks the database, the saved plans and the on-screen text. The @Before method has
 * to run first, because it resets state that outlives each test.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.activity.CustomLannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.SelectExerciseActivity;
import com.talnotec.thaiboxer.muaythai.activity.WeekActivity;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutTest {

    /**
     * The cast holds because Robolectric creates the manifest's application class; the tests use
     * its dataRepository to read and save plan files.
     */
    private final FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
    private WorkoutDatabase database;

    @Before
    public void emptyTable() throws Exception {
        // ButterKnife re-enables clicks through a posted task; one left queued by an earlier test
        // class is dropped with its looper, which would leave every bound click ignored
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // The null target works because the field is static; setting it to true before each test
        // keeps the first performClick from being swallowed.
        enabled.setBoolean(null, true);
        // the database is a process-wide singleton: start each test with no custom workouts
        database = WorkoutDatabase.getInstance(app, "workout.db");
        database.db.delete("my_workout", null, null);
    }

    /**
     * Inserts a row with time 0, total set to the number of days, type 3 and level 0. The plan
     * column depends on the new id, so it is filled by a second update once insert has returned
     * that id; for example, id 7 gives custom_plan_7.json. Only the row is written, never the plan
     * file.
     */
    private int storeWorkout(String name, int days) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("time", "0");
        values.put("total", days);
        values.put("image", "custom_workout.jpg");
        values.put("type", 3);
        values.put("level", 0);
        // insert returns a long row id, or -1 on failure; the cast assumes the id fits in an int.
        int id = (int) database.db.insert("my_workout", null, values);
        values.clear();
        values.put("plan", "custom_plan_" + id + ".json");
        database.db.update("my_workout", values, "id = ?", new String[]{String.valueOf(id)});
        return id;
    }

    /**
     * Forces a layout 1080 px wide and 4000 px tall, so the RecyclerView creates child views for
     * every row that fits, then reads the TextView with the given id from each child. A child
     * without that view yields null, so positions in the result still match the list's rows; rows
     * below 4000 px are left out.
     */
    private static List<String> texts(RecyclerView list, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            result.add(text == null ? null : text.getText().toString());
        }
        return result;
    }

    /**
     * Uses the real entry point: the custom workout button on MainActivity must request
     * LannoVelActivity, and that activity is built from the very intent requested, extras
     * included.
     */
    private LannoVelActivity openMyWorkouts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_custom_workout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LannoVelActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LannoVelActivity.class, intent).setup().visible().get();
    }

    @Test
    public void planListButtonOpensMyWorkoutsWithNameAndDays() {
        storeWorkout("Morning", 28);
        storeWorkout("Pads", 5);
        LannoVelActivity activity = openMyWorkouts();
        RecyclerView list = activity.findViewById(R.id.rc_my_workout);
        // Rows are expected in insertion order, with each days label built from the total column;
        // total 28 gives "28 days".
        assertEquals(Arrays.asList("Morning", "Pads"), texts(list, R.id.txt_workout_name));
        assertEquals(Arrays.asList("28 days", "5 days"), texts(list, R.id.txt_workout_days));
    }

    @Test
    public void addRefusesAnEmptyNameThenCreatesTheWorkoutWithDay1PresetAndOpensTheEditor() {
        LannoVelActivity activity = openMyWorkouts();
        activity.findViewById(R.id.btn_add_workout).performClick();
        // Idling runs the main-thread work queued by the click, so the latest dialog is the add
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker days = dialog.findViewById(R.id.time_picker);
        assertEquals(1, days.getMinValue());
        assertEquals(60, days.getMaxValue());
        assertEquals(28, days.getValue());

        // A positive click with an empty name must leave the dialog open, set an error on the name
        // field and store nothing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(dialog.isShowing());
        assertNotNull(((EditText) dialog.findViewById(R.id.txt_name)).getError());
        assertTrue(database.getMyWorkouts().isEmpty());

        ((EditText) dialog.findViewById(R.id.txt_name)).setText("Morning");
        days.setValue(3);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Creating with 3 days stores dayCount 3 and a plan key built from the new id. The saved
        // plan has three days: day 1 holds a 16-action preset whose first action id is 86, and day
        // 3 is checked as empty.
        PlanInfo stored = database.getMyWorkouts().get(0);
        assertEquals("Morning", stored.name);
        assertEquals(3, stored.dayCount);
        assertEquals("custom_plan_" + stored.id + ".json", stored.planKey);
        List<PlanObject> plan = app.dataRepository.getPlans(stored.planKey);
        assertEquals(3, plan.size());
        assertEquals(16, plan.get(0).actions.size());
        assertEquals(86, plan.get(0).actions.get(0).actionId);
        assertEquals(0, plan.get(2).actions.size());

        // The new workout's editor is opened with its id in CUSTOM_ID; the default of -1 makes a
        // missing extra fail the comparison.
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomLannoVelActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(stored.id, editor.getIntExtra("CUSTOM_ID", -1));
        // The list already shows the new row without the screen being reopened.
        assertEquals(Arrays.asList("Morning"), texts(activity.findViewById(R.id.rc_my_workout), R.id.txt_workout_name));
    }

    @Test
    public void deleteAsksFirstCancelKeepsItOkRemovesIt() {
        storeWorkout("Morning", 28);
        LannoVelActivity activity = openMyWorkouts();
        RecyclerView list = activity.findViewById(R.id.rc_my_workout);
        // Called only for its layout side effect, so that getChildAt(0) below returns a bound row.
        texts(list, R.id.txt_workout_name);

        // The first delete is cancelled and must keep the row. The second is confirmed and must
        // remove it from the database and the adapter and show a Deleted toast.
        list.getChildAt(0).findViewById(R.id.img_delete_workout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, database.getMyWorkouts().size());

        list.getChildAt(0).findViewById(R.id.img_delete_workout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(database.getMyWorkouts().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    /** A stored custom workout of two days: day 1 Jab 30 and Cross 20, day 2 empty. */
    private int storeTwoDayWorkout() {
        int id = storeWorkout("Morning", 2);
        // ActionObject takes an action id and a count, so day 1 gets ids 0 and 1 with counts 30
        // and 20, and day 2 stays empty; both days are named Custom.
        plan.PlanHolder holder = new plan.PlanHolder();
        for (int day = 0; day < 2; day++) {
            holder.days.add(new PlanObject());
            holder.days.get(day).name = "Custom";
        }
        holder.days.get(0).addAction(new PlanObject.ActionObject(0, 30));
        holder.days.get(0).addAction(new PlanObject.ActionObject(1, 20));
        // Saved under the same key the table row points to, which is how the workout's screens
        // find this plan.
        app.dataRepository.savePlan("custom_plan_" + id + ".json", holder.build());
        // Progress 0 means no day done, so the week screen later shows both days as left.
        AppSettings.getInstance(app).setPlanProgress(id, 0);
        // commit writes synchronously, so the value is in place before any screen is built.
        AppSettings.getInstance(app).editor.putBoolean("FIRST_REMIND", false).commit();
        return id;
    }

    /** Starts the activity that the given one just asked for, as Android would. */
    private <T extends Activity> T start(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the target class first turns wrong navigation into a clear assertion failure.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void openingAWorkoutRunsItThroughTheWeekAndPreviewScreens() {
        int id = storeTwoDayWorkout();
        LannoVelActivity activity = openMyWorkouts();
        RecyclerView list = activity.findViewById(R.id.rc_my_workout);
        texts(list, R.id.txt_workout_name);
        // Clicking the row must request WeekActivity for the stored workout, and its progress
        // label must count both days as left.
        list.getChildAt(0).performClick();
        WeekActivity week = start(activity, WeekActivity.class);
        assertEquals(id, week.plan.id);
        assertEquals("2 days left", ((TextView) week.findViewById(R.id.txt_plan_progress)).getText().toString());

        week.findViewById(R.id.btn_goto).performClick();
        PreviewActivity preview = start(week, PreviewActivity.class);
        // Day 1's actions are expected as "Jab x30s" for id 0 with count 30 and "Cross x20" for id
        // 1 with count 20.
        assertEquals(Arrays.asList("Jab x30s", "Cross x20"), PreviewTest.rows(preview.findViewById(R.id.rc_demo)));
    }

    @Test
    public void weekScreensEditItemOpensTheEditorAndTheSavedDaysAreWhatPreviewShows() {
        int id = storeTwoDayWorkout();
        // The PlanInfo is read back from the database, so the week screen receives the stored row
        // with its id and plan key.
        PlanInfo plan = database.getMyWorkouts().get(0);
        WeekActivity week = Robolectric.buildActivity(WeekActivity.class,
                new Intent(app, WeekActivity.class).putExtra("PLAN", plan)).setup().get();
        shadowOf(week).clickMenuItem(R.id.action_edit);
        Intent edit = shadowOf(week).getNextStartedActivity();
        assertEquals(CustomLannoVelActivity.class.getName(), edit.getComponent().getClassName());
        CustomLannoVelActivity editor = Robolectric.buildActivity(CustomLannoVelActivity.class, edit).setup().get();
        assertEquals(0, editor.customId);

        // Copy to all followed by save puts day 1's actions on day 2. The preview for DAY_NUMBER
        // 1, the second day and empty until now, must therefore show day 1's two actions.
        shadowOf(editor).clickMenuItem(R.id.action_copy_to_all);
        shadowOf(editor).clickMenuItem(R.id.action_save);
        Intent dayTwo = new Intent(app, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY_NUMBER", 1);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, dayTwo).setup().get();
        assertEquals(Arrays.asList("Jab x30s", "Cross x20"), PreviewTest.rows(preview.findViewById(R.id.rc_demo)));
    }

    private static void touch(RecyclerView list, int action, float x, float y) {
        // Down and up are followed by idling, so the work that a tap or drop posts has run before
        // the next check.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, y, 0));
        // not while an item is dragged: the list then keeps posting checks with no delay
        if (action != android.view.MotionEvent.ACTION_MOVE) shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row's centre (or that of its view with the given id) in list coordinates. */
    private static float[] centre(RecyclerView list, int row, int id) {
        View item = list.getChildAt(row);
        View target = id == 0 ? item : item.findViewById(id);
        // With id 0 the whole row is the target, so no offset inside the row is added. Otherwise
        // the child's left and top are added, which only holds when the child sits directly inside
        // the row. For example, a row at top 200 with a handle 40 px high at top 10 gives y = 200
        // + 10 + 20 = 230.
        int left = id == 0 ? 0 : target.getLeft();
        int top = id == 0 ? 0 : target.getTop();
        return new float[]{item.getLeft() + left + target.getWidth() / 2f, item.getTop() + top + target.getHeight() / 2f};
    }

    @Test
    public void editorExpandsDaysDragsAddsCopiesDayOneAndSaves() {
        int id = storeTwoDayWorkout();
        String planKey = "custom_plan_" + id + ".json";

        Intent intent = new Intent(app, CustomLannoVelActivity.class).putExtra("CUSTOM_ID", id);
        CustomLannoVelActivity activity = Robolectric.buildActivity(CustomLannoVelActivity.class, intent).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rc_custom_workout);
        // Names are read from the repository, so the test does not depend on their text; exercises
        // 0 and 1 are day 1's actions.
        String first = app.dataRepository.getExercises().get(0).name;
        String second = app.dataRepository.getExercises().get(1).name;
        // Day headers and exercise rows share txt_name, so the flat list reads: header, day 1's
        // two exercises, header.
        assertEquals(Arrays.asList("Day 1", first, second, "Day 2"), texts(list, R.id.txt_name));

        // tap day 1 to collapse it, again to expand it
        float[] day1 = centre(list, 0, R.id.txt_name);
        touch(list, android.view.MotionEvent.ACTION_DOWN, day1[0], day1[1]);
        touch(list, android.view.MotionEvent.ACTION_UP, day1[0], day1[1]);
        assertEquals(Arrays.asList("Day 1", "Day 2"), texts(list, R.id.txt_name));
        touch(list, android.view.MotionEvent.ACTION_DOWN, day1[0], day1[1]);
        touch(list, android.view.MotionEvent.ACTION_UP, day1[0], day1[1]);
        assertEquals(Arrays.asList("Day 1", first, second, "Day 2"), texts(list, R.id.txt_name));

        // drag the first exercise by its handle below the second
        float[] handle = centre(list, 1, R.id.drag_handle);
        float[] below = centre(list, 2, 0);
        touch(list, android.view.MotionEvent.ACTION_DOWN, handle[0], handle[1]);
        // The pointer moves in 5 px steps to 10 px past the second row's centre, so the dragged
        // row crosses that centre and the two swap.
        for (float y = handle[1]; y <= below[1] + 10; y += 5) {
            touch(list, android.view.MotionEvent.ACTION_MOVE, handle[0], y);
        }
        touch(list, android.view.MotionEvent.ACTION_UP, handle[0], below[1] + 10);
        assertEquals(Arrays.asList("Day 1", second, first, "Day 2"), texts(list, R.id.txt_name));

        // add exercises 5 and 6 to day 2 through the exercise picker
        list.getChildAt(3).findViewById(R.id.btn_add_exercise).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SelectExerciseActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1212, pick.requestCode);
        // The result returns exercise ids 5 and 6 under ADD_ACTIONS, after which day 2, plans
        // index 1, must hold two actions.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(Arrays.asList(5, 6))));
        assertEquals(2, activity.exerciseData.plans.get(1).actions.size());

        // Copying after the drag means every saved day must begin with id 1 count 20, then id 0
        // count 30, the order the drag produced; the save reports "Update plan Morning".
        shadowOf(activity).clickMenuItem(R.id.action_copy_to_all);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertEquals("Update plan Morning", ShadowToast.getTextOfLatestToast());
        for (PlanObject day : app.dataRepository.getPlans(planKey)) {
            assertEquals(Arrays.asList(1, 0), Arrays.asList(day.actions.get(0).actionId, day.actions.get(1).actionId));
            assertEquals(Arrays.asList(20, 30), Arrays.asList(day.actions.get(0).count, day.actions.get(1).count));
        }
    }
}
