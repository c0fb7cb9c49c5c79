/*
 * Keeps a list of m7.d_2 subscriptions for the c8.a_2 interface and hands its work to static
 * Q4.f_2 helpers, passing itself.
 */
package app.evsanix.tree;

import java.util.ArrayList;
import java.util.List;

public final class SubscriptionHolder implements c8.a_2 {
    public final ArrayList subscriptions = new ArrayList<>();

    @Override
    public final List<m7.d_2> getSubscriptions() {
        // Hands out the list itself, not a copy.
        return this.subscriptions;
    }

    @Override
    public final void A() {
        Q4.f_2.e(this);
    }

    @Override
    public final void H(m7.d_2 subscription) {
        Q4.f_2.d(this, subscription);
    }

    @Override
    public final void release() {
        A();
    }
}
