/*
 * Keeps the banner hidden until the Mobile Ads SDK reports a loaded ad, then finds it by id in the
 * given activity and shows it; a failed load leaves it unchanged.
 */
package com.talnotec.thaiboxer.muaythai.feature.report.components;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.thaiboxer.muaythai.R;

/** Shows a report screen's banner (R.id.adView) once an ad has loaded into it. */
public class ReportAdListener extends AdListener {

    public final Activity activity;

    public ReportAdListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.findViewById(R.id.adView).setVisibility(View.VISIBLE);
    }
}
