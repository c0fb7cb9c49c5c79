/*
 * Checks the workout history screen against the WorkoutDatabase held by FitnessApplication. The
 * history table is cleared, three workouts are saved (two today at 09:00 and 18:00, one on another
 * day of this month), and HistoryFragment is hosted in a plain AppCompatActivity. Once its loading
 * spinner hides, the month's totals, the row count and the calendar's day marks are checked; the
 * calendar's decorator list and date listener are private to MaterialCalendarView and are read by
 * reflection. Selecting today through that listener then narrows the totals and the list to
 * today's two workouts.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.talnotec.thaiboxer.muaythai.fragment.HistoryFragment;
import com.talnotec.thaiboxer.muaythai.model.Exercise;
import com.talnotec.thaiboxer.muaythai.model.HistoryWorkoutObject;
import com.talnotec.thaiboxer.muaythai.model.SaveHistoryTask;
import com.talnotec.thaiboxer.muaythai.utils.WorkoutDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void calendarMarksWorkoutDaysAndListsAMonthOrADay() throws Exception {
        WorkoutDatabase history = FitnessApplication.get(RuntimeEnvironment.getApplication()).historyManager;
        history.db.delete("history", null, null);
        Calendar today = Calendar.getInstance();
        // Day 1 is used for the other workout, or day 2 when today is the 1st, so it falls in the
        // same month but not on today.
        int otherDay = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        history.save(workout(at(today, today.get(Calendar.DAY_OF_MONTH), 9), 1, "Fighter", 300, 40));
        history.save(workout(at(today, today.get(Calendar.DAY_OF_MONTH), 18), 2, "Kicks", 125, 20));
        history.save(workout(at(today, otherDay, 9), 1, "Fighter", 600, 75));

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        HistoryFragment fragment = new HistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitForList(fragment);

        // The month's total is 300 + 125 + 600 = 1025 s, which is 17 min 5 s, and 40 + 20 + 75 =
        // 135 kcal.
        assertEquals("00:17:05s", fragment.mDuration.getText().toString());
        assertEquals(" 135 kcal", fragment.mCalories.getText().toString());
        assertEquals(3, fragment.historyAdapter.getItemCount());
        int month = today.get(Calendar.MONTH);
        // The first decorator is the one that marks days with a workout.
        DayViewDecorator marks = (DayViewDecorator) ((List<?>) field(fragment, "dayViewDecorators")).get(0);
        assertTrue(marks.shouldDecorate(CalendarDay.from(today.get(Calendar.YEAR), month, otherDay)));
        assertTrue(marks.shouldDecorate(CalendarDay.from(today)));
        assertFalse(marks.shouldDecorate(CalendarDay.from(today.get(Calendar.YEAR), month, otherDay == 1 ? 3 : 4)));

        ((OnDateSelectedListener) field(fragment, "listener")).onDateSelected(fragment.calendarView, CalendarDay.from(today), true);
        waitForList(fragment);
        // Today alone adds up to 300 + 125 = 425 s, which is 7 min 5 s.
        assertEquals("00:07:05s", fragment.mDuration.getText().toString());
        RecyclerView list = fragment.mHistoryRc;
        // The list is laid out by hand on a tall area so every row attaches as a child.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getChildCount());
        // The 18:00 workout comes first, and its 125 s read as "02:05"; the type 1 row adds the
        // plan's day to its name while this type 2 row does not.
        assertEquals("Kicks", text(list.getChildAt(0), R.id.txt_plan_name));
        assertEquals("02:05", text(list.getChildAt(0), R.id.txt_duration));
        assertEquals("Fighter - DAY 3", text(list.getChildAt(1), R.id.txt_plan_name));
    }

    private static long at(Calendar month, int day, int hour) {
        // Works on a clone so the shared today Calendar keeps its day; the minutes and seconds of
        // the current time are kept.
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        c.set(Calendar.HOUR_OF_DAY, hour);
        return c.getTimeInMillis();
    }

    private static SaveHistoryTask workout(long start, int type, String plan, int seconds, int kcal) {
        HistoryWorkoutObject w = new HistoryWorkoutObject();
        w.type = type;
        w.namePlan = plan;
        w.day = 3;
        w.start = start;
        // The 1000L makes the product a long, so long durations do not overflow int arithmetic.
        w.end = start + seconds * 1000L;
        w.calories = kcal;
        // A single exercise spans the whole workout.
        w.exercises.add(new Exercise(start, w.end, 0));
        return new SaveHistoryTask(w);
    }

    private static Object field(HistoryFragment fragment, String name) throws Exception {
        Field f = MaterialCalendarView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(fragment.calendarView);
    }

    /**
     * Waits at most 200 rounds of 10 ms while the spinner shows, then requires it to be GONE.
     */
    static void waitForList(HistoryFragment fragment) throws InterruptedException {
        for (int i = 0; i < 200 && fragment.mLoadingPrg.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, fragment.mLoadingPrg.getVisibility());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
