/*
 * Deletes the `MealFavorite` row whose `name` equals the favorite's name, which is the only column
 * the delete matches on.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import model.MealFavorite;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MealFavoriteDeletionAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public MealFavoriteDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `MealFavorite` WHERE `name` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        String name = ((MealFavorite) object).name;
        // A null name binds NULL. In SQL, `name = NULL` matches no row, so nothing is deleted.
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
    }
}
