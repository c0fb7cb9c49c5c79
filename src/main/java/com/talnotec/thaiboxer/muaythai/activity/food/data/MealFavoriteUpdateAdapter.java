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
    public void e(A0.f_2 db, Object object) {
        MealFavorite value = (MealFavorite) object;
        String str = value.name;
        if (str == null) {
            db.a0(1);
        } else {
            db.h(1, str);
        }
        String str2 = value.description;
        if (str2 == null) {
            db.a0(2);
        } else {
            db.h(2, str2);
        }
        db.X((double) value.calories, 3);
        String a = new Gson().toJson(value.foods, new ConverterFoodId$2().getType());
        if (a == null) {
            db.a0(4);
        } else {
            db.h(4, a);
        }
        String str3 = value.name;
        // A null name makes the WHERE compare against NULL, so no row is updated.
        if (str3 == null) {
            db.a0(5);
        } else {
            db.h(5, str3);
        }
    }
}
