/* Stand-in for the SDK's ad client factory (obfuscated name). */
package e.d.b.a.g.a;

public final class r20 {
}
