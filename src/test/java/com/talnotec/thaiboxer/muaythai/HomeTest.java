/*
 * Checks FitnessActivity's home screen: the week's workout count, time and calories read from the
 * history database, today's food progress against 1850 Cal, the plan list, and where its rows and
 * buttons lead. Another test follows the notification permission request, asked once across
 * activity instances with a toast on refusal, and the last checks that a home view left behind
 * after switching tabs does not receive later updates. Before each test the history database
 * singleton is dropped, the settings are cleared and the food database is reset through
 * FoodDiaryTest. Helpers write a finished workout through the history write executor, click
 * through ButterKnife's debounce, and poll a TextView until it shows the expected text.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.history.dao.HistoryDatabaseHolder;
import io.reactivex.schedulers.Schedulers;
import entity.HistoryDate;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void freshHistoryAndSettings() {
        // Dropping the singleton makes the next use build a new instance rather than one from an
        // earlier test.
        HistoryDatabase.instance = null;
        // Clearing the settings takes away anything an earlier test saved, including the record
        // that notifications were already requested.
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.clear().commit();
        new FoodDiaryTest().freshDatabase();
    }

    /** Saves a finished workout of today, as the workout screen does. */
    static void saveWorkoutOfToday(int seconds, int calories) throws Exception {
        HistoryDatabaseHolder holder = new HistoryDatabaseHolder(RuntimeEnvironment.getApplication());
        HistoryItem item = new HistoryItem();
        item.name = "Basic Strikes - Level 1";
        item.endTime = System.currentTimeMillis();
        item.startTime = item.endTime - seconds * 1000L;
        item.duration = seconds;
        item.calories = calories;
        // The date key is a count of days since the epoch, the same form the food screens use for
        // today.
        item.dateId = TimeUnit.MILLISECONDS.toDays(item.endTime);
        item.passed = true;
        // Both inserts run on the database's write executor, and get() blocks until they are done,
        // rethrowing any failure wrapped in an ExecutionException.
        HistoryDatabase.databaseWriteExecutor.submit(() -> {
            holder.historyDao.insertItem(item);
            holder.historyDao.insertDate(new HistoryDate(item.dateId));
        }).get();
    }

    /**
     * A click through ButterKnife's debouncing listener, which re-enables clicks by a post to the
     * main looper of the test that made the first click: later tests start it enabled.
     */
    static void click(View view) {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, so the receiver is null.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** Lets Room's background queries deliver to the main thread until the text shows. */
    static void waitForText(TextView view, String text) throws InterruptedException {
        // Polls up to 200 times, idling the main looper and sleeping 20 ms, about 4 s, before the
        // final assert.
        for (int i = 0; i < 200 && !view.getText().toString().equals(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void homeShowsTheWeekTodaysFoodAndTheProgramsAndItsButtonsLeadOn() throws Exception {
        // 3725 s is 1 h 2 min 5 s, shown as "01:02:05".
        saveWorkoutOfToday(3725, 321);
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().visible().get();

        waitForText(activity.findViewById(R.id.tv_workouts), "1");
        assertEquals("01:02:05", ((TextView) activity.findViewById(R.id.tv_minute_on_workout)).getText().toString());
        assertEquals("321", ((TextView) activity.findViewById(R.id.tv_calories)).getText().toString());
        waitForText(activity.findViewById(R.id.food_tv_progress), "0/1850 Cal");
        MaterialCalendarView calendar = activity.findViewById(R.id.plan_calendarView);
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        assertTrue(activity.bottomNavigation.getMenu().getItem(0).isChecked());

        RecyclerView list = activity.findViewById(R.id.rcv_plan);
        list.measure(0, 0);
        // A very tall layout makes every plan row attach, so the loop sees the whole list.
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        View locked = null;
        View daily = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.txt_title);
            TextView detail = row.findViewById(R.id.txt_detail);
            // Section headers have no txt_detail and are added as the bare title, such as
            // "Challenge" and "Daily".
            rows.add(title.getText() + (detail == null ? "" : " | " + detail.getText()));
            if (title.getText().toString().equals("30-Day Muay Thai Challenge")) locked = row;
            if (title.getText().toString().equals("Kicks and Knees")) daily = row;
        }
        assertEquals(List.of("Challenge", "30-Day Muay Thai Challenge | Premium: locked",
                "30-Day Fighter Challenge | Premium: locked", "Daily", "Basic Strikes | Level 1",
                "Kicks and Knees | Level 2", "Clinch and Elbows | Level 3"), rows);

        ShadowActivity shadow = shadowOf(activity);
        // Clears intents started during setup so each assert reads the one started by the click
        // just made.
        shadow.clearNextStartedActivities();
        locked.performClick();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.PremiumActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
        daily.performClick();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.preview.PreviewActivity", preview.getComponent().getClassName());
        // The "Kicks and Knees" row opens the preview with the plan whose id is 4.
        assertEquals(4, ((PlanInfo) preview.getParcelableExtra("PLAN")).id);

        click(activity.findViewById(R.id.history_button));
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.history.ui.HistoryActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
        // Runs the work posted by the previous click before the next button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.workout_button));
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        click(activity.findViewById(R.id.plan_button));
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.DietActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNotificationPermissionIsAskedOnceAndARefusalIsExplained() {
        // The permission request is made while the activity is set up, before any user action.
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        FitnessActivity activity = controller.get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.POST_NOTIFICATIONS), List.of(request.requestedPermissions));

        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Notifications are off: workout reminders will not show.", ShadowToast.getTextOfLatestToast());

        // After the first activity is destroyed, a new one asks for nothing, so the fact that the
        // request was made outlives the activity.
        controller.pause().stop().destroy();
        FitnessActivity again = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        assertNull(shadowOf(again).getLastRequestedPermission());
    }

    @Test
    public void aHomeViewLeftBehindIsNoLongerUpdated() throws Exception {
        // The food text is kept from the first home view; switching to settings leaves that view
        // behind.
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().visible().get();
        TextView left = activity.findViewById(R.id.food_tv_progress);
        waitForText(left, "0/1850 Cal");
        activity.bottomNavigation.setSelectedItemId(R.id.nav_setting);
        shadowOf(Looper.getMainLooper()).idle();

        // Logs a 200 kcal meal for today and updates the day, blocking on the io scheduler until
        // both are written.
        FoodDiaryTest.dao().insertMeal(new model.Meal(FoodDiaryTest.TODAY, 1,
                new ArrayList<>(List.of(FoodDiaryTest.food(2, "Rice", 200, 4, 1, 45))), "12:00"))
                .andThen(FoodDiaryTest.dao().updateDay(FoodDiaryTest.TODAY)).subscribeOn(Schedulers.io()).blockingGet();
        // A bounded wait with no assertion gives a late update time to reach the old view; leaving
        // the loop with the text unchanged is the expected outcome.
        for (int i = 0; i < 50 && left.getText().toString().equals("0/1850 Cal"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        String leftText = left.getText().toString();
        activity.bottomNavigation.setSelectedItemId(R.id.nav_home);
        shadowOf(Looper.getMainLooper()).idle();
        // Back on home, the current view shows the new 200 kcal while the text captured from the
        // old view stays at 0.
        waitForText(activity.findViewById(R.id.food_tv_progress), "200/1850 Cal");
        assertEquals("0/1850 Cal", leftText);
    }
}
