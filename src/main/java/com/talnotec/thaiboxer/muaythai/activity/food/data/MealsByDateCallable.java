/*
 * Runs a prepared Room query against the DAO's database and turns each cursor row into a Meal
 * through the static read. call releases the query when it finishes, so one instance serves a
 * single run.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import model.Meal;
import androidx.room.RoomSQLiteQuery;

/** The meals of the bound day; read() maps one Meal row. */
public final class MealsByDateCallable implements Callable<List<Meal>> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public MealsByDateCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<Meal> call() {
        // The cursor is read directly, with no in-memory copy and no cancellation signal.
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Sizing the list by the row count avoids regrowth; a query with no rows gives an
            // empty list, never null.
            List<Meal> meals = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) meals.add(read(cursor));
            return meals;
        } finally {
            cursor.close();
            // Releasing hands the RoomSQLiteQuery back to Room, so it must not be bound or run
            // again after call returns.
            query.release();
        }
    }

    static Meal read(Cursor cursor) {
        // Columns are found by name, so their order in the SELECT doesn't matter, but a missing
        // column makes getColumnIndexOrThrow throw.
        Meal meal = new Meal(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "date")),
                cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "rep")),
                FoodListConverter.toFoodList(FoodByIdCallable.text(cursor, "foodList")),
                FoodByIdCallable.text(cursor, "time"));
        meal.energy = cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, "energy"));
        meal.descriptions = FoodByIdCallable.text(cursor, "descriptions");
        // isReminder is stored as an integer; any non-zero value reads as true.
        meal.isReminder = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isReminder")) != 0;
        return meal;
    }
}
