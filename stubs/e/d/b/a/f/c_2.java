/* Stand-in (play-services-fitness is not served): the ui build's short name of the Fit sessions client; g = its API client, which has no Fit service to reach. */
package e.d.b.a.f;

import android.content.Context;

import e.d.b.a.c.l.e_2;

public final class c_2 {

    public final e_2 g = new e_2();

    public c_2(Context context, b_2 options) {
    }
}
