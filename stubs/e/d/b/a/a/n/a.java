/*
 * Adapter, not a stand-in: the statics that R8 merged into one class in the ui build: the
 * Preconditions checks (a, b, c = checkArgument; k, l = checkState; i = checkNotNull) and the ads
 * SDK's error log (q1).
 */
package e.d.b.a.a.n;

import android.util.Log;

public final class a {

    private a() {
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

    public static void q1(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
