/*
 * Reacts to the music flag by rebuilding the activity's MediaPlayer. Any previous player is
 * released first. A true value then creates a looping player for the raw resource named in the
 * settings, at the stored volume.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

/**
 * Follows the music setting (WorkoutViewModel.musicOn) while the workout runs: on starts the
 * background music from the beginning at the set volume, off stops it.
 */
public final class MusicObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;

    public MusicObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean musicOn) {
        // Releasing first means two tracks never play at once, and a repeated true restarts from
        // the beginning.
        if (activity.musicPlayer != null) {
            activity.musicPlayer.release();
            activity.musicPlayer = null;
        }
        // Null or false leaves the music stopped.
        if (!Boolean.TRUE.equals(musicOn)) return;
        // getIdentifier returns 0 when no raw resource has that name.
        int music = activity.getResources().getIdentifier(activity.settings.getMusicName(), "raw", activity.getPackageName());
        activity.musicPlayer = MediaPlayer.create(activity, music);
        // MediaPlayer.create returns null when the resource can't be opened, so the screen stays
        // silent instead of crashing.
        if (activity.musicPlayer == null) return;
        activity.musicPlayer.setLooping(true);
        activity.musicPlayer.setVolume(activity.settings.getMusicVolume(), activity.settings.getMusicVolume());
        activity.musicPlayer.start();
    }
}
