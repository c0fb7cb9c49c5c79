/*
 * Sets isReminder on the Meal rows matching one date and meal type, inside a transaction. It uses
 * the DAO's shared MealReminderStatement, binding date at index 1 and rep at index 2, and returns
 * null on success.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Marks the meal of the day and meal type as reminded. */
public final class MealReminderCallable implements Callable<Object> {
    public final MealDao_Impl dao;
    public final Long date;
    public final int rep;

    public MealReminderCallable(MealDao_Impl dao, Long date, int rep) {
        this.dao = dao;
        this.date = date;
        this.rep = rep;
    }

    @Override
    @SuppressWarnings("deprecation")
    public Object call() {
        SupportSQLiteStatement statement = dao.mealReminderStatement.acquire();
        // date is a boxed Long that is unboxed for bindLong.
        statement.bindLong(1, date);
        statement.bindLong(2, rep);
        dao.db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            dao.db.setTransactionSuccessful();
            return null;
        } finally {
            dao.db.endTransaction();
            // Releasing in finally returns the shared statement for the next acquire, whether or
            // not the update threw.
            dao.mealReminderStatement.release(statement);
        }
    }
}
