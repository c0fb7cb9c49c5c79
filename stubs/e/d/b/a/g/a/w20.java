/* Stand-in for the SDK's AdLoader.Builder creation task (obfuscated name): b() = the builder service. */
package e.d.b.a.g.a;

import android.content.Context;

public final class w20 {
    public w20(r20 factory, Context context, String adUnitId, wg0 adapterCreator) {
    }

    public Object b(Context context, boolean flag) {
        return new m30();
    }
}
