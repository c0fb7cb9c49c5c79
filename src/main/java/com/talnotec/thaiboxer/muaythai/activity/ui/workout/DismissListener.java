/*
 * A dismiss listener that holds the workout activity and acts only on dismissal of the dialog it
 * is set on.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import android.content.DialogInterface;

/** However the quit dialog closes, the workout's clock goes on. */
public final class DismissListener implements DialogInterface.OnDismissListener {

    public final WorkoutActivity activity;

    public DismissListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs on every dismissal, including one that follows a button's own click handler.
        activity.viewModel.isPaused.i(false);
    }
}
