/*
 * Reacts to a change of the shared video speed by updating the exercise page on screen, which is
 * found in the activity's fragment manager under the tag "Ready". It writes the new speed into the
 * page's speed label, reloads the page's video and hands its preparation to a ReadyVideoListener,
 * so nothing happens while no such page or view exists.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.net.Uri;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.fragment.ReadyFragment;

import base.fitness.app.core.helper.ReadyVideoListener;

/**
 * Follows the video speed (WorkoutViewModel.videoSpeed, the time factor picked in DialogSelectSpeed):
 * the exercise on screen shows the new speed and its video starts again at it.
 */
public final class VideoSpeedObserver implements Observer<Float> {

    /**
     * Host activity whose fragment manager is searched on each change.
     */
    public final WorkoutActivity activity;

    public VideoSpeedObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Float speed) {
        ReadyFragment ready = (ReadyFragment) activity.getSupportFragmentManager().findFragmentByTag("Ready");
        // No page, a destroyed view or an unset value leaves everything as it is.
        if (ready == null || ready.getView() == null || speed == null) return;
        ready.mSpeed.setText(speed + "x");
        // The video is told to loop for timed exercises (unit containing "s") or when auto-next is
        // off; only repetition exercises with auto-next get no loop flag.
        boolean looping = ready.exercise.unit.contains("s") || !ready.settings.isAutoNext();
        ready.mVideoView.setVideoURI(Uri.parse(ready.videoUri));
        ready.mVideoView.setOnPreparedListener(new ReadyVideoListener(ready, looping));
    }
}
