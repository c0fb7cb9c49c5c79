/*
 * Selects the paging direction used by RecyclerViewPagingHelper and the RecyclerView scrollers.
 */
package app.paging;

public enum ScrollDirection { NEXT, PREVIOUS }
