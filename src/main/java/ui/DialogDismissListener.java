/*
 * Dismiss listener that treats closing the pause dialog as pressing its resume button, by passing
 * that button's view to the activity's click handler.
 */
package ui;

import android.content.DialogInterface;

import com.talnotec.thaiboxer.muaythai.R;
import com.talnotec.thaiboxer.muaythai.activity.workout.WorkoutActivity;

/**
 * The pause dialog closed without a choice (back, or a tap outside): the workout goes on, as with
 * its "go on" button.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final WorkoutActivity activity;

    public DialogDismissListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Skipped when the run is already resumed or the activity is finishing, so the normal
        // resume path and quitting do not trigger a second resume.
        if (activity.viewModel.isPaused() && !activity.isFinishing()) {
            activity.onClick(activity.pauseDialog.findViewById(R.id.mTryAgainBtn));
        }
    }
}
