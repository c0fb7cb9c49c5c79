/*
 * A stateless observer with an empty onChanged; observing with it keeps the LiveData active while
 * the owner is started.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import androidx.lifecycle.Observer;

/**
 * Keeps the saved workouts observed while a workout runs, so the history is open and current
 * when this workout is added to it; nothing on the workout screen shows them.
 */
public final class HistoryObserver implements Observer<Object> {

    /**
     * One shared instance; the private constructor allows no other.
     */
    public static final HistoryObserver INSTANCE = new HistoryObserver();

    private HistoryObserver() {
    }

    @Override
    public void onChanged(Object histories) {
    }
}
