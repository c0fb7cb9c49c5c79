/*
 * Holds the UPDATE text for one day's twelve totals. Callers acquire the compiled statement, bind
 * it and release it so it can be reused. The statement only changes an existing row, so a date
 * with no DayMeal row is left unchanged.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

/** Sets a day's totals (MealDao_Impl.dayMealStatement: 1..12 = totals, 13 = date). */
public final class DayMealTotalsStatement extends SharedSQLiteStatement {
    public DayMealTotalsStatement(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE `DayMeal` SET `day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
    }
}
