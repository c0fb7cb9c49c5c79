/*
 * Observes the workout's paused flag and acts only on real changes. A pause stops whichever
 * countdown is running and records when it began; a resume restarts either the exercise or the
 * rest countdown.
 */
package app.fitness.trainer.core.listener;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity;
import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;
import com.talnotec.thaiboxer.muaythai.fragment.RestFragment;

import java.util.Calendar;

/**
 * The flat build's workout follows the pause that the ready fragment and its dialogs (pause,
 * speed, sound, demo) set in WorkoutViewModel.isPaused: the exercise's countdown or the rest
 * countdown stops, and on resume goes on, the paused time left out of the exercise's time.
 */
public final class PauseStateObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;
    /**
     * Holds the last state acted on, so repeated or redelivered values equal to it are ignored and
     * a pause start is never overwritten.
     */
    private boolean stopped;

    public PauseStateObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean paused) {
        if (paused == null || paused == stopped) return;
        stopped = paused;
        ReadyFragment ready = (ReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
        RestFragment rest = (RestFragment) activity.getSupportFragmentManager().findFragmentByTag("Rest");
        if (paused) {
            activity.pauseStartTime = Calendar.getInstance().getTimeInMillis();
            // Each fragment is touched only when it exists and has its view or its timer, since
            // either may be absent when the change arrives.
            if (ready != null && ready.getView() != null) ready.pauseCountdown();
            if (rest != null && rest.restTimer != null) rest.restTimer.cancel();
        } else if (activity.inExercise) {
            activity.resumeAfterDialog();
        } else if (rest != null && rest.getView() != null) {
            rest.startTimer(rest.remainingSeconds);
        }
    }
}
