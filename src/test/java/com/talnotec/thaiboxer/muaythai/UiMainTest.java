/*
 * Drives the main screen of the "ui" build end to end under Robolectric. It starts from reset
 * singletons and empty preferences, then goes through the home list and its buttons, the drawer,
 * the toolbar menu with its billing answers, and the settings screen. start() builds a visible
 * FitnessActivity. shown() picks a drawer item and returns whichever fragment the navigation host
 * then shows. tearDown() undoes the two process-wide changes a test can leave behind: owned
 * purchases and the default night mode.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.billing.PlayBillingStandIn;
import com.google.android.material.navigation.NavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.thaiboxer.muaythai.activity.history.data.HistoryDatabase;
import com.talnotec.thaiboxer.muaythai.activity.ui.main.FitnessActivity;
import com.talnotec.thaiboxer.muaythai.activity.ui.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.fragment.ReminderFragment;
import com.talnotec.thaiboxer.muaythai.model.PlanInfo;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The "ui" build's main screen: activity/ui/main/FitnessActivity with its drawer, home and settings. */
@RunWith(RobolectricTestRunner.class)
public class UiMainTest {

    /**
     * The same AppSettings object the activity uses, read back to check what the screens stored.
     */
    private AppSettings prefs;

    @Before
    public void setUp() throws Exception {
        // HistoryDatabase.instance and FitnessActivity.sFirstCreate are static, so they are reset
        // here before each activity is built.
        HistoryDatabase.instance = null;
        FitnessActivity.sFirstCreate = false;
        // AppSettings keeps one instance per process; each test has a fresh application.
        java.lang.reflect.Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        prefs = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // clear().commit() writes synchronously, so the activity started afterwards reads empty
        // preferences.
        prefs.editor.clear().commit();
    }

    @After
    public void tearDown() {
        // Purchases added to PlayBillingStandIn.owned would otherwise carry into the next test and
        // turn its ads off.
        PlayBillingStandIn.owned.clear();
        // The default night mode is process-wide, and the settings test leaves it at
        // MODE_NIGHT_YES.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static FitnessActivity start() {
        return Robolectric.buildActivity(FitnessActivity.class).setup().visible().get();
    }

    /**
     * performIdentifierAction runs the drawer item's handler, and idling the main looper lets the
     * posted navigation finish. The current destination is then the nav host's primary navigation
     * fragment, found in the host's child fragment manager.
     */
    private static Fragment shown(FitnessActivity activity, int drawerItem) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(drawerItem, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void homeShowsTheWeekAndThePlansAndItsButtonsAndDrawerLeadOn() throws Exception {
        // 3725 s is 1 h 2 min 5 s, which the home screen must show as "01:02:05". The 321 kcal
        // must appear unchanged.
        HomeTest.saveWorkoutOfToday(3725, 321);
        FitnessActivity activity = start();
        // The totals are waited for before anything is read, and the workout count of "1" marks
        // that the saved workout has arrived.
        HomeTest.waitForText(activity.findViewById(R.id.txt_workout_n), "1");
        assertEquals("01:02:05", ((TextView) activity.findViewById(R.id.txt_minute)).getText().toString());
        assertEquals("321", ((TextView) activity.findViewById(R.id.txt_calories)).getText().toString());
        assertEquals(CalendarDay.today(), ((MaterialCalendarView) activity.findViewById(R.id.plan_calendar)).getSelectedDate());

        RecyclerView list = activity.findViewById(R.id.rc_plan);
        // measure(0, 0) is unspecified, and laying out 20000 px tall makes the list bind every row
        // instead of only those that fit a screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<String> rows = new ArrayList<>();
        View weeks = null;
        View oneDay = null;
        // Section headers carry txt_section_title and plan rows carry txt_plan_name. Each row adds
        // whichever text it has, so the list records the exact order of headers and plans.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView title = row.findViewById(R.id.txt_section_title);
            TextView name = row.findViewById(R.id.txt_plan_name);
            rows.add(title != null ? title.getText().toString() : name.getText().toString());
            // On header rows the "more" button must be hidden. Among plan rows, one multi-week
            // plan and one single-day plan are kept for the clicks below.
            if (title != null) assertEquals(View.GONE, row.findViewById(R.id.btn_more).getVisibility());
            else if (name.getText().toString().equals("30-Day Fighter Challenge")) weeks = row;
            else if (name.getText().toString().equals("Kicks and Knees")) oneDay = row;
        }
        assertEquals(List.of("Challenge", "30-Day Muay Thai Challenge", "30-Day Fighter Challenge",
                "Daily workouts", "Basic Strikes", "Kicks and Knees", "Clinch and Elbows"), rows);

        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity returns started intents in order, one per call. The multi-week
        // plan (id 2) must open WeekActivity, and the single-day plan (id 4) must open
        // PreviewActivity at day 0.
        weeks.performClick();
        Intent week = shadow.getNextStartedActivity();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.WeekActivity", week.getComponent().getClassName());
        assertEquals(2, ((PlanInfo) week.getParcelableExtra("PLAN")).id);
        oneDay.performClick();
        Intent preview = shadow.getNextStartedActivity();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.PreviewActivity", preview.getComponent().getClassName());
        assertEquals(4, ((PlanInfo) preview.getParcelableExtra("PLAN")).id);
        // The default of -1 makes a missing DAY_NUMBER extra fail the check instead of reading as
        // day 0.
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        HomeTest.click(activity.findViewById(R.id.btn_custom_workout));
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.LannoVelActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
        // Work queued on the main looper by the first button is run before the second button is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        HomeTest.click(activity.findViewById(R.id.btn_nutrition));
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.ui.food.FoodActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());

        // the toolbar's up button opens the drawer on a top-level screen
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // On a top-level screen the up action opens the drawer and reports it handled. The
        // drawer's slide advances only through computeScroll, so 60 frames of 16 ms (about 1 s)
        // are stepped until it is fully open.
        assertTrue(activity.onSupportNavigateUp());
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll(); // the slide advances as frames are drawn
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The reminder item swaps in a fragment and sets the title. The report item below starts a
        // separate activity instead.
        assertTrue(shown(activity, R.id.nav_reminder) instanceof ReminderFragment);
        assertEquals("Reminders", activity.getTitle().toString());
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_report, 0);
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.ui.report.ReportActivity",
                shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuPremiumAndRemoveAdsGoToThePremiumScreenAndBillingAnsweredUnpaid() {
        FitnessActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.action_premium);
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.PremiumActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_remove_ads).isVisible());
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        assertEquals("BillingClient not ready!", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Earlier toasts are cleared so the null check sees only what the second click produced.
        ShadowToast.reset();
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(prefs.isShowAd());

        // once the store answers paid (a test's own call), ads go and the menu item with them
        PlayBillingStandIn.owned.add("hazard.remove.ads");
        shadowOf(activity).clickMenuItem(R.id.action_remove_ads);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prefs.isShowAd());
        activity.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_remove_ads).isVisible());
    }

    @Test
    public void settingsChangeTheStoredSettingsAndGoogleFitTurnsOffWhenNotGranted() {
        FitnessActivity activity = start();
        // Opening the settings through the drawer also checks that the nav_setting destination is
        // a SettingFragment; the cast would fail otherwise.
        SettingFragment settings = (SettingFragment) shown(activity, R.id.nav_setting);
        assertEquals("Version App: 1.50", settings.findPreference("VERSION_APP").getSummary().toString());

        SwitchPreference fit = settings.findPreference("SYNC_GOOGLE_FIT");
        // Switching Google Fit on asks for access through startActivityForResult with request code
        // 888. A canceled result must leave both the switch and the stored setting off.
        fit.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(888, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertFalse(fit.isChecked());
        assertFalse(prefs.isSyncGoogleFit());

        settings.findPreference("PRIVACY_POLICY").performClick();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.PolicyActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        settings.findPreference("ST_RATE").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The rate dialog is checked only by its fragment tag "rate" once the looper has run.
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("rate") != null);

        ((ListPreference) settings.findPreference("ST_LANGUAGE")).setValue("es_ES");
        assertEquals("es_ES", prefs.preferences.getString("ST_LANGUAGE", ""));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.SplashActivity", restart.getComponent().getClassName());
        // The flags are compared for equality, so no flag beyond NEW_TASK and CLEAR_TASK may be
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());

        // the theme last: a new night mode recreates the screen
        ((ListPreference) settings.findPreference("THEME")).setValue("dark");
        assertEquals("dark", prefs.preferences.getString("THEME", ""));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
