/*
 * Robolectric tests for the screen shown after a workout: its summary figures, the rate and
 * reminder prompts, sharing, and the Google Fit switch. The workout arrives through the
 * PLAN_OBJECT and HISTORY extras. Which prompts appear depends on OPEN_COUNT, IS_RATED and
 * IS_SET_REMINDER, seeded before the activity is built. There is no @Before, so each test clears
 * the settings itself.
 */
package com.talnotec.thaiboxer.muaythai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.fitness.FitnessOptions;
import com.google.android.gms.fitness.data.DataType;
import com.talnotec.thaiboxer.muaythai.activity.DoneActivity;
import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;
import com.talnotec.thaiboxer.muaythai.activity.plan.PlanObject;
import com.talnotec.thaiboxer.muaythai.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DoneTest {

    @Test
    public void doneScreenShowsTheWorkoutSharesAsksToRateSavesAReminderAndLeavesGoogleFitOff() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        // OPEN_COUNT 4 with no IS_RATED is expected to bring up the rate prompt, unlike 5 in the
        // last test.
        settings.editor.clear().putInt("OPEN_COUNT", 4).commit();
        // Robolectric's media player needs info for each data source; this reports a 1000 ms
        // duration and no preparation delay for any source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Emptying the reminder table makes the reminder saved below the first one getReminders
        // returns.
        FitnessApplication.get(RuntimeEnvironment.getApplication()).historyManager.db.delete("reminder", null, null);

        PlanObject day = new PlanObject();
        day.name = "Basic Strikes";
        day.addAction(new PlanObject.ActionObject(0, 30));
        day.addAction(new PlanObject.ActionObject(1, 12));
        // Three actions give an exercise count of "3".
        day.addAction(new PlanObject.ActionObject(2, 30));
        HistoryItem history = new HistoryItem();
        history.name = "Basic Strikes - Level 1";
        history.startTime = 1_700_000_000_000L;
        // The end time is 130 s after the start, but the screen shows duration: 125 s appears as "
        // 2:05" with a leading space, and 37 calories as "37.0".
        history.endTime = history.startTime + 130_000;
        history.duration = 125;
        history.calories = 37;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DoneActivity.class)
                .putExtra("PLAN_OBJECT", day).putExtra("HISTORY", history);
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Basic Strikes Completed", text(done, R.id.txt_completed));
        assertEquals("3", text(done, R.id.txt_exercise_count));
        assertEquals("37.0", text(done, R.id.txt_kcal_count));
        assertEquals(" 2:05", text(done, R.id.txt_time_count));
        assertNotNull(done.getSupportFragmentManager().findFragmentByTag("rate"));

        DialogFragment reminder = (DialogFragment) done.getSupportFragmentManager().findFragmentByTag("SelectReminder");
        ((AlertDialog) reminder.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting the reminder dialog as offered saves a reminder at 08:00 and sets
        // IS_SET_REMINDER.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("08:00", FitnessApplication.get(done).historyManager.getReminders().get(0).time);
        assertTrue(settings.preferences.getBoolean("IS_SET_REMINDER", false));

        ShadowActivity shadow = shadowOf(done);
        // Share must open a chooser wrapping an ACTION_SEND whose text ends with this app's
        // package name as the id.
        done.findViewById(R.id.btn_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + done.getPackageName()));

        Switch googleFit = done.findViewById(R.id.sw_google_fit);
        // Without granted access, turning the switch on starts a sign-in for result with code 999.
        // A cancelled result must turn the switch back off and leave sync off.
        googleFit.performClick();
        ShadowActivity.IntentForResult signIn = shadow.getNextStartedActivityForResult();
        assertEquals(999, signIn.requestCode);
        shadow.receiveResult(signIn.intent, Activity.RESULT_CANCELED, null);
        assertFalse(googleFit.isChecked());
        assertFalse(settings.isSyncGoogleFit());
    }

    @Test
    public void turningGoogleFitOnWithAccessAlreadyGrantedStoresItOn() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.editor.clear().putBoolean("IS_SET_REMINDER", true).putBoolean("VOICE_ON", false).commit();
        // a signed-in account that already holds the Google Fit access the done screen asks for
        zbn signIn = zbn.zbc(RuntimeEnvironment.getApplication());
        // The account below is given exactly the scopes these options imply.
        FitnessOptions fit = FitnessOptions.builder().addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 1).addDataType(DataType.TYPE_ACTIVITY_SEGMENT, 0).addDataType(DataType.TYPE_CALORIES_EXPENDED, 1).build();
        signIn.zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, GoogleSignInAccount.zaa("1", null, "user@example.com", null, null, null,
                null, 4_000_000_000L, "1", new HashSet<>(fit.getImpliedScopes())));
        try {
            DoneActivity done = Robolectric.buildActivity(DoneActivity.class).setup().get();
            Switch googleFit = done.findViewById(R.id.sw_google_fit);
            googleFit.performClick();
            // With access already held, no sign-in is started, and both the switch and the stored
            // setting turn on.
            assertNull(shadowOf(done).getNextStartedActivityForResult());
            assertTrue(googleFit.isChecked());
            assertTrue(settings.isSyncGoogleFit());
        } finally {
            // Kept in finally so it runs even when an assertion above fails.
            signIn.zbd();
        }
    }

    @Test
    public void noRatePromptOffTheEveryThirdCountOrOnceRatedAndNoReminderPromptOnceSet() {
        AppSettings settings = AppSettings.getInstance(RuntimeEnvironment.getApplication());
        settings.editor.clear().putInt("OPEN_COUNT", 5).putBoolean("IS_SET_REMINDER", true).putBoolean("VOICE_ON", false).commit();
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class).setup().get();
        // With OPEN_COUNT 5 no rate prompt appears, and with IS_SET_REMINDER already true no
        // reminder prompt appears.
        assertEquals(null, done.getSupportFragmentManager().findFragmentByTag("rate"));
        assertEquals(null, done.getSupportFragmentManager().findFragmentByTag("SelectReminder"));

        settings.editor.putInt("OPEN_COUNT", 7).putBoolean("IS_RATED", true).commit();
        // At 7 the rate prompt stays away too, here with IS_RATED set.
        done = Robolectric.buildActivity(DoneActivity.class).setup().get();
        assertEquals(null, done.getSupportFragmentManager().findFragmentByTag("rate"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
