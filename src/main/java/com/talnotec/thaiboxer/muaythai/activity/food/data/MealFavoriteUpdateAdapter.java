package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.MealFavorite;

public final class MealFavoriteUpdateAdapter extends w0.e_2 {
    public MealFavoriteUpdateAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // name is both the new value at 1 and the match key at 5, taken from one field, so this
        // cannot rename a favorite.
        return "UPDATE OR ABORT `MealFavorite` SET `name` = ?,`descriptions` = ?,`energy` = ?,`foodList` = ? WHERE `name` = ?";
    }

    @Override
    public void e(A0.f_2 statement, Object object) {
        MealFavorite value = (MealFavorite) object;
        String name = value.name;
        if (name == null) {
            statement.a0(1);
        } else {
            statement.h(1, name);
        }
        String description = value.description;
        if (description == null) {
            statement.a0(2);
        } else {
            statement.h(2, description);
        }
        statement.X(value.calories, 3);
        String foodList = new Gson().toJson(value.foods, new FoodListType().getType());
        if (foodList == null) {
            statement.a0(4);
        } else {
            statement.h(4, foodList);
        }
        String key = value.name;
        // A null name makes the WHERE compare against NULL, so no row is updated.
        if (key == null) {
            statement.a0(5);
        } else {
            statement.h(5, key);
        }
    }
}
