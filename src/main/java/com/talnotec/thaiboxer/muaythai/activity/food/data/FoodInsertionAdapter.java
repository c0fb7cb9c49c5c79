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
    public void e(A0.f_2 db, Object object) {
        FoodItem value = (FoodItem) object;
        bind(db, 1, value.servings == null ? null : new Gson().toJson(value.servings));
        db.L(2, value.isFavorite ? 1 : 0);
        db.X(value.quantity, 3);
        db.L(4, value.selectedServing);
        bind(db, 5, value.name);
        bind(db, 6, value.url);
        bind(db, 7, value.type);
        if (value.id == null) db.a0(8); else db.L(8, value.id);
        bind(db, 9, value.description);
        bind(db, 10, value.brandName);
    }

    private static void bind(A0.f_2 db, int index, String text) {
        if (text == null) db.a0(index); else db.h(index, text);
    }
}
