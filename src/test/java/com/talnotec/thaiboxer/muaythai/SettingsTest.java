/*
 * Opens the settings tab of FitnessActivity's bottom navigation and drives the preferences through
 * SettingFragment. click() performs a preference click, drains the main looper and returns the
 * intent that was started, if any, which the tests check by action, data or target class. Further
 * tests follow the language setting through the restart into MainActivity and into every activity
 * class, the sync switch's sign-in dialog, and back navigation after leaving the tab.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreference;

import com.talnotec.thaiboxer.muaythai.activity.SplashActivity;
import com.talnotec.thaiboxer.muaythai.activity.main.FitnessActivity;
import com.talnotec.thaiboxer.muaythai.activity.settings.SettingFragment;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    FitnessActivity activity;
    SettingFragment settings;
    ShadowActivity shadow;

    @Before
    public void openTheSettingsTab() {
        activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        // Selecting the tab navigates through the nav host. Once the looper drains, the host's
        // primary navigation fragment is the settings screen.
        activity.bottomNavigation.setSelectedItemId(R.id.nav_setting);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host);
        settings = (SettingFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        shadow = shadowOf(activity);
        // Drops anything started while opening, so each click() returns only what its own
        // preference started.
        shadow.clearNextStartedActivities();
    }

    /**
     * Returns null when the preference started no activity, as with rating, which adds a fragment
     * tagged "rate" instead.
     */
    private Intent click(String key) {
        settings.findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadow.getNextStartedActivity();
    }

    @Test
    public void eachSettingDoesItsJob() {
        assertEquals("Version 2.1.6", settings.findPreference("VERSION_APP").getSummary().toString());

        assertNull(click("ST_RATE"));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("rate"));
        Intent mail = click("ST_FEEDBACK");
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        Intent share = click("ST_SHARE");
        // Share wraps its text intent in a chooser, and the inner intent's text must contain this
        // app's id.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("id=com.talnotec.thaiboxer.muaythai"));
        assertEquals("com.android.settings.TTS_SETTINGS", click("TTS_ENGINE").getAction());
        assertEquals("https://www.example.com/privacy-policy", click("PRIVACY_POLICY").getDataString());
        Intent offer = click("ST_REMOVE_ADS");
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.PremiumActivity", offer.getComponent().getClassName());
        assertEquals("settings-remove-ads", offer.getStringExtra("SOURCE"));

        // background music: picking a song plays it for 5 s; OK keeps it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        settings.findPreference("BACK_GROUND_MUSIC").performClick();
        AlertDialog songs = ShadowAlertDialog.getLatestAlertDialog();
        // Item 1 starts a preview; advancing the main looper's clock by 5 s lets the scheduled
        // stop run.
        shadowOf(songs).clickOnItem(1);
        MediaPlayer preview = settings.mediaPlayer;
        assertTrue(preview.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shadowOf(preview).isReallyPlaying());
        songs.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // OK stores the chosen entry's value, "song_2" for item 1.
        assertEquals("song_2", ((ListPreference) settings.findPreference("BACK_GROUND_MUSIC")).getValue());

        // the theme last: a new night mode recreates the screen
        ((ListPreference) settings.findPreference("THEME")).setValue("dark");
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The default night mode is process-wide static state, so it is set back to following the
        // system for later tests.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    @Test
    public void aChosenLanguageIsAppliedAfterTheRestart() {
        ListPreference language = settings.findPreference("ST_LANGUAGE");
        // Index 2 is the Spanish entry. Setting it starts SplashActivity with CLEAR_TASK, the
        // splash then starts MainActivity, and MainActivity's resources must use "es".
        language.setValueIndex(2);
        assertEquals("Español", language.getEntry().toString());
        Intent restart = shadow.getNextStartedActivity();
        assertEquals("com.talnotec.thaiboxer.muaythai.activity.SplashActivity", restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        Intent main = shadowOf(Robolectric.buildActivity(SplashActivity.class, restart).setup().get()).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals("es", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void aTwoLetterLanguageCodeIsAppliedOnEveryScreen() throws Exception {
        // Stores a bare two-letter code under the same key the language list writes.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ST_LANGUAGE", "es").commit();
        String p = "com.talnotec.thaiboxer.muaythai.";
        for (String screen : new String[] {"MainActivity", "activity.CustomLannoVelActivity",
                "activity.DietActivity", "activity.DoneActivity", "activity.ExerciseDetailActivity",
                "activity.PreviewActivity", "activity.ReportActivity", "activity.SelectExerciseActivity",
                "activity.SelectFoodActivity", "activity.ShoppingListActivity", "activity.TipActivity",
                "activity.TipDetailActivity", "activity.WeekActivity", "activity.WorkoutActivity",
                "activity.food.ui.addfood.AddFoodActivity", "activity.food.ui.learnmore.LearnMoreActivity",
                "activity.food.ui.logmeal.LogMealActivity", "activity.preview.PreviewActivity",
                "activity.report.view.ReportActivity", "activity.ui.food.AddFoodActivity",
                "activity.ui.food.FoodActivity", "activity.ui.food.FoodDetailActivity",
                "activity.ui.food.FoodSearchActivity", "activity.ui.food.MyFoodActivity",
                "activity.ui.main.FitnessActivity", "activity.ui.report.ReportActivity",
                "activity.ui.workout.WorkoutActivity", "activity.workout.WorkoutActivity"}) {
            // Each build starts from the US locale, so only attaching that activity's context can
            // make the default Spanish. The screen name is the failure message.
            java.util.Locale.setDefault(java.util.Locale.US);
            Robolectric.buildActivity(
                    Class.forName(p + screen).asSubclass(android.app.Activity.class));  // attaches its context
            assertEquals(screen, "es", java.util.Locale.getDefault().getLanguage());
        }
    }

    @Test
    public void googleFitSignInIsRefusedAndSignOutTurnsSyncOff() {
        // Tapping the sync switch opens a sign-in dialog and leaves the switch off. Clicking the
        // first child of the sign-in button fails, which the toast reports, and both the switch
        // and the stored setting stay off.
        SwitchPreference sync = settings.findPreference("SYNC_GOOGLE_FIT");
        sync.performClick();
        assertFalse(sync.isChecked());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) dialog.findViewById(R.id.btn_sign_in)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google sign-in failed: sync stays off.", ShadowToast.getTextOfLatestToast());
        assertFalse(sync.isChecked());
        assertFalse(AppSettings.getInstance(activity).isSyncGoogleFit());

        // With sync stored as on and the switch checked, tapping it signs out, turns the stored
        // setting off and reports this in a toast.
        AppSettings.getInstance(activity).setSyncGoogleFit(true);
        sync.setChecked(true);
        sync.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Google Fit sync is off.", ShadowToast.getTextOfLatestToast());
        assertFalse(AppSettings.getInstance(activity).isSyncGoogleFit());
    }

    @Test
    public void afterLeavingTheSettingsBackOnTheHomeLeaves() {
        // After switching to home, the settings tab no longer takes the back press, so back
        // finishes the activity.
        activity.bottomNavigation.setSelectedItemId(R.id.nav_home);
        shadowOf(Looper.getMainLooper()).idle();
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
