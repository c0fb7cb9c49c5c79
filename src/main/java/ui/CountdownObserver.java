/*
 * Observer of the paused flag that keeps the pause bookkeeping in WorkoutActivity: pauseStart
 * marks when a pause began (0 means not paused), and pausedTime accumulates pause lengths. On
 * pause it also cancels the rest page's timer and pauses the ready page, finding both by their
 * fragment tags.
 */
package ui;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.workout.ReadyFragment;
import com.talnotec.thaiboxer.muaythai.activity.workout.RestFragment;
import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;

/**
 * Pause stops the rest and exercise countdowns and starts counting paused time; going on adds
 * the paused time to the time not counted for the current exercise. The pages resume their
 * countdowns themselves (resetPlayback, resumePlayback, onResume).
 */
public final class CountdownObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;

    public CountdownObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean paused) {
        long now = System.currentTimeMillis();
        if (Boolean.TRUE.equals(paused)) {
            // Only the first true sets pauseStart, so a repeated pause event does not restart the
            // measurement.
            if (activity.pauseStart == 0) {
                activity.pauseStart = now;
            }
            // The casts expect the fragments tagged Rest and Ready to be those types; either may
            // be absent, hence the null checks.
            RestFragment rest = (RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
            if (rest != null && rest.countDownTimer != null) {
                rest.countDownTimer.cancel();
            }
            ReadyFragment ready = (ReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
            if (ready != null) {
                ready.pausePlayback();
            }
        } else if (activity.pauseStart != 0) {
            activity.pausedTime += now - activity.pauseStart;
            activity.pauseStart = 0;
        }
    }
}
