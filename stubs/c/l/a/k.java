/*
 * Adapter, not a stand-in: the flat build's fragment manager (FragmentManagerImpl) over androidx's,
 * with b = findFragmentByTag.
 */
package c.l.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class k {

    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }

    public Fragment b(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
