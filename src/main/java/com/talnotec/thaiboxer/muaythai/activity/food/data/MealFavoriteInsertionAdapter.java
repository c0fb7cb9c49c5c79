package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.MealFavorite;

public final class MealFavoriteInsertionAdapter extends w0.f_2 {
    public MealFavoriteInsertionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR ABORT, unlike Meal's OR REPLACE: a conflicting insert fails instead of overwriting
        // the existing row.
        return "INSERT OR ABORT INTO `MealFavorite` (`name`,`descriptions`,`energy`,`foodList`) VALUES (?,?,?,?)";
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
        // energy is widened to double at position 3; positions follow the column list.
        statement.X(value.calories, 3);
        String foodList = new Gson().toJson(value.foods, new FoodListType().getType());
        if (foodList == null) {
            statement.a0(4);
        } else {
            statement.h(4, foodList);
        }
    }
}
