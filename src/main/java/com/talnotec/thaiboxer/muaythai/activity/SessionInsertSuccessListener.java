package com.talnotec.thaiboxer.muaythai.activity;

import android.util.Log;

import e.d.b.a.j.h_2;

/** Logs that the finished workout was sent to Google Fit. */
public final class SessionInsertSuccessListener implements h_2.OnSuccess {

    public static final SessionInsertSuccessListener INSTANCE = new SessionInsertSuccessListener();

    @Override
    public void onSuccess(Object result) {
        Log.i("Fitness", "Workout session inserted");
    }
}
