/*
 * Listens to the workout activity's interstitial and starts loading the next ad each time one is
 * closed.
 */
package com.talnotec.thaiboxer.muaythai.activity.ui.workout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * The workout's interstitial: once one closes, the next is loaded. The step it interrupted runs
 * in the activity's onResume (pendingAction).
 */
public final class InterstitialListener extends AdListener {

    public final WorkoutActivity activity;

    public InterstitialListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // A fresh request each time, so the next ad is loading before it is needed.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
