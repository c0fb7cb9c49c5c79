/*
 * Drives the rest countdown in whole seconds for a RestFragment, writing the seconds left into the
 * fragment's field, its progress arc and the shared restSecondsLeft value. When time runs out it
 * clears the fragment's timer and lets the fragment's listener go on.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import android.os.CountDownTimer;

/**
 * The rest countdown: each second shows the time left on the arc and tells the shared state (the
 * workout screen counts it down aloud); at the end the host goes on to the exercise.
 */
public final class RestCountDownTimer extends CountDownTimer {

    public final RestFragment fragment;

    public RestCountDownTimer(RestFragment fragment, long millis) {
        super(millis, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up: 4300 ms left gives 5.
        int seconds = (int) ((millisUntilFinished + 999) / 1000);
        fragment.restTimeRemaining = seconds;
        // The arc may be gone once the view is destroyed.
        if (fragment.mRestTimeProgress != null) {
            fragment.mRestTimeProgress.setProgress(seconds);
        }
        fragment.viewModel.restSecondsLeft.setValue(seconds);
    }

    @Override
    public void onFinish() {
        fragment.restTimeRemaining = 0;
        // Cleared so the fragment sees no timer running.
        fragment.countDownTimer = null;
        if (fragment.listener != null) {
            fragment.listener.onRestFinished();
        }
    }
}
