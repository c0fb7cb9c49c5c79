/*
 * Rewrites the `descriptions`, `energy` and `foodList` of a `MealFavorite` row found by its
 * `name`, with the food list serialized to JSON by Gson. OR ABORT makes a constraint violation
 * fail the statement.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.MealFavorite;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MealFavoriteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    public MealFavoriteUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        MealFavorite value = (MealFavorite) object;
        String name = value.name;
        if (name == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, name);
        }
        String description = value.description;
        if (description == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, description);
        }
        statement.bindDouble(3, value.calories);
        // The list is serialized the same way as on insert, so the converter that reads the list
        // back sees one format.
        String foodList = new Gson().toJson(value.foods, new FoodListType().getType());
        if (foodList == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, foodList);
        }
        // The key comes from the same name field bound to slot 1, so the row is matched by the
        // name it already has. This statement can't rename a favorite, and a name with no row
        // updates nothing.
        String key = value.name;
        if (key == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, key);
        }
    }
}
