/*
 * Logs a successful session insert as info under the "Fitness" tag.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Logs that the finished workout was sent to Google Fit. */
public final class SessionInsertSuccessListener implements OnSuccessListener<Object> {

    /**
     * The listener holds no state, so this one shared instance serves every insert.
     */
    public static final SessionInsertSuccessListener INSTANCE = new SessionInsertSuccessListener();

    @Override
    public void onSuccess(Object result) {
        Log.i("Fitness", "Workout session inserted");
    }
}
