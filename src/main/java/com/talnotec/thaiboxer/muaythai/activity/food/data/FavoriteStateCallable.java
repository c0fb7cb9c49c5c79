/*
 * Reads the single isFavorite column of the query's first row and treats any nonzero value as
 * true. Because no row gives null, observers can tell a food that is stored but not a favourite
 * (false) apart from one that is absent.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;
import androidx.room.RoomSQLiteQuery;

/** Whether the food with the bound id is a favourite; null when the food is not stored. */
public final class FavoriteStateCallable implements Callable<Boolean> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public FavoriteStateCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public Boolean call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Column 0 is read by position, which works only because the query selects isFavorite
            // alone.
            return cursor.moveToFirst() ? cursor.getInt(0) != 0 : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
