/*
 * Declares the history queries, each returned as LiveData, and the insert and delete operations on
 * items and dates, all carried out by HistoryDaoImpl.
 */
package app.history.dao;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import entity.HistoryDate;
import androidx.lifecycle.LiveData;

public interface HistoryDao {
    LiveData getAllItems();

    LiveData getDatesWithItems();

    LiveData getDatesBetween(long startDate, long endDate);

    LiveData getDateWithItems(long date);

    void insertItem(HistoryItem item);

    void insertDate(HistoryDate date);

    void deleteAllItems();

    void deleteAllDates();
}
