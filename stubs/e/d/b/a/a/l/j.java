/*
 * Adapter, not a stand-in: the ads SDK's UnifiedNativeAd under its obfuscated name, with the short
 * getters the app calls (e headline, c body, d call to action, f price, h store, g star rating,
 * b advertiser, a destroy) and its load listener (a).
 */
package e.d.b.a.a.l;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public abstract class j extends UnifiedNativeAd {

    public interface a {
        void a(j ad);
    }

    public String e() {
        return getHeadline();
    }

    public String c() {
        return getBody();
    }

    public String d() {
        return getCallToAction();
    }

    public String f() {
        return getPrice();
    }

    public String h() {
        return getStore();
    }

    public Double g() {
        return getStarRating();
    }

    public String b() {
        return getAdvertiser();
    }

    public void a() {
        destroy();
    }
}
