/* Stand-in for the SDK's mediation adapter creator (obfuscated name). */
package e.d.b.a.g.a;

public final class wg0 {
}
