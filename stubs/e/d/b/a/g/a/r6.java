/* Stand-in for the SDK's rewarded-video listener holder (obfuscated name): d = the app's listener. */
package e.d.b.a.g.a;

public final class r6 {
    public e.d.b.a.a.q.b_2 d;
}
