package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import entity.HistoryDate;

public interface HistoryDao {
    w0.p_2 getAllItems();

    w0.p_2 getDatesWithItems();

    /**
     * Both bounds are inclusive, as in SQL BETWEEN.
     */
    w0.p_2 getDatesBetween(long startDate, long endDate);

    /**
     * Matches only rows whose date equals this value exactly.
     */
    w0.p_2 getDateWithItems(long date);

    void insertItem(HistoryItem item);

    void insertDate(HistoryDate date);

    void deleteAllItems();

    void deleteAllDates();
}
