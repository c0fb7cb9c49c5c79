/* Stand-in for the SDK's request data (obfuscated name), taken from an AdRequest by of(). */
package e.d.b.a.g.a;

import com.google.android.gms.ads.AdRequest;

public final class z40 {
    public final AdRequest request;

    private z40(AdRequest request) {
        this.request = request;
    }

    public static z40 of(AdRequest request) {
        return new z40(request);
    }
}
