/* Stand-in for the SDK's rewarded-video factory (obfuscated name): b() = the singleton, a(ctx) = the instance. */
package e.d.b.a.g.a;

import android.content.Context;

public final class e50 {
    private static final e50 INSTANCE = new e50();

    public static e50 b() {
        return INSTANCE;
    }

    public e.d.b.a.a.q.a a(Context context) {
        return new u6(context);
    }
}
