/* Stand-in for the SDK's ad request parcel (obfuscated name). */
package e.d.b.a.g.a;

public final class k20 {
    public final z40 data;

    k20(z40 data) {
        this.data = data;
    }
}
