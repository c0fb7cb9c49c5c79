/*
 * Static screen helpers: showPremium starts PremiumActivity from the given activity without
 * reading source, and init has an empty body.
 */
package util;

import android.app.Activity;
import android.content.Intent;

import com.talnotec.thaiboxer.muaythai.activity.PremiumActivity;

/**
 * The newest build's screen helper around the premium SDK: showPremium opens the premium screen;
 * init is where that SDK set up its ads for a screen, which the ad stand-ins leave empty.
 */
public final class ActivityHelper2 {

    /**
     * The private constructor means only the static methods are used.
     */
    private ActivityHelper2() {
    }

    public static void showPremium(Activity activity, String source) {
        activity.startActivity(new Intent(activity, PremiumActivity.class));
    }

    public static void init(Activity activity) {
    }
}
