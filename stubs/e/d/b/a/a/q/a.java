/* Stand-in for the ads SDK's RewardedVideoAd (obfuscated name); the instance is e.d.b.a.g.a.u6. */
package e.d.b.a.a.q;

public interface a {
}
