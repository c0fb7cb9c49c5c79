/*
 * Builds a query with one placeholder per requested day and binds each DayKey's date. It maps
 * every DayMeal row with DayMealByDateCallable.read and returns them in cursor order.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.talnotec.thaiboxer.muaythai.model.DayKey;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.DayMeal;
import androidx.room.RoomSQLiteQuery;

/** The DayMeal rows of the given days. */
public final class NutritionCallable implements Callable<List<DayMeal>> {
    public final MealDao_Impl dao;
    public final List<DayKey> days;

    public NutritionCallable(MealDao_Impl dao, List<DayKey> days) {
        this.dao = dao;
        this.days = days;
    }

    @Override
    public List<DayMeal> call() {
        StringBuilder sql = new StringBuilder("select * from DayMeal where date in (");
        // For three days this yields "select * from DayMeal where date in (?,?,?)"; an empty days
        // list yields "in ()" with no arguments.
        StringUtil.appendPlaceholders(sql, days.size());
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.append(")").toString(), days.size());
        // SQLite bind indexes start at 1, so day i is bound at i + 1.
        for (int i = 0; i < days.size(); i++) query.bindLong(i + 1, days.get(i).date);
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            List<DayMeal> result = new ArrayList<>();
            while (cursor.moveToNext()) result.add(DayMealByDateCallable.read(cursor));
            return result;
        } finally {
            cursor.close();
            // The query is acquired inside call, so releasing it here still lets the callable run
            // again with a fresh query.
            query.release();
        }
    }
}
