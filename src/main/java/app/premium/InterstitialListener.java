/*
 * Wraps an optional delegate listener for interstitial ads and keeps the helper's interstitial
 * status in step with each event. The status becomes Idle on dismissal or a failed load, and
 * Showing once the ad is shown. When an ad is shown, the listener also registers activity
 * callbacks whose function resets capping, sets the status back to Idle and forwards the dismissal
 * to the delegate.
 */
package app.premium;

import ads.AdError;
import ads.AdListener;
import ads.InterstitialAds;
import ads.InterstitialState;

import android.app.Activity;

import com.talnotec.thaiboxer.muaythai.FitnessApplication;

import config.RemoteConfigKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import support.ActivityCallbacksAdapter;
import support.CappingState;

public final class InterstitialListener extends AdListener {
    public final PremiumHelper helper;
    public final AdListener delegate;
    public final boolean showOnLoad;

    public InterstitialListener(PremiumHelper premiumHelper, AdListener adListener, boolean showOnLoad) {
        super();
        this.helper = premiumHelper;
        this.delegate = adListener;
        this.showOnLoad = showOnLoad;
    }

    @Override
    public void onAdDismissed() {
        // The delegate is not told here; its onAdDismissed is called from the function set up in
        // onAdShown.
        helper.interstitialState.status = InterstitialState.Status.Idle.INSTANCE;
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        helper.interstitialState.status = InterstitialState.Status.Idle.INSTANCE;

        if (delegate != null) {
            delegate.onAdFailedToLoad(adError);
        }
    }

    @Override
    public void onAdShown() {
        PremiumHelper premiumHelper = helper;
        AdListener adListener = delegate;
        premiumHelper.interstitialState.status = InterstitialState.Status.Showing.INSTANCE;

        // The shown event reaches analytics only when showOnLoad was passed as true.
        if (showOnLoad) {
            premiumHelper.analytics.logAdShown(InterstitialAds.AdFormat.INTERSTITIAL, null);
        }

        if (adListener != null) {
            adListener.onAdShown();
        }

        // Refresh the interstitial capping and report the dismissal through the activity callbacks
        FitnessApplication application = premiumHelper.application;
        application.registerActivityLifecycleCallbacks(new ActivityCallbacksAdapter(application, new Function1<Activity, Unit>() {
            @Override
            public Unit invoke(Activity activity) {
                helper.getLogger().g("Update interstitial capping time");
                // Resets both the frequency and the capping counters of the current capping state.
                CappingState value = (CappingState) helper.cappingState.getValue();
                value.frequency.reset();
                value.capping.reset();

                helper.interstitialState.status = InterstitialState.Status.Idle.INSTANCE;
                // The timestamp is saved only when the capping config scope is GLOBAL, so other
                // scopes leave the stored value as it was.
                if (helper.remoteConfig.getScope(RemoteConfigKeys.INTERSTITIAL_CAPPING) == RemoteConfigKeys.ConfigScope.GLOBAL) {
                    helper.preferences.putLong(Long.valueOf(System.currentTimeMillis()), "interstitial_capping_timestamp");
                }

                if (adListener != null) {
                    adListener.onAdDismissed();
                }
                return Unit.INSTANCE;
            }
        }));
    }

    public final void showInterstitialAd() {
        // Only records a show request for the interstitial format in analytics, with null as the
        // second argument.
        Analytics analytics = helper.analytics;
        InterstitialAds.AdFormat adFormat = InterstitialAds.AdFormat.INTERSTITIAL;
        analytics.logAdShowRequest(adFormat, null);
    }
}
