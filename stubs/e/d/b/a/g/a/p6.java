/* Stand-in for the SDK's RewardItem (obfuscated name). */
package e.d.b.a.g.a;

public final class p6 {
}
