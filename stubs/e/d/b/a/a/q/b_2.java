/*
 * Stand-in for the ads SDK's RewardedVideoAdListener (obfuscated name): X = failed to load,
 * m0 = loaded, n0 = rewarded, s/u/v/y/z = opened, started, left application, completed, closed.
 */
package e.d.b.a.a.q;

import e.d.b.a.g.a.p6;

public interface b_2 {
    void X(int errorCode);

    void m0();

    void n0(p6 reward);

    void s();

    void u();

    void v();

    void y();

    void z();
}
