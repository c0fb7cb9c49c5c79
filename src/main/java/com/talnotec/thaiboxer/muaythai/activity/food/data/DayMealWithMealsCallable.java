/*
 * Loads one day together with its meals inside a single transaction, so the DayMeal row and its
 * Meal rows come from the same database state. It maps the first row with
 * DayMealByDateCallable.read, puts a one-entry map keyed by that date, and lets loadMealsByDates
 * fill the list.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import food.DayMeals;
import model.DayMeal;
import model.Meal;
import androidx.room.RoomSQLiteQuery;
import androidx.collection.LongSparseArray;

/** The bound day's DayMeal row with that day's meals, or null when the day has no row. */
public final class DayMealWithMealsCallable implements Callable<DayMeals> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public DayMealWithMealsCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    @SuppressWarnings("deprecation")
    public DayMeals call() {
        dao.db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.db, query, true, null);
            try {
                DayMeals result = null;
                if (cursor.moveToFirst()) {
                    DayMeal day = DayMealByDateCallable.read(cursor);
                    LongSparseArray<ArrayList<Meal>> map = new LongSparseArray<>();
                    // The empty list must be put into the map first. loadMealsByDates only appends
                    // to lists already in the map, so without it every meal would be dropped and
                    // map.get would return null.
                    map.put(day.date, new ArrayList<>());
                    dao.loadMealsByDates(map);
                    result = new DayMeals(day, map.get(day.date));
                }
                // The transaction is marked successful even when no row was found, so a missing
                // day ends normally and returns null.
                dao.db.setTransactionSuccessful();
                return result;
            } finally {
                cursor.close();
            }
        } finally {
            dao.db.endTransaction();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
