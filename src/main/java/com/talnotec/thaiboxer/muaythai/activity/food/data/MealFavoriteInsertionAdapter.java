/*
 * Inserts a MealFavorite as one `MealFavorite` row, storing its food list as a JSON string built
 * by Gson. With OR ABORT, a row that breaks a unique or primary-key constraint fails with an
 * exception and does not replace the stored favorite.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.MealFavorite;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MealFavoriteInsertionAdapter extends EntityInsertionAdapter<Object> {
    public MealFavoriteInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR ABORT INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)";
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
        // The object's description and calories fields fill the `descriptions` and `energy`
        // columns, in the column list's order.
        String description = value.description;
        if (description == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, description);
        }
        statement.bindDouble(3, value.calories);
        // This uses the same FoodListType as the update and Meal adapters, so every stored food
        // list has one JSON form.
        String foodList = new Gson().toJson(value.foods, new FoodListType().getType());
        if (foodList == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, foodList);
        }
    }
}
