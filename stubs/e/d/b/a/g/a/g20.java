/* Stand-in for the SDK's wrapper of an AdListener (obfuscated name). */
package e.d.b.a.g.a;

public final class g20 {
    public final e.d.b.a.a.a listener;

    public g20(e.d.b.a.a.a listener) {
        this.listener = listener;
    }
}
