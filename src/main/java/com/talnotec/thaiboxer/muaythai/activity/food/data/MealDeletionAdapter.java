/*
 * Deletes a `Meal` row only when both its `date` and its `rep` match the given Meal, so other
 * meals on the same date stay.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.Meal;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MealDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public MealDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Meal` WHERE `date` = ? AND `rep` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        Meal value = (Meal) object;
        // The bind order follows the placeholders: the date goes first, then rep.
        statement.bindLong(1, value.date);
        statement.bindLong(2, value.rep);
    }
}
