/*
 * A single value holder for a day's epoch-day number.
 */
package entity;

/**
 * A day that has history: the epoch day (days since 1970-01-01) its workouts are filed under.
 * Table HistoryDate of history_database.
 */
public class HistoryDate {

    public long date;

    public HistoryDate(long date) {
        this.date = date;
    }
}
