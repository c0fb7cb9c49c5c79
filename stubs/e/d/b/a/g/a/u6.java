/*
 * Stand-in for the SDK's rewarded-video instance (obfuscated name). It has no ad service (a stays
 * null), so no video ever loads and every call on it is skipped: the app tells the user it can not
 * load a video.
 */
package e.d.b.a.g.a;

import android.content.Context;

public final class u6 implements e.d.b.a.a.q.a {
    public final h6 a = null;
    public final Context b;
    public final Object c = new Object();
    public final r6 d = new r6();

    public u6(Context context) {
        b = context;
    }
}
