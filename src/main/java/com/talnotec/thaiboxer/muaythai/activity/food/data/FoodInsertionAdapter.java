package com.talnotec.thaiboxer.muaythai.activity.food.data;

import com.google.gson.Gson;

import model.FoodItem;

/** Stores a food, replacing a stored one with the same id. */
public final class FoodInsertionAdapter extends w0.f_2 {
    public FoodInsertionAdapter(w0.m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `Food` (`servings`,`isFavorite`,`scale`,`defaultServingIndex`,`name`,`url`,`type`,`id`,`description`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(A0.f_2 statement, Object object) {
        FoodItem value = (FoodItem) object;
        bind(statement, 1, value.servings == null ? null : new Gson().toJson(value.servings));
        statement.L(2, value.isFavorite ? 1 : 0);
        statement.X(value.quantity, 3);
        statement.L(4, value.selectedServing);
        bind(statement, 5, value.name);
        bind(statement, 6, value.url);
        bind(statement, 7, value.type);
        if (value.id == null) statement.a0(8); else statement.L(8, value.id);
        bind(statement, 9, value.description);
        bind(statement, 10, value.brandName);
    }

    private static void bind(A0.f_2 statement, int index, String text) {
        if (text == null) statement.a0(index); else statement.h(index, text);
    }
}
