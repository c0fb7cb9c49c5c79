/*
 * Binds a DayMeal into an INSERT OR REPLACE, so inserting a day that already has a row swaps in
 * the new totals instead of failing. bind() must follow the column order of createQuery(): the
 * date at position 1, then the twelve totals at positions 2 through 13.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.DayMeal;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

/** Stores a day's totals, replacing the day's row (MealDao_Impl.dayMealInsertionAdapter). */
public final class DayMealInsertionAdapter extends EntityInsertionAdapter<Object> {
    public DayMealInsertionAdapter(RoomDatabase database, int kind) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `DayMeal` (`date`,`day_carbon`,`day_protein`,`day_energy`,`day_fat`,`day_fiber`,`day_potassium`,`day_vitamin_a`,`day_vitamin_c`,`day_calcium`,`day_iron`,`day_saturated_fat`,`day_sodium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        DayMeal value = (DayMeal) object;
        statement.bindLong(1, value.date);
        // The array order mirrors the column list. For example, v[0] (dayCarbon) goes to position
        // 2 and v[11] (daySodium) to position 13. Each float widens to double when it is bound.
        float[] v = {value.dayCarbon, value.dayProtein, value.dayEnergy, value.dayFat, value.dayFiber,
                value.dayPotassium, value.dayVitaminA, value.dayVitaminC, value.dayCalcium,
                value.dayIron, value.daySaturatedFat, value.daySodium};
        for (int i = 0; i < v.length; i++) statement.bindDouble(i + 2, v[i]);
    }
}
