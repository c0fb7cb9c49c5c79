/*
 * Observer that forwards each rest-seconds value to WorkoutActivity.onRestTimeUpdated.
 */
package ui;

import androidx.lifecycle.Observer;

import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;

/**
 * Each second of rest goes to the workout screen, which counts it down aloud.
 */
public final class ProgressObserver implements Observer<Integer> {

    public final WorkoutActivity activity;

    public ProgressObserver(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer secondsLeft) {
        // Unboxing a null Integer would throw NullPointerException, so a null value is skipped.
        if (secondsLeft != null) {
            activity.onRestTimeUpdated(secondsLeft);
        }
    }
}
