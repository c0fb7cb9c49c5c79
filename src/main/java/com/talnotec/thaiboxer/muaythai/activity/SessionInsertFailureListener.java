package com.talnotec.thaiboxer.muaythai.activity;

import android.util.Log;

import e.d.b.a.j.f_2;

/** Logs that the finished workout could not be sent to Google Fit. */
public final class SessionInsertFailureListener implements f_2.OnFailure {

    public static final SessionInsertFailureListener INSTANCE = new SessionInsertFailureListener();

    @Override
    public void onFailure(Exception e) {
        Log.w("Fitness", "Workout session not inserted", e);
    }
}
