/*
 * Robolectric tests for the plan screens: the main plan list with this week's totals and its
 * workout calendar, the section detail list, the explore list, the week view of a multi-day plan
 * and the rest-day screen. Each test builds real activities, reads their views and checks which
 * activity and extras a click starts, without launching it. Workouts are stored through the
 * application's history manager and plan progress through AppSettings. The screens read both when
 * they are created or resumed, so that state is always written before the activity is built. Row
 * helpers lay out a RecyclerView and find rows by their shown text.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.talnotec.thaiboxer.muaythai.activity.ExploreActivity;
import com.talnotec.thaiboxer.muaythai.activity.ExploreDetailActivity;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;
import com.talnotec.thaiboxer.muaythai.activity.ReportActivity;
import com.talnotec.thaiboxer.muaythai.activity.RestTimeActivity;
import com.talnotec.thaiboxer.muaythai.activity.WeekActivity;
import com.talnotec.thaiboxer.muaythai.model.Exercise;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlanWeekTest {

    /**
     * Looks the plan up by id in the plan map of the application's data repository, so the PLAN
     * extra a test sends carries the same plan data the screens use.
     */
    static PlanInfo plan(int id) {
        return FitnessApplication.get(RuntimeEnvironment.getApplication()).dataRepository.getPlanMap().get(id);
    }

    /** Lays the list out and returns its rows. */
    static List<View> rows(RecyclerView list) {
        // Measuring, then laying the list out 20000 px tall, makes it bind a view for every item
        // rather than only those that fit a screen, so the children are the whole list.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /**
     * Finds the row whose plan name equals the text, or whose section title does for header rows
     * that have no plan name; when none matches it fails the test with the text as message.
     */
    static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            TextView name = row.findViewById(R.id.txt_plan_name);
            TextView title = row.findViewById(R.id.txt_section_title);
            if ((name != null ? name : title).getText().toString().equals(text)) return row;
        }
        throw new AssertionError(text);
    }

    /** A click through ButterKnife's debouncing listener, which takes clicks again once the looper runs. */
    static void click(View view) {
        view.performClick();
        // Idling the main looper runs the work the click posted, so the started intent or changed
        // text is in place when the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Stores a workout with one exercise lasting the given seconds from start and the given
     * calories; the main screen's week totals and calendar are built from saved entries like this.
     */
    static void saveWorkout(long start, int seconds, int calories) {
        HistoryWorkoutObject workout = new HistoryWorkoutObject();
        workout.start = start;
        workout.calories = calories;
        // The exercise ends seconds later in milliseconds: 3725 s gives an end 3,725,000 ms after
        // start.
        workout.exercises.add(new Exercise(start, start + seconds * 1000L, 0));
        // The main screen reads the history when it is built, so every save must come before
        // buildActivity.
        FitnessApplication.get(RuntimeEnvironment.getApplication()).historyManager.save(new SaveHistoryTask(workout));
    }

    @Test
    public void planListShowsThisWeeksTotalsAndMarksEveryWorkoutDay() {
        long now = System.currentTimeMillis();
        // Forty days back lies outside this week, so it must not count in the totals, yet its
        // calendar day is still marked.
        long earlier = now - 40L * 24 * 3600 * 1000;
        saveWorkout(now, 3725, 300);
        saveWorkout(earlier, 600, 100);
        Calendar future = Calendar.getInstance();
        // A date in year 3001 lies in the future; the screen shows the toast checked below and
        // leaves it out of the totals.
        future.set(3001, Calendar.JANUARY, 1);
        saveWorkout(future.getTimeInMillis(), 60, 10);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only today's workout counts: 3725 s is 1 h 2 min 5 s, shown as 01:02:05, with its 300
        // kcal and a workout count of 1.
        assertEquals("01:02:05", ((TextView) activity.findViewById(R.id.txt_minute)).getText().toString());
        assertEquals("300", ((TextView) activity.findViewById(R.id.txt_calories)).getText().toString());
        assertEquals("1", ((TextView) activity.findViewById(R.id.txt_workout_n)).getText().toString());
        assertEquals("Invalid date", ShadowToast.getTextOfLatestToast());

        // The calendar keeps its decorators in a private list, read here by reflection; the last
        // one added marks the days that have a workout.
        List<DayViewDecorator> decorators = ReflectionHelpers.getField(activity.findViewById(R.id.plan_calendar), "dayViewDecorators");
        DayViewDecorator finished = decorators.get(decorators.size() - 1);
        assertTrue(finished.shouldDecorate(CalendarDay.from(new java.util.Date(now))));
        assertTrue(finished.shouldDecorate(CalendarDay.from(new java.util.Date(earlier))));
        // Yesterday has no saved workout and stays unmarked, while the day forty days back is
        // marked: the calendar covers all history, not only this week.
        assertFalse(finished.shouldDecorate(CalendarDay.from(new java.util.Date(now - 24L * 3600 * 1000))));
    }

    @Test
    public void weekTotalsOpenTheReport() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the week totals block starts the report screen; the intent is taken from the
        // activity's shadow.
        click(activity.findViewById(R.id.ln_week));
        assertEquals(ReportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moreShowsAllPlansOfTheSectionAndOpensOne() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The Daily workouts header row carries a more button that opens the section's full plan
        // list in a detail screen.
        row(main.findViewById(R.id.rc_plan), "Daily workouts").findViewById(R.id.btn_more).performClick();
        Intent more = shadowOf(main).getNextStartedActivity();
        assertEquals(ExploreDetailActivity.class.getName(), more.getComponent().getClassName());

        // The detail screen is built from the very intent the main screen started, so the section
        // title and plans it shows come from that intent.
        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, more).setup().get();
        assertEquals("Daily workouts", detail.getTitle().toString());
        List<String> names = new ArrayList<>();
        for (View row : rows(detail.findViewById(R.id.rc_detail_explore))) {
            names.add(((TextView) row.findViewById(R.id.txt_plan_name)).getText().toString());
        }
        // The section holds these three plans in this order.
        assertEquals(List.of("Basic Strikes", "Kicks and Knees", "Clinch and Elbows"), names);

        row(detail.findViewById(R.id.rc_detail_explore), "Kicks and Knees").performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), started.getComponent().getClassName());
        // A daily plan opens the preview straight at day index 0 rather than a week view.
        assertEquals(4, ((PlanInfo) started.getParcelableExtra("PLAN")).id);
        assertEquals(0, started.getIntExtra("DAY_NUMBER", -1));
    }

    @Test
    public void weekViewShowsProgressStartsTheNextDayAndResets() {
        // Progress 6 means six days of plan 1 are done; it is stored before the activity is built
        // because WeekActivity reads it on creation.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setPlanProgress(1, 6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeekActivity.class).putExtra("PLAN", plan(1));
        ActivityController<WeekActivity> controller = Robolectric.buildActivity(WeekActivity.class, intent).setup();
        WeekActivity activity = controller.get();

        ProgressBar progress = activity.findViewById(R.id.plan_progressBar);
        // Plan 1 runs 28 days, so 28 - 6 = 22 days are left.
        assertEquals(28, progress.getMax());
        assertEquals(6, progress.getProgress());
        assertEquals("22 days left", ((TextView) activity.findViewById(R.id.txt_plan_progress)).getText().toString());
        List<View> weeks = rows(activity.findViewById(R.id.rc_week));
        assertEquals(4, weeks.size());
        // Week one's day cells: index 5 is day 6, done and shown as a tick mark, and index 6 is
        // day 7, not yet done, showing its number.
        ViewGroup days = weeks.get(0).findViewById(R.id.ln_days);
        assertEquals("\u2713", ((TextView) days.getChildAt(5)).getText().toString());
        assertEquals("7", ((TextView) days.getChildAt(6)).getText().toString());
        // The percent is truncated: 6 of 7 days is 85.7 %, shown as 85%, and week two has no day
        // done.
        assertEquals("85%", ((TextView) weeks.get(0).findViewById(R.id.txt_week_percent)).getText().toString());
        assertEquals("0%", ((TextView) weeks.get(1).findViewById(R.id.txt_week_percent)).getText().toString());

        // Day 7 of this plan has no exercises: a rest day.
        click(activity.findViewById(R.id.btn_goto));
        Intent rest = shadowOf(activity).getNextStartedActivity();
        assertEquals(RestTimeActivity.class.getName(), rest.getComponent().getClassName());
        assertEquals(1, ((PlanInfo) rest.getParcelableExtra("PLAN")).id);
        // The rest screen gets the day as a number counted from 1: progress 6 plus one gives day
        // 7.
        assertEquals(7, rest.getIntExtra("DAY_NUMBER", -1));

        // Back from the rest day with it done: day 8 is a workout day, opened at index 7.
        AppSettings.getInstance(activity).setPlanProgress(1, 7);
        // Pausing and resuming makes the screen read the stored progress again, so the label drops
        // to 28 - 7 = 21.
        controller.pause().resume();
        assertEquals("21 days left", ((TextView) activity.findViewById(R.id.txt_plan_progress)).getText().toString());
        click(activity.findViewById(R.id.btn_goto));
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(7, preview.getIntExtra("DAY_NUMBER", -1));

        // Reset asks first; only the dialog's positive button clears progress to 0, and the label
        // is refreshed at once to all 28 days.
        shadowOf(activity).clickMenuItem(R.id.action_reset);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(0, AppSettings.getInstance(activity).getPlanProgress(1));
        assertEquals("28 days left", ((TextView) activity.findViewById(R.id.txt_plan_progress)).getText().toString());
    }

    @Test
    public void restDayDoneAdvancesThePlan() {
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).setPlanProgress(1, 6);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestTimeActivity.class)
                .putExtra("PLAN", plan(1)).putExtra("DAY_NUMBER", 7);
        RestTimeActivity activity = Robolectric.buildActivity(RestTimeActivity.class, intent).setup().get();
        // The rest screen takes its day number from the DAY_NUMBER extra and shows it as its
        // label.
        assertEquals("Day 7", ((TextView) activity.findViewById(R.id.txt_rest_day)).getText().toString());
        // Marking the rest day done stores progress 7 for plan 1 and finishes the screen.
        activity.findViewById(R.id.btn_rest_done).performClick();
        assertEquals(7, AppSettings.getInstance(activity).getPlanProgress(1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exploreListsThePlanSectionsAndOpensWeeksOrPreview() {
        // Explore shows one flat list: each section's header row followed by its plans, section
        // after section.
        ExploreActivity activity = Robolectric.buildActivity(ExploreActivity.class).setup().get();
        List<String> texts = new ArrayList<>();
        for (View row : rows(activity.findViewById(R.id.rc_explore))) {
            TextView name = row.findViewById(R.id.txt_plan_name);
            // Header rows have no plan name view, so their section title is read instead.
            texts.add((name != null ? name : (TextView) row.findViewById(R.id.txt_section_title)).getText().toString());
        }
        assertEquals(List.of("Challenge", "30-Day Muay Thai Challenge", "30-Day Fighter Challenge",
                "Daily workouts", "Basic Strikes", "Kicks and Knees", "Clinch and Elbows"), texts);

        // A challenge plan opens the week view with that plan, here plan 2.
        row(activity.findViewById(R.id.rc_explore), "30-Day Fighter Challenge").performClick();
        Intent week = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeekActivity.class.getName(), week.getComponent().getClassName());
        assertEquals(2, ((PlanInfo) week.getParcelableExtra("PLAN")).id);

        // A daily plan skips the week view and opens the preview at day index 0, here for plan 5.
        row(activity.findViewById(R.id.rc_explore), "Clinch and Elbows").performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(5, ((PlanInfo) preview.getParcelableExtra("PLAN")).id);
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));
    }
}
