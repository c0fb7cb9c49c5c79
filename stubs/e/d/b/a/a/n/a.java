/*
 * Adapter, not a stand-in: the statics that R8 merged into one class in the ui build: the
 * Preconditions check l (= checkState with a format, which the Google Fit stand-in calls) and the
 * ads SDK's error log (q1). The app's own checks call com.google.android.gms.common.internal.Preconditions.
 */
package e.d.b.a.a.n;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void l(boolean check, String format, Object... args) {
        if (!check) throw new IllegalStateException(String.format(format, args));
    }

    public static void q1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
