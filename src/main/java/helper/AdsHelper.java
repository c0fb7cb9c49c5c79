/*
 * Static ad and premium hooks; every ad method does nothing, and showPremiumOffer opens
 * PremiumActivity.
 */
package helper;

import android.app.Activity;
import android.content.Intent;

import com.talnotec.thaiboxer.muaythai.activity.PremiumActivity;

/**
 * The newest build's ads and premium-offer hooks. The ads load nothing here (ads are stand-ins),
 * so refresh and handleExit have nothing to show; the premium offer is the app's premium screen.
 */
public final class AdsHelper {

    public static void refresh(Activity activity) {
    }

    public static void handleExit(Activity activity) {
    }

    public static void prepare(Activity activity) {
    }

    /** source names the place the offer was asked from (for example "settings-remove-ads"). */
    public static void showPremiumOffer(Activity activity, String source) {
        if (activity != null) {
            // source travels as the "SOURCE" extra; a null activity opens nothing.
            activity.startActivity(new Intent(activity, PremiumActivity.class).putExtra("SOURCE", source));
        }
    }

    /** Called once a reminder is saved (the SDK's moment for an ad); nothing to show here. */
    public static void update(Activity activity) {
    }
}
