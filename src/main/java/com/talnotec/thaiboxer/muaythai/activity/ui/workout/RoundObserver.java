package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

/**
 * Follows the music setting (WorkoutViewModel.round) while the workout runs: on starts the
 * background music from the beginning at the set volume, off stops it.
 */
public final class RoundObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;

    public RoundObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean musicOn) {
        WorkoutActivity a = activity;
        if (a.musicPlayer != null) {
            a.musicPlayer.release();
            a.musicPlayer = null;
        }
        if (!Boolean.TRUE.equals(musicOn)) return;
        int music = a.getResources().getIdentifier(a.settings.getMusicName(), "raw", a.getPackageName());
        a.musicPlayer = MediaPlayer.create(a, music);
        if (a.musicPlayer == null) return;
        a.musicPlayer.setLooping(true);
        a.musicPlayer.setVolume(a.settings.getMusicVolume(), a.settings.getMusicVolume());
        a.musicPlayer.start();
    }
}
