/*
 * Writes a DayMeal's daily nutrient totals back to its `DayMeal` row through Room. createQuery
 * gives one UPDATE with fourteen placeholders, and bind fills them in the column list's order from
 * the object passed to the update. The row is found by `date`, so a date with no row changes
 * nothing. OR ABORT makes a constraint violation fail the statement.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.DayMeal;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class DayMealUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public DayMealUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `DayMeal` SET `date` = ?,`day_carbon` = ?,`day_protein` = ?,`day_energy` = ?,`day_fat` = ?,`day_fiber` = ?,`day_potassium` = ?,`day_vitamin_a` = ?,`day_vitamin_c` = ?,`day_calcium` = ?,`day_iron` = ?,`day_saturated_fat` = ?,`day_sodium` = ? WHERE `date` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        // Room hands the entity over as Object, so anything other than a DayMeal fails this cast
        // with a ClassCastException.
        DayMeal value = (DayMeal) object;
        statement.bindLong(1, value.date);
        statement.bindDouble(2, value.dayCarbon);
        statement.bindDouble(3, value.dayProtein);
        statement.bindDouble(4, value.dayEnergy);
        statement.bindDouble(5, value.dayFat);
        statement.bindDouble(6, value.dayFiber);
        statement.bindDouble(7, value.dayPotassium);
        statement.bindDouble(8, value.dayVitaminA);
        statement.bindDouble(9, value.dayVitaminC);
        statement.bindDouble(10, value.dayCalcium);
        statement.bindDouble(11, value.dayIron);
        statement.bindDouble(12, value.daySaturatedFat);
        statement.bindDouble(13, value.daySodium);
        // Slot 14 is the WHERE key and takes the same date as slot 1, so the row is matched by the
        // date it already holds and its date never changes.
        statement.bindLong(14, value.date);
    }
}
