/*
 * Adapter, not a stand-in: the statics that R8 merged into one class in the ui build, of which
 * the ads SDK's error log (q1) is left. The app's checks call com.google.android.gms.common.internal.Preconditions.
 */
package e.d.b.a.a.n;

import android.util.Log;

public final class a {

    private a() {
    }

    public static void q1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
