/*
 * Supplies the single SQL update that sets isReminder to 1 for Meal rows of a given date and meal
 * type; Room's SharedSQLiteStatement compiles it once and hands it out through acquire and
 * release.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/** Marks a logged meal as reminded (MealDao_Impl.mealReminderStatement: 1 = date, 2 = meal type). */
public final class MealReminderStatement extends SharedSQLiteStatement {
    public MealReminderStatement(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `Meal` SET `isReminder` = 1 WHERE `date` = ? AND `rep` = ?";
    }
}
