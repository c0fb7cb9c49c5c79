/*
 * Mirrors the shared speech-ready value into the activity's ttsReady flag.
 */
package com.talnotec.thaiboxer.muaythai.activity.workout;

import androidx.lifecycle.Observer;

/**
 * Speech may be used once the engine says it is ready.
 */
public final class SpeechReadyObserver implements Observer<Boolean> {

    public final WorkoutActivity activity;

    public SpeechReadyObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Boolean ready) {
        // Null counts as not ready.
        activity.ttsReady = Boolean.TRUE.equals(ready);
    }
}
