/*
 * Stand-in for the play-services statics that R8 merged into one class, only the members the
 * ad code of PreviewActivity and ExerciseDetailActivity calls: i = Preconditions.checkNotNull,
 * h1/j1/q1 = the SDK's error log.
 */
package e.d.b.a.a.n;

import android.util.Log;

public final class a {

    private a() {
    }

    public static <T> T i(T value, Object message) {
        if (value == null) throw new NullPointerException(String.valueOf(message));
        return value;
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
