/*
 * An AdListener that makes the preview screen's banner visible once an ad loads.
 */
package fitness.boxing.training.core.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.thaiboxer.muaythai.activity.PreviewActivity;

/**
 * Shows the preview's banner once an ad has loaded.
 */
public class PreviewAdListener extends AdListener {

    private final PreviewActivity activity;

    public PreviewAdListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Only ever shows the banner; if no ad loads, it keeps whatever visibility the layout gave
        // it.
        activity.mAdBanner.setVisibility(View.VISIBLE);
    }
}
