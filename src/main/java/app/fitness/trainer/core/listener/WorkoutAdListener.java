/*
 * Keeps the workout's interstitial ad refilled: each time one closes, loading of the next one
 * starts, so an ad can be ready for the next break.
 */
package app.fitness.trainer.core.listener;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.talnotec.thaiboxer.muaythai.activity.WorkoutActivity;

/**
 * The flat build's workout interstitial: once one closes, the next is loaded. The step it
 * interrupted runs in the activity's onResume (pendingAction).
 */
public final class WorkoutAdListener extends AdListener {

    public final WorkoutActivity activity;

    public WorkoutAdListener(WorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Reloads the same ad object that the activity shows from.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
