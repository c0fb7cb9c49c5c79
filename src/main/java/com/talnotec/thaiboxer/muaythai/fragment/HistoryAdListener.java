/*
 * Shows the fragment's mAdBanner when an ad loads, reaching it through the fragment it was built
 * with.
 */
package com.talnotec.thaiboxer.muaythai.fragment;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/** Shows the history screen's banner once an ad has loaded into it. */
public class HistoryAdListener extends AdListener {

    public final HistoryFragment fragment;

    public HistoryAdListener(HistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        fragment.mAdBanner.setVisibility(View.VISIBLE);
    }
}
