/* Stand-in for the SDK's wrapper of an OnUnifiedNativeAdLoadedListener (obfuscated name). */
package e.d.b.a.g.a;

public final class eb0 {
    public final e.d.b.a.a.l.j.a listener;

    public eb0(e.d.b.a.a.l.j.a listener) {
        this.listener = listener;
    }
}
