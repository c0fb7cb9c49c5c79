/*
 * Stores a Meal as one `Meal` row, with its food list saved as Gson JSON and its reminder flag
 * saved as an integer. With OR REPLACE, a row that conflicts on a unique or primary key replaces
 * the existing row instead of failing.
 */
package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.Meal;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public final class MealInsertionAdapter extends EntityInsertionAdapter<Object> {
    public MealInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `Meal` (`date`,`rep`,`foodList`,`time`,`energy`,`descriptions`,`isReminder`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object object) {
        Meal value = (Meal) object;
        statement.bindLong(1, value.date);
        statement.bindLong(2, value.rep);
        // This uses the same FoodListType as the MealFavorite adapters, so both tables hold food
        // lists in one JSON form.
        String foodList = new Gson().toJson(value.foods, new FoodListType().getType());
        if (foodList == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, foodList);
        }
        String time = value.time;
        if (time == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, time);
        }
        statement.bindDouble(5, value.energy);
        String descriptions = value.descriptions;
        if (descriptions == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, descriptions);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(7, value.isReminder ? 1 : 0);
    }
}
