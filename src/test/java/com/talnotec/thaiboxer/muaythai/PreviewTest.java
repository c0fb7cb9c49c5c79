/*
 * Robolectric tests for the workout preview and the screens it reaches: the day's exercise list
 * and totals, edit mode with drag, swipe, add and time changes, the premium unlock dialog, the
 * first-training tip, the exercise picker, the exercise detail screen and the demo dialog. Plans
 * come from the application's data repository and are sent as PLAN with DAY_NUMBER 0. Settings and
 * saved day edits live in shared app state, so they are written before an activity is built and
 * read back by a second build to prove they persist. Row helpers turn a laid-out list into strings
 * so whole days compare at once.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.thaiboxer.muaythai.activity.ExerciseDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.PremiumActivity;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.SelectExerciseActivity;
import com.talnotec.thaiboxer.muaythai.activity.exercise.ExerciseObject;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.customui.DialogDemoWorkout;
import com.talnotec.thaiboxer.muaythai.customui.DialogEditWorkout;
import com.talnotec.thaiboxer.muaythai.fragment.VideoDemoFragment;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.talnotec.thaiboxer.muaythai.utils.DataRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutViewModel;
import app.shared.core.base.video.VideoUrlFragment;
import touch.ItemTouchCallback;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * The application's data repository, fetched before each test; it holds plans by id and the
     * exercise catalogue in a fixed order that the index lookups below rely on.
     */
    DataRepository data;

    @Before
    public void setUp() {
        data = FitnessApplication.get(RuntimeEnvironment.getApplication()).dataRepository;
    }

    /** The preview of a plan's first day, as the plan list opens it; the first-training tip is off unless asked. */
    Intent preview(Class<? extends Activity> screen, int planId, boolean firstTip) {
        // commit writes the flag at once, before the activity reads it while being created; true
        // lets the first-training tip show.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putBoolean("FIRST_REMIND", firstTip).commit();
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("PLAN", data.getPlanMap().get(planId)).putExtra("DAY_NUMBER", 0);
    }

    /**
     * Lays the list out tall enough to bind every row, then renders each row as text: exercise
     * rows as name, space, count, such as Jab x30s, and rows without a count view, which are bare
     * TextViews as in the picker, as their own text.
     */
    static List<String> rows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView count = row.findViewById(R.id.txt_exercise_count);
            rows.add(count == null ? ((TextView) row).getText().toString()
                    : ((TextView) row.findViewById(R.id.txt_exercise_name)).getText() + " " + count.getText());
        }
        return rows;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Plan 3's first day as rows() renders it, in list order; the count strings are compared
     * exactly, with or without the trailing s.
     */
    static final List<String> BASIC_STRIKES = List.of("Hip Circles x30s", "Squats x30s", "Jab x30s", "Cross x30",
            "Lead Hook x30", "Jab Cross x30s", "Front Split Stretch x30s");

    @Test
    public void previewShowsTheDayWithTotalsAndStartsTheWorkout() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview(PreviewActivity.class, 3, false)).setup().get();
        assertEquals(BASIC_STRIKES, rows(activity.findViewById(R.id.rc_demo)));
        // The header total is the number of rows in the day: 7.
        assertEquals("7", text(activity, R.id.txt_exercise_count));
        // 7 x 30 s of exercise and 7 x 20 s of rest
        assertEquals(" 5:50", text(activity, R.id.txt_time_execution));
        assertEquals("46", text(activity, R.id.txt_kcal));
        assertEquals("Level 1", text(activity, R.id.txt_level));

        // Start hands the workout screen the plan, the day index and a PlanObject whose actions
        // are the day's 7 exercises.
        activity.findViewById(R.id.btn_goto).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.talnotec.thaiboxer.muaythai.activity.ui.workout.WorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, ((PlanInfo) started.getParcelableExtra("PLAN")).id);
        assertEquals(0, started.getIntExtra("DAY_NUMBER", -1));
        assertEquals(7, ((PlanObject) started.getParcelableExtra("PLAN_OBJECT")).actions.size());
    }

    @Test
    public void newestPreviewShowsTheDayWithTotalsAndStartsTheWorkout() {
        // The preview screen of the activity.preview package shows the same day under its own view
        // ids and starts the workout screen of the activity.workout package.
        Class<com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity> screen = com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity.class;
        Activity activity = Robolectric.buildActivity(screen, preview(screen, 3, false)).setup().get();
        assertEquals(BASIC_STRIKES, rows(activity.findViewById(R.id.mDemoRc)));
        assertEquals("7", text(activity, R.id.mTotal));
        // Same totals as the other preview screen, down to the space that pads the minutes to two
        // characters.
        assertEquals(" 5:50", text(activity, R.id.mExecutionTime));
        assertEquals("46", text(activity, R.id.mKcal));
        assertEquals("Level 1", text(activity, R.id.mPlanLevel));

        activity.findViewById(R.id.mStart).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, ((PlanInfo) started.getParcelableExtra("PLAN")).id);
        assertEquals(7, ((PlanObject) started.getParcelableExtra("PLAN_OBJECT")).actions.size());
    }

    @Test
    public void newestPreviewEditItemReadsDoneWhileEditingAndEditOutside() {
        Class<com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity> screen = com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity.class;
        com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity activity = Robolectric.buildActivity(screen, preview(screen, 3, false)).setup().get();
        // Selecting the edit item flips its title between Edit and Done, once per selection.
        android.view.MenuItem edit = activity.optionsMenu.findItem(R.id.menu_edit);
        assertEquals("Edit", edit.getTitle().toString());
        activity.onOptionsItemSelected(edit);
        assertEquals("Done", edit.getTitle().toString());
        activity.onOptionsItemSelected(edit);
        assertEquals("Edit", edit.getTitle().toString());
    }

    @Test
    public void editModeReordersRemovesAddsChangesTimeResetsAndSaves() {
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview(PreviewActivity.class, 4, false)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rc_demo);
        // With no item animator, moves and removals take effect at once, so
        // findViewHolderForAdapterPosition sees the new order right after each change.
        list.setItemAnimator(null);
        // The day as first shown, kept to build the expected lists and to check the reset at the
        // end.
        List<String> day = rows(list);
        // action_save toggles edit mode; turning it on makes the add item visible.
        shadowOf(activity).clickMenuItem(R.id.action_save);
        assertTrue(activity.optionsMenu.findItem(R.id.action_add).isVisible());

        // drag row 0 onto row 1, swipe the new row 0 away
        ItemTouchCallback touch = new ItemTouchCallback(activity.adapter);
        assertTrue(touch.isLongPressDragEnabled());
        rows(list);
        // rows() before each call re-lays the list so the view holders match the current
        // positions.
        touch.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(1));
        rows(list);
        touch.onSwiped(list.findViewHolderForAdapterPosition(0), 0);
        // Trace with rows a, b, c: moving 0 onto 1 gives b, a, c, and swiping row 0 drops b,
        // leaving a, c, which is day[0] followed by day from index 2.
        List<String> expected = new ArrayList<>(day.subList(2, day.size()));
        expected.add(0, day.get(0));

        // add two exercises through the picker
        shadowOf(activity).clickMenuItem(R.id.action_add);
        // Add opens the picker for a result; answering with ids 10 and 11 appends those exercises
        // to the end of the day, each with a count of 30.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        ArrayList<Integer> picked = new ArrayList<>(List.of(10, 11));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putIntegerArrayListExtra("ADD_ACTIONS", picked));
        expected.add("Double Jab x30");
        expected.add("Body Jab x30");
        assertEquals(expected, rows(list));

        // change the first exercise's time: tap it, pick 31, save
        rows(list);
        // Tapping a row in edit mode opens the edit dialog, tagged edit_workout, once the looper
        // runs.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        DialogEditWorkout edit = (DialogEditWorkout) activity.getSupportFragmentManager().findFragmentByTag("edit_workout");
        // NumberPicker.setValue does not fire the change listener, so the internal setter is
        // called with notify true, as a user scroll would.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, edit.numberPicker, "setValueInternal",
                ReflectionHelpers.ClassParameter.from(int.class, 31), ReflectionHelpers.ClassParameter.from(boolean.class, true));
        edit.getDialog().findViewById(R.id.btSave).performClick();
        idle();
        // Only the count changes, 30 to 31; the exercise keeps its place and any trailing s.
        expected.set(0, expected.get(0).replace("x30", "x31"));
        assertEquals(expected, rows(list));

        // leaving edit mode saves the day: the next preview shows it
        shadowOf(activity).clickMenuItem(R.id.action_save);
        PreviewActivity again = Robolectric.buildActivity(PreviewActivity.class, preview(PreviewActivity.class, 4, false)).setup().get();
        assertEquals(expected, rows(again.findViewById(R.id.rc_demo)));
        assertEquals(String.valueOf(expected.size()), text(again, R.id.txt_exercise_count));

        // reset brings back the bundled day
        shadowOf(again).clickMenuItem(R.id.action_save);
        shadowOf(again).clickMenuItem(R.id.action_reset);
        assertEquals(day, rows(again.findViewById(R.id.rc_demo)));
    }

    @Test
    public void premiumPlanAsksToUnlockAndAVideoCanNotUnlockIt() {
        // Plan 5 is locked: building its preview shows the unlock dialog once the looper idles.
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview(PreviewActivity.class, 5, true)).setup().get();
        idle();
        DialogFragment unlock = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        assertTrue(unlock.getDialog().isShowing());

        unlock.getDialog().findViewById(R.id.btn_unlock_premium).performClick();
        // The premium screen is started for a result with request code 1112, which the
        // receiveResult below answers.
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Intent premium = started.intent;
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        assertEquals(1112, started.requestCode);

        // With no video to load, the video button only shows a toast and the dialog stays up.
        unlock.getDialog().findViewById(R.id.btn_unlock_video).performClick();
        assertEquals("Can not load video", ShadowToast.getTextOfLatestToast());
        idle();
        assertTrue(unlock.getDialog().isShowing());

        // a purchase made on the premium screen unlocks it
        shadowOf(activity).receiveResult(premium, Activity.RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", true));
        idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
    }

    @Test
    public void firstPreviewShowsTheTrainingTipOnce() {
        // With FIRST_REMIND true, plan 3's preview opens the tip dialog, whose example exercise is
        // Side Step.
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, preview(PreviewActivity.class, 3, true)).setup().get();
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        assertEquals("Side Step", ((TextView) tip.findViewById(R.id.txt_exercise_name)).getText().toString());
        // Confirming the tip stores FIRST_REMIND false; reading it with a default of true proves
        // the key was really written.
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(AppSettings.getInstance(activity).preferences.getBoolean("FIRST_REMIND", true));

        // Clearing the shadow's dialog record lets the null check show that the second build
        // opened no dialog at all.
        ShadowDialog.reset();
        // A copy of the first intent builds a second preview of the same day, and the stored false
        // flag keeps the tip away.
        Robolectric.buildActivity(PreviewActivity.class, new Intent(activity.getIntent())).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void pickerFiltersByCategoryAndSearchAndReturnsThePicks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectExerciseActivity.class).putExtra("PARENT", 0);
        SelectExerciseActivity activity = Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().visible().get();
        idle();
        RecyclerView list = activity.findViewById(R.id.rc_select_exercise);
        assertEquals("Select exercises", activity.getTitle().toString());
        // The picker starts on the whole catalogue, 130 rows.
        assertEquals(130, rows(list).size());

        // The Kick menu item filters to that category; the loop checks both ways, that every Kick
        // exercise is shown and no other is.
        shadowOf(activity).clickMenuItem(R.id.mn_kick);
        List<String> kicks = rows(list);
        assertEquals(20, kicks.size());
        for (ExerciseObject exercise : data.getExercises()) {
            assertEquals(exercise.category.equals("Kick"), kicks.contains(exercise.name));
        }
        shadowOf(activity).clickMenuItem(R.id.mn_all_exercise);
        assertEquals(130, rows(list).size());

        SearchView search = (SearchView) activity.optionsMenu.findItem(R.id.action_search).getActionView();
        // Search ignores case, so JAB finds 9 rows including Double Jab, and a query that matches
        // nothing empties the list.
        search.setQuery("JAB", false);
        List<String> jabs = rows(list);
        assertEquals(9, jabs.size());
        assertTrue(jabs.contains("Double Jab"));
        search.setQuery("zzz", false);
        assertEquals(0, rows(list).size());

        // Lowercase jab gives the same rows; clicking Double Jab and Body Jab marks them as
        // picked.
        search.setQuery("jab", false);
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = (TextView) list.getChildAt(i);
            if (row.getText().toString().equals("Double Jab") || row.getText().toString().equals("Body Jab")) row.performClick();
        }
        // Back returns RESULT_OK with the picked ids, 10 and 11, the same ids the edit-mode test
        // feeds into the preview.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(List.of(10, 11), shadowOf(activity).getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS"));
    }

    @Test
    public void exerciseDetailShowsTheExerciseWithAnimationAndVideoTabs() {
        // Index 85 of the catalogue is Side Step; the detail screen receives the whole object as
        // the ExerciseObject extra.
        ExerciseObject exercise = data.getExercises().get(85);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExerciseDetailActivity.class).putExtra("ExerciseObject", exercise);
        ExerciseDetailActivity activity = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        assertEquals("Side Step", text(activity, R.id.txt_my_workout_name));
        assertEquals(exercise.description, text(activity, R.id.txt_exercise_description));
        assertEquals("Core, legs", text(activity, R.id.txt_focus));
        assertEquals("Evasion", text(activity, R.id.txt_group));
        assertEquals("Level Intermediate", text(activity, R.id.txt_level));
        // The Animation tab's fragment gets exercise_anim and the Video tab's gets exercise_video
        // under the video_demo argument.
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        assertEquals("Animation", tabs.getTabAt(0).getText().toString());
        assertEquals("Video", tabs.getTabAt(1).getText().toString());
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals("exercise_anim", videoOf(pager, 0, "video_demo"));
        assertEquals("exercise_video", videoOf(pager, 1, "video_demo"));
    }

    /**
     * Selects the page, lets the pager attach its fragment, then asks the adapter for that page
     * again, which hands back the attached fragment, and reads one string argument from it.
     */
    static String videoOf(ViewPager pager, int page, String key) {
        pager.setCurrentItem(page);
        idle();
        Object fragment = pager.getAdapter().instantiateItem(pager, page);
        return ((androidx.fragment.app.Fragment) fragment).getArguments().getString(key);
    }

    @Test
    public void demoDialogShowsTheExerciseWithItsTwoVideoTabs() {
        // A plain AppCompatActivity hosts the dialog, so it is tested apart from any workout
        // screen.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ExerciseObject exercise = data.getExercises().get(0);
        // The dialog reads its exercise from the EXERCISE_OBJECT argument; index 0 of the
        // catalogue is Jab.
        DialogDemoWorkout dialog = new DialogDemoWorkout();
        Bundle args = new Bundle();
        args.putParcelable("EXERCISE_OBJECT", exercise);
        dialog.setArguments(args);
        dialog.show(host.getSupportFragmentManager(), "demo");
        idle();

        assertEquals("Jab", dialog.mExerciseName.getText().toString());
        assertEquals(exercise.description, dialog.mExerciseDescription.getText().toString());
        assertEquals(exercise.tips, dialog.mExerciseTips.getText().toString());
        assertEquals("Demo", dialog.mTabLayout.getTabAt(0).getText().toString());
        assertEquals("Video", dialog.mTabLayout.getTabAt(1).getText().toString());
        // Here the first tab holds the video demo fragment with exercise_video, and the second a
        // URL video fragment.
        assertTrue(dialog.mViewPager.getAdapter().instantiateItem(dialog.mViewPager, 0) instanceof VideoDemoFragment);
        assertEquals("exercise_video", videoOf(dialog.mViewPager, 0, "video_demo"));
        assertTrue(dialog.mViewPager.getAdapter().instantiateItem(dialog.mViewPager, 1) instanceof VideoUrlFragment);

        // Closing the dialog sets the view model's demoShowing flag from true back to false.
        WorkoutViewModel viewModel = dialog.viewModel;
        viewModel.demoShowing.setValue(true);
        dialog.getDialog().findViewById(R.id.closeButton).performClick();
        idle();
        assertFalse(viewModel.demoShowing.getValue());
        assertNotNull(host);
    }
}
