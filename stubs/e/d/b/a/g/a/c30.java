/* Stand-in for the SDK's client holder (obfuscated name): i = the singleton, b = its client factory. */
package e.d.b.a.g.a;

public final class c30 {
    public static final c30 i = new c30();
    public final r20 b = new r20();
}
