/*
 * Resolves which adapter position counts as current when paging in a given direction, and only for
 * a LinearLayoutManager; any other layout manager yields -1. A primary lookup runs first; if it
 * gives nothing or -1, a second lookup picks j1() for NEXT or k1() for PREVIOUS.
 */
package app.paging;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewPagingHelper {

    public static final int findTargetPosition(RecyclerView recyclerView,
                                               ScrollDirection direction) {
        RecyclerView.o_2 layoutManager = recyclerView.getLayoutManager();

        // Only linear layout managers report a position; otherwise -1 is used.
        LinearLayoutManager linearLayoutManager =
                layoutManager instanceof LinearLayoutManager
                        ? (LinearLayoutManager) layoutManager
                        : null;
        Integer calculatedPosition = null;
        if (linearLayoutManager != null) {
            switch (direction) {
                case NEXT: {
                    RecyclerView.o_2 currentLayoutManager = recyclerView.getLayoutManager();
                    LinearLayoutManager linear = currentLayoutManager instanceof LinearLayoutManager
                            ? (LinearLayoutManager) currentLayoutManager
                            : null;
                    // Orientation is read from the manager's field p and compared with the
                    // HORIZONTAL and VERTICAL constants; any other value counts as unable to
                    // continue.
                    Integer orientation = linear == null ? null : linear.p;
                    // Checks whether the list can still scroll forward (direction 1) along its own
                    // axis.
                    boolean canContinue =
                            orientation != null && orientation.intValue() == RecyclerView.HORIZONTAL
                                    ? recyclerView.canScrollHorizontally(1)
                                    : (orientation != null && orientation.intValue() == RecyclerView.VERTICAL
                                    ? recyclerView.canScrollVertically(1)
                                    : false);
                    if (canContinue) {
                        // While more content lies ahead, NEXT uses the same g1() lookup as
                        // PREVIOUS.
                        calculatedPosition = linearLayoutManager.g1();
                    } else {
                        // At the scroll end, the view returned by m1 is used instead, so the final
                        // item can be reported.
                        View lastVisible = linearLayoutManager.m1(
                                linearLayoutManager.M() - 1,
                                -1,
                                true,
                                false
                        );
                        // A null view becomes -1, which sends control to the second lookup below.
                        calculatedPosition =
                                lastVisible == null ? Integer.valueOf(-1)
                                        : RecyclerView.o_2.c0(lastVisible);
                    }
                    break;
                }
                case PREVIOUS:
                    calculatedPosition = linearLayoutManager.g1();
                    break;
                default:
                    throw new D0.c_2();
            }
        }

        // Folds null and -1 into -1 and passes any other value through, e.g. null gives -1 and 3
        // gives 3.
        int resolvedPosition = calculatedPosition == null || calculatedPosition.intValue() != -1
                ? (calculatedPosition == null ? -1 : calculatedPosition.intValue())
                : -1;
        if (resolvedPosition == -1) {
            RecyclerView.o_2 currentLayoutManager = recyclerView.getLayoutManager();
            LinearLayoutManager linear = currentLayoutManager instanceof LinearLayoutManager
                    ? (LinearLayoutManager) currentLayoutManager
                    : null;
            // The layout manager is read again, so a non-linear one also yields -1 here.
            if (linear == null) return -1;
            switch (direction) {
                case NEXT:
                    return linear.j1();
                case PREVIOUS:
                    return linear.k1();
                default:
                    throw new D0.c_2();
            }
        }
        return resolvedPosition;
    }
}
