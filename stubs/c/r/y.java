/*
 * Adapter, not a stand-in: the statics that R8 merged into one library class in the flat build:
 * the app's locale wrapper (Y0), MobileAds.initialize (q0) and GoogleSignIn's getLastSignedInAccount
 * (a0), hasPermissions (p0) and requestPermissions (R0).
 */
package c.r;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;

import java.util.Locale;

public final class y {

    private y() {
    }

    /** The context with its configuration set to the given language. */
    public static Context Y0(Context base, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }

    public static void q0(Context context, String appId) {
        MobileAds.initialize(context, appId);
    }

    public static GoogleSignInAccount a0(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public static boolean p0(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return GoogleSignIn.hasPermissions(account, extension);
    }

    public static void R0(Activity activity, int requestCode, GoogleSignInAccount account,
                          GoogleSignInOptionsExtension extension) {
        GoogleSignIn.requestPermissions(activity, requestCode, account, extension);
    }
}
