/*
 * Adapter, not a stand-in: the statics that R8 merged into one class in the ui build:
 * GoogleSignIn's getLastSignedInAccount (y), hasPermissions (A) and requestPermissions (O), and
 * the Preconditions checks (a, b, c = checkArgument; k, l = checkState; i = checkNotNull), and
 * the ads SDK's error log (h1, j1, q1).
 */
package e.d.b.a.a.n;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;

public final class a {

    private a() {
    }

    public static GoogleSignInAccount y(Context context) {
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    public static boolean A(GoogleSignInAccount account, GoogleSignInOptionsExtension extension) {
        return GoogleSignIn.hasPermissions(account, extension);
    }

    public static void O(Activity activity, int requestCode, GoogleSignInAccount account,
                         GoogleSignInOptionsExtension extension) {
        GoogleSignIn.requestPermissions(activity, requestCode, account, extension);
    }

    public static void a(boolean check) {
        if (!check) throw new IllegalArgumentException();
    }

    public static void b(boolean check, Object message) {
        if (!check) throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void c(boolean check, String format, Object... args) {
        if (!check) throw new IllegalArgumentException(String.format(format, args));
    }

    public static void k(boolean check, Object message) {
        if (!check) throw new IllegalStateException(String.valueOf(message));
    }

    public static void l(boolean check, String format, Object... args) {
        if (!check) throw new IllegalStateException(String.format(format, args));
    }

    public static <T> T i(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    public static void h1(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void j1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void q1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
