/*
 * Deletes the one `Food` row whose `id` matches the FoodItem passed to Room's delete.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.FoodItem;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class FoodDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public FoodDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Food` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        FoodItem value = (FoodItem) object;
        Long id = value.getId();
        // A null id binds NULL, and because `id = NULL` is never true in SQL, no row is deleted.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id.longValue());
        }
    }
}
