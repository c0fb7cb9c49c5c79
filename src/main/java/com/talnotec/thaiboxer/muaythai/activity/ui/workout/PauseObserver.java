/*
 * Turns each change of the pause flag into a pause or a resume of the running countdown. On pause
 * it notes pauseTime and stops the Ready countdown or the Rest timer and video. On resume it adds
 * the elapsed pause to pausedDuration and restarts them, the rest timer from its remainingSeconds.
 * Only a real change of state acts, so repeated values add nothing.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;
import com.talnotec.thaiboxer.muaythai.fragment.RestFragment;

import java.util.Calendar;

/**
 * Stops and restarts the workout's clock as WorkoutViewModel.isPaused changes: the exercise's
 * countdown (ReadyFragment) or the rest countdown (RestFragment) and their videos. The time spent
 * paused is added to the activity's pausedDuration, which the round's time leaves out.
 */
public final class PauseObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;
    /**
     * The last state acted on; it starts false, so an initial false does nothing.
     */
    private boolean stopped;

    public PauseObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean paused) {
        // Ignores null and repeats, so one pause is never counted twice.
        if (paused == null || paused == stopped) return;
        stopped = paused;
        // Wall-clock time, the same clock for pauseTime and for the resume.
        long now = Calendar.getInstance().getTimeInMillis();
        Fragment ready = activity.getSupportFragmentManager().findFragmentByTag("Ready");
        Fragment rest = activity.getSupportFragmentManager().findFragmentByTag("Rest");
        if (paused) {
            activity.pauseTime = now;
            if (ready != null && ready.getView() != null) ((ReadyFragment) ready).pauseCountdown();
            // The rest timer is cancelled, not paused; resume starts a new one from
            // remainingSeconds.
            if (rest != null && ((RestFragment) rest).restTimer != null) {
                ((RestFragment) rest).restTimer.cancel();
                ((RestFragment) rest).mVideoView.pause();
            }
        } else {
            // For example, paused at 10,000 ms and resumed at 13,500 ms adds 3,500 ms.
            activity.pausedDuration += now - activity.pauseTime;
            if (ready != null && ready.getView() != null) ((ReadyFragment) ready).resumeCountdown();
            // Restarted only while the rest screen still has its view.
            if (rest != null && rest.getView() != null) {
                ((RestFragment) rest).startTimer(((RestFragment) rest).remainingSeconds);
                ((RestFragment) rest).mVideoView.start();
            }
        }
    }
}
