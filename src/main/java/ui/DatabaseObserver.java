/*
 * Observer that records the size of each list it receives, counting a null list as 0; while it is
 * attached, the observed LiveData stays active.
 */
package ui;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * Keeps the history query live while a workout runs, so the workout saved at its end is read back
 * at once; it keeps the number of saved workouts.
 */
public final class DatabaseObserver implements Observer<List<?>> {

    public int count;

    @Override
    public void onChanged(List<?> items) {
        count = items == null ? 0 : items.size();
    }
}
