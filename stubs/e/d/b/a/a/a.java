/*
 * Adapter, not a stand-in: the ads SDK's AdListener under its obfuscated name, with the short
 * callbacks the app overrides: b = closed, c = failed to load.
 */
package e.d.b.a.a;

import com.google.android.gms.ads.AdListener;

public abstract class a extends AdListener {

    public void b() {
    }

    public void c(int errorCode) {
    }

    @Override
    public void onAdClosed() {
        b();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        c(errorCode);
    }
}
