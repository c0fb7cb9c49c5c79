/*
 * Runs the bound DayMeal query against the DAO's database and maps each row, in cursor order,
 * through DayMealByDateCallable.read. The cursor is closed in a finally even if mapping throws.
 * The query object goes back to Room only in finalize, so a LiveData can rerun the same bound
 * query on every change.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.DayMeal;
import androidx.room.RoomSQLiteQuery;

/** The DayMeal rows the query selects. */
public final class AllDayMealsCallable implements Callable<List<DayMeal>> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public AllDayMealsCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<DayMeal> call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // The list is sized to the row count; zero rows give an empty list, never null.
            List<DayMeal> days = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) days.add(DayMealByDateCallable.read(cursor));
            return days;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }
}
