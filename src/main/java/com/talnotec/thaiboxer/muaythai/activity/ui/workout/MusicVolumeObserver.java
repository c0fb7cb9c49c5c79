/*
 * Applies each new volume to the current player, if any, to both channels alike.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import androidx.lifecycle.Observer;

/** Follows the music volume (WorkoutViewModel.musicVolume, 0 to 1) while the music plays. */
public final class MusicVolumeObserver implements Observer<Float> {

    public final WorkoutActivity activity;

    public MusicVolumeObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Float volume) {
        // Does nothing when no music plays or the value is missing.
        if (activity.musicPlayer == null || volume == null) return;
        try {
            activity.musicPlayer.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            // released in onPause; the next one starts at the stored volume
        }
    }
}
