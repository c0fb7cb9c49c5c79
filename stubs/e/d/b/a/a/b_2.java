/* Stand-in for the ads SDK's AdLoader (obfuscated name): a(request) loads a native ad; the stand-in loads none. */
package e.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public final class b_2 {
    public b_2(Context context, Object loader) {
    }

    public void a(AdRequest request) {
    }
}
