/*
 * Pairs a display date with an untyped list of that day's entries, stored as passed without
 * copying.
 */
package widget;

import java.util.List;

/**
 * One day of the history list: its date as shown, and its workouts (HistoryItem).
 */
public class HistoryItemRow {

    public final String date;
    public final List items;

    public HistoryItemRow(String date, List items) {
        this.date = date;
        this.items = items;
    }
}
