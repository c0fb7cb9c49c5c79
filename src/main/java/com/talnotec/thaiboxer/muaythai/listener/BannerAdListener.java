/*
 * Keeps a screen's banner hidden until an ad loads, then looks the banner up by id in the given
 * activity and makes it visible.
 */
package com.talnotec.thaiboxer.muaythai.listener;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.thaiboxer.muaythai.R;

/**
 * A screen's banner listener: the banner (R.id.adView) stays hidden until its ad has loaded.
 */
public class BannerAdListener extends AdListener {

    private final Activity activity;

    public BannerAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }
}
