/*
 * Holds one day number, set once in the constructor and never changed.
 */
package com.talnotec.thaiboxer.muaythai.model;

/** A day number (days since the epoch) asked of the food database. */
public class DayKey {
    public final long date;

    public DayKey(long date) {
        this.date = date;
    }
}
