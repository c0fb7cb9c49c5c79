/*
 * Adapter, not a stand-in: the "ui" build's name for the app's locale wrapper (g1 = the context
 * with its configuration set to the given language), the same as the flat build's c.r.y.Y0.
 */
package c.f.b.d.b;

import android.content.Context;

public final class b {

    private b() {
    }

    public static Context g1(Context base, String language) {
        return c.r.y.Y0(base, language);
    }
}
