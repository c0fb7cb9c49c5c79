/*
 * Adapter, not a stand-in: Navigation UI's check whether a destination, or a graph that holds it,
 * is one of the given destinations (NavigationUI.matchDestinations), which the library keeps
 * package-private; the "ui" build's main screen calls it from its own navigate-up.
 */
package androidx.navigation.ui;

import androidx.navigation.NavDestination;

import java.util.Set;

public final class DestinationMatcher {

    private DestinationMatcher() {
    }

    public static boolean matchDestinations(NavDestination destination, Set<Integer> destinationIds) {
        return NavigationUI.matchDestinations(destination, destinationIds);
    }
}
