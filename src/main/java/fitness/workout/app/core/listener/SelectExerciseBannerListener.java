/*
 * An AdListener that makes the exercise picker's banner visible once an ad loads.
 */
package fitness.workout.app.core.listener;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.talnotec.thaiboxer.muaythai.activity.SelectExerciseActivity;

/**
 * Shows the exercise picker's banner once an ad has loaded.
 */
public class SelectExerciseBannerListener extends AdListener {

    private final SelectExerciseActivity activity;

    public SelectExerciseBannerListener(SelectExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // It never hides the banner, so without a loaded ad the banner keeps its layout
        // visibility.
        activity.adBanner.setVisibility(View.VISIBLE);
    }
}
