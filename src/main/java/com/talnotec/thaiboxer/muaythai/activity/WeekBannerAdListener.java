/*
 * Keeps the WeekActivity it was built with and, when the ad library reports a loaded ad through
 * onAdLoaded, switches that activity's mAdBanner view to VISIBLE; no other callback here changes
 * the banner.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the week screen's banner once an ad has loaded.
 */
public class WeekBannerAdListener extends AdListener {

    private final WeekActivity activity;

    public WeekBannerAdListener(WeekActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
