/* Stand-in for the SDK's parcel of NativeAdOptions (obfuscated name). */
package e.d.b.a.g.a;

public final class o80 {
    public final e.d.b.a.a.l.c_2 options;

    public o80(e.d.b.a.a.l.c_2 options) {
        this.options = options;
    }
}
