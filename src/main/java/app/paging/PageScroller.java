/*
 * Gives paging code one interface over four kinds of scrolling container: read the current
 * position, read the item count, and move to a position. The two RecyclerView variants ask
 * RecyclerViewPagingHelper for the current position, guided by a ScrollDirection. The two wrapper
 * variants read the current item and adapter count from getViewPager(). Each scrollToPosition
 * ignores positions outside 0 to itemCount - 1, so with no layout manager or adapter (count 0)
 * every scroll request does nothing.
 */
package app.paging;

import L7.m_2;
import L7.n_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q_2;

import q8.v_2;

public abstract class PageScroller {
    public abstract int getCurrentPosition();
    public abstract int getItemCount();
    public abstract void scrollToPosition(int position);

    public static final class SmoothRecyclerPageScroller extends PageScroller {
        public final n_2 recyclerView;
        /**
         * Passed to findTargetPosition, so it decides whether the forward or backward lookup picks
         * the current position.
         */
        public final ScrollDirection direction;

        public SmoothRecyclerPageScroller(n_2 recyclerView, ScrollDirection direction) {
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.recyclerView = recyclerView;
            this.direction = direction;
        }

        @Override
        public final int getCurrentPosition() {
            return RecyclerViewPagingHelper.findTargetPosition(recyclerView, direction);
        }

        @Override
        public final int getItemCount() {
            RecyclerView.o_2 lm = recyclerView.getLayoutManager();
            // Reports zero when no layout manager is attached, which also blocks every scroll.
            return lm == null ? 0 : lm.W();
        }

        @Override
        public final void scrollToPosition(int position) {
            n_2 recyclerView = this.recyclerView;
            RecyclerView.o_2 lm = recyclerView.getLayoutManager();
            int itemCount = lm == null ? 0 : lm.W();
            // Rejects out-of-range targets before any scroller is built, e.g. position 5 with 5
            // items returns at once.
            if (position < 0 || position >= itemCount) return;

            Context context = recyclerView.getContext();
            PositionSmoothScroller smoothScroller = new PositionSmoothScroller(context);
            smoothScroller.a = position; // target position

            RecyclerView.o_2 layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The layout manager is fetched again here, and the scroller is only handed over
                // when one is present.
                layoutManager.W0(smoothScroller);
            }
        }

        /**
         * A smooth scroller whose speed is fixed by a constant of 50 milliseconds per inch instead
         * of the parent's timing.
         */
        public static final class PositionSmoothScroller extends q_2 {
            public final float millisecondsPerInch;

            public PositionSmoothScroller(Context context) {
                super(context);
                millisecondsPerInch = 50f;
            }

            @Override
            public final float h(DisplayMetrics displayMetrics) {
                Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
                float densityDpi = displayMetrics.densityDpi;
                // Dividing milliseconds per inch by dots per inch gives milliseconds per pixel,
                // e.g. 50 / 400 dpi = 0.125.
                return millisecondsPerInch / densityDpi;
            }

            @Override
            public final int j() {
                return -1;
            }

            @Override
            public final int k() {
                return -1;
            }
        }
    }

    /**
     * Same position lookup and bounds check as the smooth variant, but movement uses the view's
     * own smoothScrollToPosition with no custom speed.
     */
    public static final class RecyclerPageScroller extends PageScroller {
        public final n_2 recyclerView;
        public final ScrollDirection direction;

        public RecyclerPageScroller(n_2 recyclerView, ScrollDirection direction) {
            Intrinsics.checkNotNullParameter(direction, "direction");
            this.recyclerView = recyclerView;
            this.direction = direction;
        }

        @Override
        public final int getCurrentPosition() {
            return RecyclerViewPagingHelper.findTargetPosition(recyclerView, direction);
        }

        @Override
        public final int getItemCount() {
            RecyclerView.o_2 lm = recyclerView.getLayoutManager();
            return lm == null ? 0 : lm.W();
        }

        @Override
        public final void scrollToPosition(int position) {
            n_2 recyclerView = this.recyclerView;
            RecyclerView.o_2 lm = recyclerView.getLayoutManager();
            int itemCount = lm == null ? 0 : lm.W();
            // Out-of-range positions are silently dropped, matching the other scrollers.
            if (position >= 0 && position < itemCount) {
                recyclerView.smoothScrollToPosition(position);
            }
        }
    }

    /**
     * Pages a wrapped pager whose adapter is a RecyclerView adapter; the position comes straight
     * from its current item, with no direction involved.
     */
    public static final class ViewPagerScroller extends PageScroller {
        public final m_2 viewPager;

        public ViewPagerScroller(m_2 viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public final int getCurrentPosition() {
            return this.viewPager.getViewPager().getCurrentItem();
        }

        @Override
        public final int getItemCount() {
            RecyclerView.g_2 adapter = this.viewPager.getViewPager().getAdapter();
            return adapter == null ? 0 : adapter.getItemCount();
        }

        @Override
        public final void scrollToPosition(int position) {
            // The count comes from getItemCount, so a pager with no adapter gets 0 and never
            // scrolls.
            int count = this.getItemCount();
            if (position >= 0 && position < count) {
                // The second argument is passed as true for each in-range request.
                this.viewPager.getViewPager().c(position, true);
            }
        }
    }

    /**
     * Same pattern as ViewPagerScroller, but the adapter type is I0.a_2 and its count comes from
     * c().
     */
    public static final class ViewPager2Scroller extends PageScroller {
        public final v_2 viewPager2;

        public ViewPager2Scroller(v_2 viewPager2) {
            this.viewPager2 = viewPager2;
        }

        @Override
        public final int getCurrentPosition() {
            return this.viewPager2.getViewPager().getCurrentItem();
        }

        @Override
        public final int getItemCount() {
            I0.a_2 adapter = this.viewPager2.getViewPager().getAdapter();
            return adapter == null ? 0 : adapter.c();
        }

        @Override
        public final void scrollToPosition(int position) {
            int count = this.getItemCount();
            if (position >= 0 && position < count) {
                // Runs only after the bounds check on the adapter count, with true as the second
                // argument.
                this.viewPager2.getViewPager().w(position, true);
            }
        }
    }
}
