/*
 * Adapter, not a stand-in: the "ui" build's short name for Navigation UI's check whether a
 * destination, or a graph that holds it, is one of the given destinations (b).
 */
package c.s;

import androidx.navigation.NavDestination;

import java.util.Set;

public final class s {

    private s() {
    }

    public static boolean b(NavDestination destination, Set<Integer> destinationIds) {
        for (NavDestination current = destination; current != null; current = current.getParent()) {
            if (destinationIds.contains(current.getId())) return true;
        }
        return false;
    }
}
