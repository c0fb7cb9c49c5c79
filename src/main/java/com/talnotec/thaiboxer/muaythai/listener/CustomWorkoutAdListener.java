/*
 * Shows the custom-workout activity's mAdBanner field once an ad loads; a failed load leaves it
 * unchanged.
 */
package com.talnotec.thaiboxer.muaythai.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.thaiboxer.muaythai.activity.CustomLannoVelActivity;

/** Shows the custom-workout screen's banner once an ad has loaded. */
public class CustomWorkoutAdListener extends AdListener {

    public final CustomLannoVelActivity activity;

    public CustomWorkoutAdListener(CustomLannoVelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
