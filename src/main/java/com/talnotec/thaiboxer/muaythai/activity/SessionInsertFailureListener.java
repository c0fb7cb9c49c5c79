/*
 * Logs a failed session insert as a warning under the "Fitness" tag.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs that the finished workout could not be sent to Google Fit. */
public final class SessionInsertFailureListener implements OnFailureListener {

    /**
     * The listener holds no state, so this one shared instance serves every insert.
     */
    public static final SessionInsertFailureListener INSTANCE = new SessionInsertFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.w("Fitness", "Workout session not inserted", e);
    }
}
