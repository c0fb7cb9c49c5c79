/*
 * Groups one HistoryDate with its HistoryItem rows.
 */
package entity;

import com.talnotec.thaiboxer.muaythai.activity.history.model.HistoryItem;

import java.util.List;

/**
 * One HistoryDate with the HistoryItem rows filed under it (HistoryItem.dateId == date.date).
 */
public class HistoryDay {

    public HistoryDate date;
    public List<HistoryItem> items;
}
