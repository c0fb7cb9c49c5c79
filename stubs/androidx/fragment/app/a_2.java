/*
 * Adapter, not a stand-in: the newest build's BackStackRecord short name, a fragment transaction
 * of the given manager (e = replace, g = commitAllowingStateLoss).
 */
package androidx.fragment.app;

public final class a_2 {

    public final FragmentTransaction transaction;

    public a_2(FragmentManager manager) {
        transaction = manager.beginTransaction();
    }

    public a_2 e(int containerViewId, Fragment fragment, String tag) {
        transaction.replace(containerViewId, fragment, tag);
        return this;
    }

    public int g(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
