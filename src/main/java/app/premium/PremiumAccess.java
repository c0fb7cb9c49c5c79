/*
 * Static entry points that reach the PremiumHelper singleton through its Companion on every call.
 * It also has a share helper that sends a store listing for the calling app and then reports a
 * user action.
 */
package app.premium;

import android.content.Context;
import android.content.Intent;


/**
 * Static access to the analytics, the premium flow and the premium status of the helper.
 */
public final class PremiumAccess {

    public static Analytics getAnalytics() {
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        return companion.getInstance().analytics;
    }

    public static Object getPremiumFlow() {
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        return companion.getInstance().premiumFlow;
    }

    /**
     * Current premium status.
     */
    public static boolean isPremium() {
        PremiumHelper.Companion companion = PremiumHelper.Companion;
        // Reads the value from the helper's preferences on every call instead of caching it here.
        return companion.getInstance().preferences.isPremium();
    }

    public static final class Sharing {

        public static void shareApp(Context context) {
            // App Sharing Logic
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The shared text is the store listing address for this package, with a share_my_app
            // referrer parameter appended.
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    "https://play.google.com/store/apps/details?id=" + context.getPackageName()
                            + "&referrer=utm_source%3Dshare_my_app");
            shareIntent.setType("text/plain");
            // A null chooser title leaves the title to the system.
            context.startActivity(Intent.createChooser(shareIntent, null));

            // User Action
            PremiumHelper.Companion companion = PremiumHelper.Companion;
            // The user action is reported only after the chooser has been started.
            companion.getInstance().onUserAction();
        }
    }

}
