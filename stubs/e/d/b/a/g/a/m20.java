/* Stand-in for the SDK's request-parcel factory (obfuscated name): a(ctx, data) = the parcel of a request. */
package e.d.b.a.g.a;

import android.content.Context;

public final class m20 {
    public static k20 a(Context context, z40 data) {
        return new k20(data);
    }
}
