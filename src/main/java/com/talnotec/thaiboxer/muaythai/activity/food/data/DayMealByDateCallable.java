/*
 * Reads DayMeal rows. call() runs the bound query once and maps only its first row. The static
 * read() is shared with AllDayMealsCallable and DayMealWithMealsCallable and builds a DayMeal from
 * whatever row the cursor is on.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import model.DayMeal;
import androidx.room.RoomSQLiteQuery;

/** The DayMeal row of the bound day, or null; read() maps one DayMeal row. */
public final class DayMealByDateCallable implements Callable<DayMeal> {
    public final MealDao_Impl dao;
    public final RoomSQLiteQuery query;

    public DayMealByDateCallable(MealDao_Impl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public DayMeal call() {
        Cursor cursor = DBUtil.query(dao.db, query, false, null);
        try {
            // Rows after the first are ignored, and an empty result gives null rather than
            // throwing.
            return cursor.moveToFirst() ? read(cursor) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        query.release();
    }

    /**
     * Columns are found by name rather than by position, so this works on any select * from
     * DayMeal cursor whatever the column order; a missing column makes getColumnIndexOrThrow
     * throw.
     */
    static DayMeal read(Cursor cursor) {
        DayMeal day = new DayMeal(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "date")));
        day.dayCarbon = value(cursor, "day_carbon");
        day.dayProtein = value(cursor, "day_protein");
        day.dayEnergy = value(cursor, "day_energy");
        day.dayFat = value(cursor, "day_fat");
        day.dayFiber = value(cursor, "day_fiber");
        day.dayPotassium = value(cursor, "day_potassium");
        day.dayVitaminA = value(cursor, "day_vitamin_a");
        day.dayVitaminC = value(cursor, "day_vitamin_c");
        day.dayCalcium = value(cursor, "day_calcium");
        day.dayIron = value(cursor, "day_iron");
        day.daySaturatedFat = value(cursor, "day_saturated_fat");
        day.daySodium = value(cursor, "day_sodium");
        return day;
    }

    private static float value(Cursor cursor, String column) {
        return cursor.getFloat(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }
}
