/*
 * Adapter, not a stand-in: the flat build's fragment transaction (BackStackRecord) on a c.l.a.k,
 * with d = replace and c = commit.
 */
package c.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class a {

    public final FragmentTransaction transaction;

    public a(k manager) {
        transaction = manager.manager.beginTransaction();
    }

    public a d(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    public int c() {
        return transaction.commit();
    }
}
