/*
 * Makes the done screen's ad banner visible once an ad has loaded into it.
 */
package com.talnotec.thaiboxer.muaythai.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/** Shows the done screen's banner once an ad has loaded into it. */
public class DoneAdListener extends AdListener {

    public final DoneActivity activity;

    public DoneAdListener(DoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // The banner stays in whatever visibility the layout gives it until an ad loads.
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
